/*
 * Formats meeting begin and end times and dates through two lazily created formatters. It also
 * converts displayed date-time strings or dates to epoch milliseconds for a time zone. Begin and
 * end variants call the same formatter with the same empty second argument, so they differ only in
 * name.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.text.Spannable
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object MeetingItemFormat {

    fun formatBeginTime(value: String): Spannable {
        return timeFormat.format(value, "")
    }

    fun formatEndTime(value: String): Spannable {
        return timeFormat.format(value, "")
    }

    fun formatBeginDate(value: String): Spannable {
        return dateFormat.format(value, "")
    }

    fun formatEndDate(value: String): Spannable {
        return dateFormat.format(value, "")
    }

    fun getLongTimeFromFormatTime(time: String, timeZone: String): Long? {
        val tYear = AppGlobals.application.getString(R.string.wm_date_year)
        val tMonth = AppGlobals.application.getString(R.string.wm_date_month)
        val tDay = AppGlobals.application.getString(R.string.wm_date_day)
        // The pattern is built from the localized year, month and day strings, so the input must
        // use those same suffixes, followed by HH:mm.
        val dateTimeFormat = "yyyy${tYear}MM${tMonth}dd${tDay}HH:mm"
        val format = SimpleDateFormat(dateTimeFormat)
        val indexStart =
            time.indexOf(AppGlobals.application.resources.getString(R.string.wm_date_one_blank))
        val indexEnd =
            time.lastIndexOf(AppGlobals.application.resources.getString(R.string.wm_date_one_blank))
        format.timeZone = TimeZone.getTimeZone(timeZone)

        // Removes text from the start of the marker's first occurrence through the first character
        // of its last occurrence. If the marker is absent, the string is parsed unchanged.
        val parseTime = if (indexStart != -1 && indexEnd != -1) {
            time.removeRange(indexStart, indexEnd + 1)
        } else {
            time
        }
        // SimpleDateFormat.parse throws ParseException when the remaining text does not match the
        // pattern.
        return format.parse(parseTime)?.time
    }

    fun getLongDateFromFormatDate(date: Date, timeZone: String): Long? {
        // The calendar's zone does not change the instant, so the result equals date's epoch
        // milliseconds for any timeZone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        calendar.time = date
        return calendar.time.time
    }

    /**
     * Each formatter is created on first use and then reused by all later calls.
     */
    private val timeFormat: TimeFormat by lazy { TimeFormat() }
    private val dateFormat: DateFormat by lazy { DateFormat() }
}
