package com.sysarix.kuasheng.im.utils.calendar

import java.util.Calendar

/**
 * The months the chat-record date picker offers: the past year up to this month, oldest first.
 */
object CalendarUtil {

    private const val MONTH_COUNT = 12

    @JvmStatic
    fun getMonthBeanList(): List<MonthBean> {
        val list = ArrayList<MonthBean>()
        val first = Calendar.getInstance()
        first.set(Calendar.DAY_OF_MONTH, 1)
        first.add(Calendar.MONTH, -(MONTH_COUNT - 1))
        for (i in 0 until MONTH_COUNT) {
            list.add(monthOf(first.clone() as Calendar))
            first.add(Calendar.MONTH, 1)
        }
        return list
    }

    private fun monthOf(firstDay: Calendar): MonthBean {
        val year = firstDay.get(Calendar.YEAR)
        val month = firstDay.get(Calendar.MONTH) + 1
        val cells = ArrayList<DateBean>()
        repeat(firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { cells.add(DateBean(intArrayOf(year, month, 0), 0)) }
        for (d in 1..firstDay.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            cells.add(DateBean(intArrayOf(year, month, d), 1))
        }
        return MonthBean(intArrayOf(year, month), cells)
    }
}
