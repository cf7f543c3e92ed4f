package com.sysarix.kuasheng.biz.selectcontacts.data.bean

/**
 * What a forward-search history record (SelContactsHistoryRemote) keeps as JSON in its data
 * field: the head icon, the chat session id, the text shown and the employee number.
 */
class SelContactsHistory {
    var icon: String? = null
    var sessionId: Long? = null
    var text: String? = null
    var employeeNumber: String? = null
}
