package com.sysarix.kuasheng.common.kit.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * Millisecond time as "yyyy-MM-dd HH:mm:ss.SSS" in the device time zone (used in logs).
     */
    @JvmStatic
    fun getDateTime2(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
    }

    /**
     * A time of day given in seconds after midnight, as "HH:mm".
     */
    @JvmStatic
    fun getHHmmString(second: Long): String {
        val s = (second % 86400 + 86400) % 86400
        return String.format(Locale.getDefault(), "%02d:%02d", s / 3600, s % 3600 / 60)
    }

    /**
     * The hour and minute of [calendar] as seconds after midnight.
     */
    @JvmStatic
    fun getCalendarHHmmSecond(calendar: java.util.Calendar): Long {
        return calendar[java.util.Calendar.HOUR_OF_DAY] * 3600L + calendar[java.util.Calendar.MINUTE] * 60L
    }

    /**
     * Seconds from [date] until the end of its day (next midnight).
     */
    @JvmStatic
    fun getRemainSecondsOneDay(date: Date): Int {
        val midnight = java.util.Calendar.getInstance()
        midnight.time = date
        midnight.add(java.util.Calendar.DAY_OF_MONTH, 1)
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0)
        midnight.set(java.util.Calendar.MINUTE, 0)
        midnight.set(java.util.Calendar.SECOND, 0)
        midnight.set(java.util.Calendar.MILLISECOND, 0)
        return ((midnight.timeInMillis - date.time) / 1000).toInt()
    }
}
