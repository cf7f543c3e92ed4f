package com.sysarix.kuasheng.im.utils.calendar

/**
 * One cell of the chat-record date picker: [solar] is year, month (1-12) and day; [type] 1 is a
 * day of the month, 0 a blank cell before the 1st.
 */
class DateBean(val solar: IntArray, val type: Int)
