/*
 * Search result wrapper pairing a searchTime value with an optional ChatRecordModel list.
 */
package com.sysarix.kuasheng.biz.search.model

class ChatRecordData : SearchBaseModel() {
    var searchTime = 0L
    var sessions: List<ChatRecordModel>? = null
}
