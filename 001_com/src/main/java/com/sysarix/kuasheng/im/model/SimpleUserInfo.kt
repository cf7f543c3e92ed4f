package com.sysarix.kuasheng.im.model

/**
 * A colleague's short card from kuasheng.contact.ksInitBase.getSimpleInfoByImUserId, as the
 * one-to-one chat title bar shows it: work status, PC online status, leaving state (state 2 = has
 * left, with the successor's name and title) and the last reported destination.
 */
data class SimpleUserInfo(
    var imUserId: Long? = null,
    var workStatus: Int? = null,
    var state: Int? = null,
    var pcStatusNew: Int? = null,
    var destination: String? = null,
    var addressReportTime: String? = null,
    var repositioning: Int? = null,
    var workHandoverNameAndPositionTitle: String? = null,
    var employeeNumber: String? = null,
)
