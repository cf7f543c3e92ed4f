package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * 订阅日程接口返回的员工：name 姓名，picUrl 头像
 */
data class CalendarEmployeeBean(
    var employeeNumber: String? = null,
    var name: String? = null,
    var picUrl: String? = null,
) : Serializable
