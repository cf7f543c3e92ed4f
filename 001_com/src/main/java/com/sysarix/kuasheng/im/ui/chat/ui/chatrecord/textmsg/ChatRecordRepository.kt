/*
 * Forwards chat-record searches to ImSdkManager and fills in the arguments the SDK expects but
 * callers do not supply. Each method passes its parameters straight through and returns nothing;
 * results arrive only through the given Callback. A null keyword is sent as an empty string, and
 * startTime, endTime and pageNumber default to 0 when omitted.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

class ChatRecordRepository : BaseRepository() {
    fun findMessageByKeyword(
        sessionId: Long,
        sessionType: Int,
        direction: Int,
        limit: Int,
        memberList: LongArray,
        msgTypes: IntArray,
        groupAtTypes: IntArray,
        startTime: Long = 0,
        endTime: Long = 0,
        pageNumber: Int = 0,
        keyword: String? = null,
        callback: Callback<List<Message>>
    ) {
        // The SDK takes pageNumber before msgTypes, unlike this method's own parameter order. The
        // literal 0 and the empty longArrayOf() fill two SDK parameters this method does not
        // expose.
        ImSdkManager.findMessagesAll(
            sessionId,
            sessionType,
            direction,
            limit,
            pageNumber,
            msgTypes,
            keyword.orEmpty(),
            0,
            memberList,
            longArrayOf(),
            startTime,
            endTime,
            groupAtTypes,
            callback
        )
    }

    fun findMessagesByCustomMsg(
        sessionId: Long,
        sessionType: Int,
        direction: Int,
        limit: Int,
        memberList: LongArray,
        customMsgTypes: IntArray,
        startTime: Long = 0,
        endTime: Long = 0,
        pageNumber: Int = 0,
        keyword: String? = null,
        callback: Callback<List<Message>>
    ) {
        // Same pass-through as findMessageByKeyword but with custom message types and without
        // groupAtTypes or the fixed filler arguments.
        ImSdkManager.findMessagesByCustomMsg(
            sessionId,
            sessionType,
            direction,
            limit,
            pageNumber,
            customMsgTypes,
            keyword.orEmpty(),
            memberList,
            startTime,
            endTime,
            callback
        )
    }

    fun findMessageByMsgType(
        sessionId: Long,
        sessionType: Int,
        direction: Int,
        limit: Int,
        lastSendTime: Long,
        msgTypes: IntArray,
        callback: Callback<List<Message>>
    ) {
        // This query pages by lastSendTime rather than by a page number, and takes no keyword or
        // member filter.
        ImSdkManager.findMessagesByMsgType(
            sessionId,
            sessionType,
            direction,
            limit,
            lastSendTime,
            msgTypes,
            callback
        )
    }
}
