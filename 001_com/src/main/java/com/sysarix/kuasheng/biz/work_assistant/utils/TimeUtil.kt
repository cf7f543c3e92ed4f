package com.sysarix.kuasheng.biz.work_assistant.utils

import java.util.Calendar

/**
 * The start dates of the work-assistant search's time filters: today, the last week, two weeks
 * and 30 days (milliseconds, at the start of the day).
 */
object TimeUtil {
    private const val DAY = 24L * 60 * 60 * 1000

    private fun todayStart(): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    fun getTodayTime(): Long = todayStart()

    fun getWeekTime(): Long = todayStart() - 6 * DAY

    fun getTwoWeekTime(): Long = todayStart() - 13 * DAY

    fun getMonthTime(): Long = todayStart() - 29 * DAY
}
