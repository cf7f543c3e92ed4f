/*
 * Builds a time-selection bottom sheet that hands the start time, end time and all-day flag to its
 * content fragment as arguments. On confirm, it forwards the fragment's chosen values and this
 * dialog to confirmOnClick.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.os.Bundle

class CalendarSelTimeDialog(
    startTime: Long = 0,
    endTime: Long = 0,
    isAllDay: Boolean = false,
    confirmOnClick: (BottomSheetBase1Dialog, Long, Long, Boolean) -> Unit = { _, _, _, _ -> }
) :
    BottomSheetBase1Dialog("选择时间") {

    override val contentFragment: CalendarSelTimeFragment = CalendarSelTimeFragment()
        .apply {
            val bundle = Bundle()
            // When the caller gives no times, start and end arrive as 0.
            bundle.putLong("extra_time_start", startTime)
            bundle.putLong("extra_time_end", endTime)
            bundle.putBoolean("isCheckAllDay", isAllDay)
            arguments = bundle
        }

    // Confirm passes a callback to the fragment's onSelConfirmListener, which forwards start, end
    // and all-day along with this dialog.
    override var confirmClickListener: (dialog: BottomSheetBase1Dialog) -> Unit = {
        contentFragment.onSelConfirmListener { startTime, endTime, allDay ->
            confirmOnClick(this, startTime, endTime, allDay)
        }
    }
}
