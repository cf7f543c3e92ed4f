package com.sysarix.kuasheng.im.utils.calendar

/**
 * One month of the chat-record date picker: [date] is year and month (1-12); [monthDates] its
 * cells a week a row starting on Sunday, blank cells first.
 */
class MonthBean(val date: IntArray, val monthDates: MutableList<DateBean>) {
    override fun toString(): String = "MonthBean(${date[0]}-${date[1]}, ${monthDates.count { it.type == 1 }} days)"
}
