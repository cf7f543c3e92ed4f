package com.sysarix.kuasheng.biz.h5.model

/**
 * Body of the employee search behind the page's searchRecentContact: the keyword and the IM ids of
 * the recent sessions to search among.
 */
data class RecentContactrequestBean(
    var keyword: String? = null,
    var employeeIds: MutableList<String>? = null
)
