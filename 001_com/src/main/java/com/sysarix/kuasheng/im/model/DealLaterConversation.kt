/*
 * Conversation subclass whose getters return fixed values that never depend on state: a constant
 * session id, empty strings, zeroed counters and sequence ids, and a config marked as pinned.
 * Every instance reports the same data, so any two are interchangeable.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.Conversation

/**
 * @description 稍后处理虚拟会话
 */
class DealLaterConversation : Conversation() {

    override fun getSessionId(): Long = Long.MAX_VALUE - 1

    override fun getSessionType(): Int = 12

    override fun getContent(): String = ""

    override fun getMsgStatus(): Int = 0

    override fun getMessageId(): Long = 0

    override fun getMsgType(): Int = -1

    /**
     * Uses the largest possible send time, so no other conversation can have a later one.
     */
    override fun getSendTime(): Long = Long.MAX_VALUE

    override fun getStartConvoSeqId(): Long = 0

    override fun getAckStatus(): Int = 1

    override fun getCurrentConvoSeqId(): Long = 0

    override fun getMaxConvoSeqId(): Long = 0

    override fun getAckConvoSeqId(): Long = 0

    override fun getLabelType(): Int = 0

    override fun getLabelMessageId(): Long = 0

    override fun getLocalExt(): String = ""

    override fun getServerExt(): String = ""

    override fun getUnreadCount(): Int = 0

    override fun getSpecialCount(): Int = 0

    override fun getClientMsgId(): String = ""

    override fun getSendId(): Long = 0

    override fun getGroupAtType(): Int = 0

    override fun getGroupAtMeCount(): Int = 0

    /**
     * Builds a new ConverConfigData with top status set on each call, so changes to a returned
     * object are lost on the next call.
     */
    override fun getConverConfigData(): ConverConfigData {
        return ConverConfigData().also {
            it.isTopStatus = true
        }
    }
}
