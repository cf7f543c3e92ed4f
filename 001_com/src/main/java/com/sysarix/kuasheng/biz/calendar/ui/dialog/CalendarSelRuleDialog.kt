/*
 * Wraps a CalendarSelRuleFragment in a bottom sheet, starting it in reminder mode (type 0) with
 * the caller's chosen rows and segment values, and returns both sets to the callback when confirm
 * is pressed.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle

class CalendarSelRuleDialog constructor(list: ArrayList<Int> = arrayListOf(), listS: ArrayList<Int> = arrayListOf(), callback: (dialog: BottomSheetBase1Dialog, selList: List<Int>, segmentedList: List<Int>) -> Unit = { _, _, _ -> }) :
    BottomSheetBase1Dialog("选择提醒时间") {

    override val contentFragment: CalendarSelRuleFragment = CalendarSelRuleFragment().apply {
        arguments = Bundle().apply {
            putInt("extra_type", 0)
            putIntegerArrayList("extra_index", list)
            putIntegerArrayList("extra_index_second", listS)
        }
    }

    // toList copies each set, so later changes in the fragment do not reach the lists given to the
    // callback.
    override var confirmClickListener: (dialog: BottomSheetBase1Dialog) -> Unit = {
        callback.invoke(this, contentFragment.selIndex.toList(), contentFragment.segmentedIndex.toList())
    }
}
