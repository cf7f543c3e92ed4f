/*
 * Mutable holder for one conversation in chat search results, with session ids, name, avatar,
 * message JSON and a count.
 */
package com.sysarix.kuasheng.biz.search.model

class ChatRecordModel : SearchBaseModel() {
    var clientSessionId: String? = null
    var msgidClient: String? = null
    var msgId: Long = 0
    var sessionServerId: String? = null
    var convType: Int = 0
    var msgType: Int = 0
    var count: Int = 0
    var sessionName: String? = null
    var headUrl: String? = null
    var msgJson: String? = null
    var sessionTime: Long = 0
    var state: Int? = 0
}
