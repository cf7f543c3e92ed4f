package com.sysarix.kuasheng.biz.email.bean

/**
 * What the native side hands the web-mail page (EmailWebViewActivity's extra data): the mailbox
 * type and account to log in with, and the mail to open (its id and topic).
 */
class EmailJumpParams {
    var emailType: Int = 0
    var account: String? = null
    var password: String? = null
    var emailId: String? = null
    var topic: String? = null
}
