package com.sysarix.kuasheng.common.ui.calendar.bean

import java.io.Serializable
import java.util.Date

/**
 * One month of the date picker: its year and month (1-12) and its cells, a week a row starting on
 * Sunday; the cells before the 1st are null.
 */
data class MonthBean(
    val year: Int,
    val month: Int,
    val days: List<Date?>
) : Serializable
