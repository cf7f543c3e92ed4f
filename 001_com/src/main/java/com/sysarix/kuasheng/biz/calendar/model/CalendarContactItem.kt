package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * 日历里的一个人：参与人、订阅/搜索到的同事，或当前查看其日历的人（account 为其工号）。
 * 字段名与联系人接口、选人结果的 json 一致，便于直接解析。
 */
data class CalendarContactItem(
    var employeeNumber: String? = null,
    var employeeName: String = "",
    var imUserId: Long? = null,
    var headUrl: String? = null,
    var departmentName: String? = null,
    var openId: String? = null,
    var account: String? = null,
) : Serializable {
    init {
        // 只给 account 时即为按工号查看该人的日历
        if (employeeNumber == null && account != null) employeeNumber = account
    }
}
