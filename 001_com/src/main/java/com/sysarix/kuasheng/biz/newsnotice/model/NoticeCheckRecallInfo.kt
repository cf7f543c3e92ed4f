package com.sysarix.kuasheng.biz.newsnotice.model

/**
 * Request of oams.clientNewsNotification.checkRecall: whether the news notice checkId was taken
 * down.
 */
data class NoticeCheckRecallInfo(val checkId: String)
