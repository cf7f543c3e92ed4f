/*
 * Applies the start time returned by a picker dialog to playback: it stores the time in the view
 * model and asks the fragment to select that day. When selectDay returns false, it also moves the
 * progress position. It then refreshes the date label and closes the dialog.
 */
package com.sysarix.android.app.site.ui.surveillance.fragment

import android.os.Bundle
import com.sysarix.android.app.site.widget.bottomsheet.BottomSheetBaseDialogFragment
import com.sysarix.android.app.site.widget.view.ICalendar
import java.util.Calendar

/**
 * Applies the start time picked in the dialog to the playback view.
 */
internal class PlaybackTimeCallback(
    private val fragment: HikVideoPlaybackFragment,
    private val dialog: BottomSheetBaseDialogFragment
) :
    Function1<Bundle, Unit> {

    override fun invoke(arg: Bundle) {
        val beginTime = arg.getLong("extra_time_start")
        val startTime = Calendar.getInstance()
        startTime.timeInMillis = beginTime
        fragment.getViewModel?.setInitStartTime(startTime)

        // Calendar.MONTH is zero-based, so 1 is added to give the DayBean month.
        if (!fragment.selectDay(
                ICalendar.DayBean(
                    startTime[Calendar.DAY_OF_MONTH],
                    startTime[Calendar.MONTH] + 1,
                    startTime[Calendar.YEAR]
                )
            )
        ) {
            // seconds since the start of the day
            val startTv =
                startTime[Calendar.HOUR_OF_DAY] * 3600 + startTime[Calendar.MINUTE] * 60
            // Progress is milliseconds into the day out of 86400000, with seconds dropped; for
            // example, 14:30 gives 52200 s, so 52200000.
            fragment.progressListener.onProgress(
                startTv.toLong() * 1000,
                86400000L
            )
        }
        // The label reads the day from the view model after selectDay and shows "-" when it is
        // missing; hour and minute are zero-padded, so 9:05 shows 09:05.
        val day = fragment.getViewModel?.dayBean?.value
        val hour = startTime[Calendar.HOUR_OF_DAY]
        val minute = startTime[Calendar.MINUTE]
        fragment.binding.tvDate.text =
            "${day?.month ?: "-"}月${day?.day ?: "-"}日 ${if (hour < 10) "0$hour" else hour}:${
                if (minute < 10) "0$minute" else minute
            }"
        dialog.dismissAllowingStateLoss()
    }
}
