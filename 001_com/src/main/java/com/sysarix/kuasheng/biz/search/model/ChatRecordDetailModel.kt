/*
 * Mutable holder for one chat message found by search, with ids, sender and receiver, a send time
 * and raw message JSON; every field starts with a default.
 */
package com.sysarix.kuasheng.biz.search.model

class ChatRecordDetailModel : SearchBaseModel() {
    var msgidClient: String? = null
    var msgId: Long = 0
    var msgSource: Int = 0
    var convType: Int = 0
    var ext: String? = null
    var sessionId: String? = null
    var icon: String? = null
    var fromNick: String? = null
    var msgJson: String? = null

    var msgType:  Int = 0

    var recvId: Long? = 0

    var sendId: Long? = 0

    var sendTime: Long? = 0

    var state: Int? = 0
}
