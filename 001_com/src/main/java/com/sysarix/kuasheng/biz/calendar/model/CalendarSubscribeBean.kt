package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * 日历订阅申请：applyType 1 我发起的 2 待我审批；status 1 待审核 2 已同意 3 已拒绝；
 * updateDate 最后处理时间（毫秒）
 */
data class CalendarSubscribeBean(
    var id: Long = 0,
    var name: String? = null,
    var picUrl: String? = null,
    var employeeNumber: String? = null,
    var applyType: Int = 0,
    var status: Int = 0,
    var updateDate: Long = 0,
) : Serializable
