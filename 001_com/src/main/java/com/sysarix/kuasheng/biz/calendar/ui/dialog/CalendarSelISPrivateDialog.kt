/*
 * Puts CalendarSelISPrivateFragment in a bottom sheet, passing the starting choice as
 * "extra_type".
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle

/**
 * 日程公开范围 底部菜单
 */
class CalendarSelISPrivateDialog(type: Int = 1, callback: (BottomSheetBase1Dialog, Int) -> Unit = { _, _ -> }) : BottomSheetBase1Dialog("选择公开范围")
{

    override val contentFragment: CalendarSelISPrivateFragment = CalendarSelISPrivateFragment().apply {
        arguments = Bundle().apply {
            putInt("extra_type", type)
        }
    }

    // Reads selType at click time, so the callback gets the latest tap. The default callback does
    // nothing.
    override var confirmClickListener: (BottomSheetBase1Dialog) -> Unit = {
        callback(this, contentFragment.selType)
    }

}
