package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName ScheduleEmployeeVO
 */
data class ScheduleEmployeeVO(
    var employeeNumber: String? = "",
    var name: String? = null,
    var picUrl: String? = null,
    var department: String? = null,
    var openId: String? = null,
    var duty: String? = null,
    var status: Int? = null,
    var ksScheduleInfoVoList: MutableList<com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel>? = null,
)
