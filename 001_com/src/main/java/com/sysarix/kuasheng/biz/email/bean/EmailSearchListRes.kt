package com.sysarix.kuasheng.biz.email.bean

/**
 * A page of kuasheng.ksEmail.searchClient: my mails, newest first, and how many are unread.
 */
class EmailSearchListRes {
    var list: List<EmailSearchListItem>? = null
    var unreadCount: Int = 0
}
