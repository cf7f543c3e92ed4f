package com.sysarix.kuasheng.biz.newsnotice.model

/**
 * Request of oams.clientNewsNotification.clientSearchV2: one page of the news notices for me;
 * isRead 20 asks for the unread ones.
 */
class NewsNoticeReqInfo {
    var pageSize: Int = 5
    var isRead: Int? = null
}
