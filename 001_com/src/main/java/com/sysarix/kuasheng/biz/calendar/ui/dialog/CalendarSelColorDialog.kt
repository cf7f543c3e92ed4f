/*
 * A color-picker sheet: it sends the starting index to CalendarSelColorFragment under
 * "extra_index". On confirm, it reports the dialog and that fragment's initSelIndex.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle

class CalendarSelColorDialog(
    initIndex: Int = 0,
    private val conFragment: CalendarSelColorFragment = CalendarSelColorFragment().apply {
        val bundle = Bundle()
        bundle.putInt("extra_index", initIndex)
        arguments = bundle

    },
    private val confirmOnClick: (dialog: BottomSheetBase1DialogFragment, selIndex: Int) -> Unit = { _, _ -> }
) : BottomSheetBase1DialogFragment(
    title = "修改日程颜色",
    conFragment,
    { confirmOnClick(it, conFragment.initSelIndex) }
)
