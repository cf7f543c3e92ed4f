package com.sysarix.kuasheng.biz.calendar.model

/**
 * 订阅申请分页：page 当前页（从 1 开始），pageTotal 总页数，rows 本页数据
 */
data class CalendarSubscribeGetListResp(
    var page: Int = 0,
    var pageSize: Int = 0,
    var pageTotal: Int = 0,
    var rowTotal: Int = 0,
    var rows: List<CalendarSubscribeBean>? = null,
)
