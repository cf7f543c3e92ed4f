package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName MonthItemModel
 */
data class MonthItemModel(
    var formatMonth: String,
    var startTime:Long=0L
)
