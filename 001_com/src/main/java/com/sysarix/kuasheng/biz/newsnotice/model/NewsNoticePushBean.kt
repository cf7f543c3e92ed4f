package com.sysarix.kuasheng.biz.newsnotice.model

/**
 * A news notice pushed as a system notification (INewsNoticeService.newsNoticePull): the newest
 * notice and how many are still unread.
 */
class NewsNoticePushBean {
    var id: String? = null
    var title: String? = null
    var coverImg: String? = null
    var totalAccessory: String? = null
    var publisher: String? = null
    var unReadCount: Int? = null
}
