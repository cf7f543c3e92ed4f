package com.sysarix.kuasheng.common.ui.widget.timepicker.utils

import java.util.Calendar

/**
 * Date helpers of the time picker.
 */
object DateTimeUtils {

    /** The current year, e.g. "2024" (WheelTime takes the year after it as the last one). */
    @JvmStatic
    fun getFightDateTime(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    /** A time in milliseconds in the given pattern, e.g. "yyyyMM" gives "202412". */
    @JvmStatic
    fun dateFormat(time: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(time))

    /** The current year as text, e.g. "2024". */
    @JvmStatic
    fun getCurrentYearDate(): String = dateFormat(System.currentTimeMillis(), "yyyy")

    /** The first moment (1 January, 00:00:00.000) of the given year. */
    @JvmStatic
    fun getCurrYearFirst(year: Int): java.util.Date {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        return calendar.time
    }

    /** A time in milliseconds as a full date, "yyyy-MM-dd". */
    @JvmStatic
    fun getStringDate(time: Long): String = dateFormat(time, "yyyy-MM-dd")

    /** A time in milliseconds within the year, "MM-dd HH:mm". */
    @JvmStatic
    fun getStringDateByTime(time: Long): String = dateFormat(time, "MM-dd HH:mm")

    /** A time in milliseconds as the day of a video clip, "yyyy-MM-dd". */
    @JvmStatic
    fun getStringDate2(time: Long): String = dateFormat(time, "yyyy-MM-dd")

    /** A time in milliseconds as a clock time within the day, "HH:mm:ss". */
    @JvmStatic
    fun getStringDate3(time: Long): String = dateFormat(time, "HH:mm:ss")

    /** A time in milliseconds as date and time, "yyyy-MM-dd HH:mm:ss" (as video requests take it). */
    @JvmStatic
    fun getStringTime(time: Long): String = dateFormat(time, "yyyy-MM-dd HH:mm:ss")

    /** A time in milliseconds as its day, "yyyy-MM-dd" (the day a playback is asked for). */
    @JvmStatic
    fun getStringDateByMounthDay(time: Long): String = dateFormat(time, "yyyy-MM-dd")

    /** A "yyyy-MM-dd HH:mm:ss" time (a video segment's start or end) in milliseconds; 0 for none. */
    @JvmStatic
    fun getOderTime(time: String?): Long = time?.let {
        runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).parse(it)?.time }.getOrNull()
    } ?: 0L
}
