package com.sysarix.kuasheng.common.ui.calendar.utils

import com.sysarix.kuasheng.common.ui.calendar.bean.MonthBean
import java.util.Calendar
import java.util.Date

/**
 * The months the date picker offers: the past year up to this month, oldest first.
 */
object CalendarUtil {

    private const val MONTH_COUNT = 12

    @JvmStatic
    fun getMonthBeanList(): List<MonthBean> {
        val list = ArrayList<MonthBean>()
        val first = Calendar.getInstance()
        first.set(Calendar.DAY_OF_MONTH, 1)
        first.set(Calendar.HOUR_OF_DAY, 0)
        first.set(Calendar.MINUTE, 0)
        first.set(Calendar.SECOND, 0)
        first.set(Calendar.MILLISECOND, 0)
        first.add(Calendar.MONTH, -(MONTH_COUNT - 1))
        for (i in 0 until MONTH_COUNT) {
            list.add(monthOf(first.clone() as Calendar))
            first.add(Calendar.MONTH, 1)
        }
        return list
    }

    private fun monthOf(firstDay: Calendar): MonthBean {
        val days = ArrayList<Date?>()
        repeat(firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { days.add(null) }
        val count = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = firstDay.clone() as Calendar
        for (d in 1..count) {
            day.set(Calendar.DAY_OF_MONTH, d)
            days.add(day.time)
        }
        return MonthBean(firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH) + 1, days)
    }
}
