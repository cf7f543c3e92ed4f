/*
 * Wraps an SDK Conversation for the UI. Most properties are getters that read the wrapped object
 * on every access, so they follow any change to it. converConfigData and content are copied once
 * at construction. Draft time, name update time, local content and label live only in the wrapper
 * and start at 0 or empty.
 */
package com.sysarix.kuasheng.func.imsdk.model

import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.Conversation
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

open class ImConversation(private val conversation: Conversation) {
    /**
     * Assigning this replaces only the wrapper's reference, and the wrapped conversation keeps its
     * own value.
     */
    var converConfigData: ConverConfigData = conversation.converConfigData
    private var draftTime = 0L
    private var nameInfoUpdateTime = 0L
    private val content: String = conversation.content
    var localContent: String = ""
    var label = ""


    val sessionId: Long
        get() = conversation.sessionId

    val sessionType: Int
        get() = conversation.sessionType

    val clientMsgId: String
        get() = conversation.clientMsgId

    val messageId: Long
        get() = conversation.messageId

    val sendId: Long
        get() = conversation.sendId

    /**
     * For RICH_TEXT (9), parses the live conversation content as JSON and returns its rich_text
     * string, so {"rich_text":"hi"} gives hi. Every other type returns the content snapshot taken
     * at construction. A null parse result or any thrown error yields an empty string.
     */
    fun getContent(): String {
        return runCatching {
            if (msgType == ImConst.RICH_TEXT) {
                CommonHelper.toJsonObj(conversation.content)?.optString("rich_text") ?: ""
            } else {
                content
            }
        }.getOrDefault("")
    }

    val sendTime: Long
        get() = conversation.sendTime

    val msgType: Int
        get() = conversation.msgType

    val ackStatus: Int
        get() = conversation.ackStatus

    val msgStatus: Int
        get() = conversation.msgStatus

    val serverExt: String
        get() = conversation.serverExt

    val localExt: String
        get() = conversation.localExt

    val startConvoSeqId: Long
        get() = conversation.startConvoSeqId

    val currentConvoSeqId: Long
        get() = conversation.currentConvoSeqId

    val ackConvoSeqId: Long
        get() = conversation.ackConvoSeqId

    val maxConvoSeqId: Long
        get() = conversation.maxConvoSeqId

    val unreadCount: Int
        get() = conversation.unreadCount

    val labelType: Int
        get() = conversation.labelType

    val labelMessageId: Long
        get() = conversation.labelMessageId

    val specialCount: Int
        get() = conversation.specialCount

    val groupAtMeCount: Int
        get() = conversation.groupAtMeCount

    val groupAtType: Int
        get() = conversation.groupAtType

    fun getDraftTime(): Long {
        return draftTime
    }

    fun setDraftTime(draftTime: Long) {
        this.draftTime = draftTime
    }

    fun getNameInfoUpdateTime(): Long {
        return nameInfoUpdateTime
    }

    fun setNameInfoUpdateTime(nameInfoUpdateTime: Long) {
        this.nameInfoUpdateTime = nameInfoUpdateTime
    }
}
