/*
 * Holds one record of schedule-related fields as a plain data class with no behaviour of its own.
 */
package com.sysarix.kuasheng.biz.calendar.model

/**
 * Every property is a nullable var defaulting to null, so `haha()` builds an empty instance; the
 * generated equals, hashCode and copy use all properties, and the Any-typed ones accept any value.
 */
data class haha(
    var allDayStatus: Int? = null,
    var authFieldList: List<Any>? = null,
    var authScope: Int? = null,
    var authStatus: Any? = null,
    var businessJson: String? = null,
    var businessType: String? = null,
    var buttonName: String? = null,
    var creationDate: Long? = null,
    var employeeName: String? = null,
    var employeeNumber: String? = null,
    var endTime: Long? = null,
    var id: String? = null,
    var moudleId: String? = null,
    var openId: String? = null,
    var remark: String? = null,
    var reminderInterval: String? = null,
    var scheduleColor: Any? = null,
    var scheduleDate: Long? = null,
    var skipType: Any? = null,
    var startTime: Long? = null,
    var status: Int? = null,
    var templateCode: Any? = null,
    var title: String? = null,
    var updationDate: Long? = null,
)
