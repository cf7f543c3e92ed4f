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
     * A duration in seconds as "mm:ss", or "hh:mm:ss" from an hour up (a video's length).
     */
    @JvmStatic
    fun generateTime(second: Int): String {
        val s = if (second < 0) 0 else second
        return if (s >= 3600) String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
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

    /**
     * Whether two millisecond times fall on the same calendar day in the device time zone.
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = CalendarUtil.isSameDay(time1, time2)

    /**
     * 列表时间：今天 HH:mm，昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm；0 或负数为 null
     */
    @JvmStatic
    fun getTime3(time: Long): String? {
        if (time <= 0) return null
        val now = java.util.Calendar.getInstance()
        val t = java.util.Calendar.getInstance().apply { timeInMillis = time }
        val hm = java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(Date(time))
        if (isSameDay(time, now.timeInMillis)) return "今天 $hm"
        if (isSameDay(time, now.timeInMillis - 24L * 60 * 60 * 1000)) return "昨天 $hm"
        val pattern = if (t.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        return java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(Date(time))
    }

    private fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))

    private fun dayStart(time: Long): Long {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = time
        c.set(java.util.Calendar.HOUR_OF_DAY, 0)
        c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0)
        c.set(java.util.Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /** A millisecond time in the given SimpleDateFormat pattern. */
    @JvmStatic
    fun getDateTimeString(time: Long, pattern: String): String = format(time, pattern)

    @JvmStatic
    fun getFormatDatetime(time: Long, pattern: String): String = format(time, pattern)

    @JvmStatic
    fun getFormatDatetime2(time: Long, pattern: String): String = format(time, pattern)

    /** "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getDateTime4(time: Long): String = format(time, "yyyy-MM-dd HH:mm")

    /** "MM-dd HH:mm". */
    @JvmStatic
    fun getDateTime5(time: Long): String = format(time, "MM-dd HH:mm")

    /** "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun getTime2(time: Long): String = format(time, "yyyy-MM-dd HH:mm")

    /** "yyyy-MM-dd": the career and salary lists split it at "-" into year, month and day. */
    @JvmStatic
    fun getYearMonthDate(time: Long): String = format(time, "yyyy-MM-dd")

    /** Whole seconds of a duration in milliseconds, rounded up (a started second counts). */
    @JvmStatic
    fun getSecondsByMilliseconds(milliseconds: Long): Long = (milliseconds + 999) / 1000

    @JvmStatic
    fun getTodayStart(): Long = dayStart(System.currentTimeMillis())

    @JvmStatic
    fun getTodayEndTime(): Long = getDayEnd(System.currentTimeMillis())

    /** The last millisecond of the day [time] falls on. */
    @JvmStatic
    fun getDayEnd(time: Long): Long = dayStart(time) + 24L * 60 * 60 * 1000 - 1

    /** Today "HH:mm", otherwise "MM-dd HH:mm" (other years "yyyy-MM-dd HH:mm"). */
    @JvmStatic
    fun getDayTimeShowString(time: Long): String {
        if (isSameDay(time, System.currentTimeMillis())) return format(time, "HH:mm")
        return format(time, if (isSameYear(time)) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm")
    }

    private fun isSameYear(time: Long): Boolean {
        val now = java.util.Calendar.getInstance()
        val t = java.util.Calendar.getInstance().apply { timeInMillis = time }
        return now.get(java.util.Calendar.YEAR) == t.get(java.util.Calendar.YEAR)
    }

    /**
     * Message times: today "HH:mm"; yesterday "昨天 HH:mm"; the last week the weekday; this year
     * "M月d日"; earlier "yyyy年M月d日". Older days get their time too unless [abbreviate];
     * [onlyDate] leaves the time off for every day but today.
     */
    @JvmStatic
    @JvmOverloads
    fun getTimeShowString(time: Long, abbreviate: Boolean, onlyDate: Boolean = false): String {
        val now = System.currentTimeMillis()
        val hm = format(time, "HH:mm")
        val todayStart = dayStart(now)
        val day = 24L * 60 * 60 * 1000
        val date = when {
            time >= todayStart -> return hm
            time >= todayStart - day -> "昨天"
            time >= todayStart - 6 * day -> format(time, "EEEE")
            isSameYear(time) -> format(time, "M月d日")
            else -> format(time, "yyyy年M月d日")
        }
        return if (abbreviate || onlyDate) date else "$date $hm"
    }

    /** 最近会话列表里的时间：今天 "HH:mm"，其他日子只显示日期（同 [getTimeShowString] 的简写） */
    @JvmStatic
    fun getRecentContactTime(time: Long): String = getTimeShowString(time, true)

    @JvmStatic
    fun getTimeShowStr(time: Long, abbreviate: Boolean, onlyDate: Boolean): String =
        getTimeShowString(time, abbreviate, onlyDate)

    /**
     * Like [getTimeShowString] with numeric dates: "yyyy/MM/dd" in other years, "MM/dd" this
     * year; [withTime] adds the time to older days.
     */
    @JvmStatic
    fun getTimeShowString2(time: Long, abbreviate: Boolean, withTime: Boolean): String {
        val now = System.currentTimeMillis()
        val hm = format(time, "HH:mm")
        val todayStart = dayStart(now)
        val date = when {
            time >= todayStart -> return hm
            time >= todayStart - 24L * 60 * 60 * 1000 -> "昨天"
            isSameYear(time) -> format(time, "MM/dd")
            else -> format(time, "yyyy/MM/dd")
        }
        return if (withTime && !abbreviate) "$date $hm" else date
    }

    /** 今天 0 点（毫秒） */
    @JvmStatic
    fun getToday(): Long = dayStart(System.currentTimeMillis())

    /** time 之后最近的整点（正好是整点时为其本身） */
    @JvmStatic
    fun getWholePoint(time: Long): Long {
        val hour = 60L * 60 * 1000
        val c = java.util.Calendar.getInstance().apply { timeInMillis = time }
        val sinceHour = (c.get(java.util.Calendar.MINUTE) * 60L + c.get(java.util.Calendar.SECOND)) * 1000 + c.get(java.util.Calendar.MILLISECOND)
        return if (sinceHour == 0L) time else time - sinceHour + hour
    }

    /** 待办时间：今天 HH:mm，明天 HH:mm，昨天 HH:mm，今年 MM月dd日 HH:mm，其他 yyyy年MM月dd日 HH:mm */
    @JvmStatic
    fun getTimeTodo(time: Long): String {
        val hm = format(time, "HH:mm")
        val today = dayStart(System.currentTimeMillis())
        val day = 24L * 60 * 60 * 1000
        return when (dayStart(time)) {
            today -> "今天 $hm"
            today + day -> "明天 $hm"
            today - day -> "昨天 $hm"
            else -> if (isSameYear(time)) format(time, "MM月dd日 HH:mm") else format(time, "yyyy年MM月dd日 HH:mm")
        }
    }

    /** 待办到期提醒里的截止时间，同 [getTimeTodo] */
    @JvmStatic
    fun getTimeTodoRemind(time: Long): String? = if (time <= 0) null else getTimeTodo(time)

    /** 当天已过去的毫秒数（时、分、秒、毫秒） */
    @JvmStatic
    fun getHourMinuteSecond(time: Long): Long = time - dayStart(time)

    @JvmStatic
    fun getDateTime8(time: Long): String = format(time, "yyyy年MM月dd日 HH:mm")

    @JvmStatic
    fun getDateTime9(time: Long): String = format(time, "MM-dd HH:mm")

    /** [年, 月(1-12), 日] */
    @JvmStatic
    fun getYearMonthDay(time: Long): IntArray {
        val c = java.util.Calendar.getInstance().apply { timeInMillis = time }
        return intArrayOf(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH))
    }

    @JvmStatic
    fun getDatetime(time: Long): String = format(time, "yyyy-MM-dd")

    /** time 是否在本周（周日开始） */
    @JvmStatic
    fun isCurWeek(time: Long): Boolean = CalendarUtil.diffWeek(System.currentTimeMillis(), time) == 0
}
