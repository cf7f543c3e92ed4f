package com.sysarix.kuasheng.biz.newsnotice.model

/**
 * Request of oams.newsNotificationRead.update: marks a news notice read (isRead 10) for an
 * employee.
 */
class BizNewsNoticeReqInfo {
    var employeeNumber: String? = null
    var isRead: Int? = null
    var notificationId: String? = null
}
