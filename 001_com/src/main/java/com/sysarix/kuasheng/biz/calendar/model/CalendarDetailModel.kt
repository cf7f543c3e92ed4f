package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * Serializable so the whole model can travel in a Bundle or Intent extra; every field is a
 * nullable var with a default, so a partial payload still builds, and title and remark start empty
 * rather than null.
 */
data class CalendarDetailModel(
    var employeeNumberList: MutableList<String>? = null,//参与人
    var scheduleOpenId: String? = null,
    var scheduleImUserId: String? = null,
    var scheduleEmployeeNumber: String? = null,
    var openId: String? = null,
    var title: String? ="",//标题
    var startTime: Long? = null,//开始时间
    var endTime: Long? = null,//结束时间
    var reminderInterval: String? = null,
    var repeatType: Int =0,//重复类型
    var authScope: Int? = 1,
    var remark: String? ="",//备注
    var remindType: String? = null,//日程提醒
    var conditions: String? = null,//提醒
    var id: Long? = null,
    var scheduleDate: String? = null,
    var updateType: Int? = null,
    var employeeNumber: String? = null,
    var createrName: String? = null,
    var scheduleEmployee: String? = null,
    var updateStatus: Int? = null,
    var deleteStatus: Int? = null,
    var meetingRoute: String? = null,
    var meetingCode: String? = null
)  : Serializable
