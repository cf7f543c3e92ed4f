package com.sysarix.kuasheng.common.kit.util

import java.util.Calendar

/**
 * 日历的日期计算（按设备时区的自然日、自然周）
 */
object CalendarUtil {

    private const val DAY = 24L * 60 * 60 * 1000

    private fun dayStart(time: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** 今天（当前时刻） */
    @JvmStatic
    fun today(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = diff(time1, time2) == 0

    @JvmStatic
    fun isSameDay(c1: Calendar?, c2: Calendar?): Boolean {
        if (c1 == null || c2 == null) return false
        return isSameDay(c1.timeInMillis, c2.timeInMillis)
    }

    /**
     * time2 所在日减 time1 所在日的天数：明天为 1，昨天为 -1
     */
    @JvmStatic
    fun diff(time1: Long, time2: Long): Int {
        val d1 = dayStart(time1)
        val d2 = dayStart(time2)
        // 用本地日期差，夏令时下一天不一定是 24 小时，四舍五入到整天
        return Math.round((d2.timeInMillis + d2.get(Calendar.DST_OFFSET) - d1.timeInMillis - d1.get(Calendar.DST_OFFSET)).toDouble() / DAY).toInt()
    }

    /**
     * time2 所在周减 time1 所在周的周数（周日为一周的第一天）
     */
    @JvmStatic
    fun diffWeek(time1: Long, time2: Long): Int {
        val w1 = dayStart(time1).apply { add(Calendar.DATE, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK)) }
        val w2 = dayStart(time2).apply { add(Calendar.DATE, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK)) }
        return Math.floorDiv(diff(w1.timeInMillis, w2.timeInMillis), 7)
    }

    /**
     * c1 所在日减 c2 所在日的天数
     */
    @JvmStatic
    fun getDaysBetween(c1: Calendar, c2: Calendar): Int = diff(c2.timeInMillis, c1.timeInMillis)

    /**
     * 全天：从某日 0 点开始，到之后某日 0 点结束
     */
    @JvmStatic
    fun isAllDay(startTime: Long, endTime: Long): Boolean {
        if (endTime <= startTime) return false
        return dayStart(startTime).timeInMillis == startTime && dayStart(endTime).timeInMillis == endTime
    }

    @JvmStatic
    fun isAllDay(start: Calendar, end: Calendar): Boolean = isAllDay(start.timeInMillis, end.timeInMillis)
}
