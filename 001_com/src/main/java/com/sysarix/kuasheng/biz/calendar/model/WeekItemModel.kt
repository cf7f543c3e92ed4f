package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName WeekItemModel
 */
data class WeekItemModel(
    var formatMonth: String,
    var startTime: Long = 0L
)
