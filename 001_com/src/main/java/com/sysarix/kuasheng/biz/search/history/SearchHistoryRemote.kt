package com.sysarix.kuasheng.biz.search.history

/**
 * A search-history record as the gateway keeps it (kuasheng.search.ksSearchRecordNew.list/change):
 * its id there, state (1 shown, 0 deleted), type, time, the unique key (the contact id) and the
 * JSON of SearchHistoryRemoteData in data.
 */
class SearchHistoryRemote {
    var id: Long? = null
    var state: Int = 0
    var data: String? = null
    var type: Int = 0
    var timestamp: Long = 0
    var unique: String? = null
}

/**
 * The data field of a SearchHistoryRemote: the head icon, the session id, the text shown and the
 * group id.
 */
class SearchHistoryRemoteData {
    var icon: String? = null
    var sessionId: String? = null
    var text: String? = null
    var gid: String? = null
}
