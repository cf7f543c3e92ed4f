package com.sysarix.kuasheng.common.ui.calendarview

import java.io.Serializable
import java.util.Calendar

/**
 * 日历控件中的一天：year 年，month 月（1..12），day 日；scheme 非空表示当天有标记（小红点）
 */
class CalendarBean : Serializable {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var scheme: String? = null

    /** 当天 0 点的毫秒时间 */
    val timeInMillis: Long
        get() = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day, 0, 0, 0)
        }.timeInMillis

    fun isSameDay(other: CalendarBean?): Boolean =
        other != null && other.year == year && other.month == month && other.day == day

    /** yyyyMMdd，与 setSchemeDate 的键一致 */
    fun key(): String = String.format("%04d%02d%02d", year, month, day)

    override fun equals(other: Any?): Boolean = other is CalendarBean && isSameDay(other)

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    override fun toString(): String = "$year-$month-$day"

    companion object {
        fun of(calendar: Calendar): CalendarBean = CalendarBean().apply {
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        fun of(year: Int, month: Int, day: Int): CalendarBean = CalendarBean().apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }
}
