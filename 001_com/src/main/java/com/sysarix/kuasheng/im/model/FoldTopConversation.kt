/*
 * Gives a fixed placeholder Conversation that serves as the collapsed row for pinned chats, which
 * FoldTopInfo uses as its default foldTopItem. Every overridden getter ignores stored state and
 * returns a fixed value: no message, no unread or mention counts, empty strings, and one set
 * session id and type. Its config data has isTopStatus set, so code that reads that flag sees this
 * row as pinned.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.Conversation

/**
 * 折叠 置顶数据model
 */
class FoldTopConversation : Conversation() {
    /**
     * maxConvoSeqId
     */
    override fun getMaxConvoSeqId(): Long = 0L

    /**
     * ackConvoSeqId
     */
    override fun getAckConvoSeqId(): Long = 0L

    /**
     * currentConvoSeqId
     */
    override fun getCurrentConvoSeqId(): Long = 0L
    /**
     * startConvoSeqId
     */
    override fun getStartConvoSeqId(): Long = 0L

    /**
     * messageId
     */
    override fun getMessageId(): Long = 0L

    /**
     * ackStatus
     */
    override fun getAckStatus(): Int = 1

    /**
     * sessionId
     */
    override fun getSessionId(): Long {
        // The largest Long, returned for every instance, so all fold rows report the same session
        // id.
        return Long.MAX_VALUE
    }

    /**
     * sessionType
     */
    override fun getSessionType(): Int {
        return 11
    }

    /**
     * sendId
     */
    override fun getSendId(): Long {
        return 0
    }

    /**
     * sendTime
     */
    override fun getSendTime(): Long {
        return 0L
    }

    /**
     * serverExt
     */
    override fun getServerExt(): String {
        return ""
    }


    /**
     * clientMsgId
     */
    override fun getClientMsgId(): String {
        return ""
    }

    /**
     * convoConfigData
     */
    override fun getConverConfigData(): ConverConfigData {
        // Built fresh on each call with only isTopStatus set, so changes a caller makes to the
        // returned config are not kept.
        val configData = ConverConfigData()
        configData.isTopStatus = true
        return configData
    }

    /**
     * unreadCount
     */
    override fun getUnreadCount(): Int = 0

    /**
     * specialCount
     */
    override fun getSpecialCount(): Int = 0

    /**
     * groupAtMeCount
     */
    override fun getGroupAtMeCount(): Int = 0

    /**
     * content
     */
    override fun getContent(): String {
        return ""
    }

    /**
     * msgType
     */
    override fun getMsgType(): Int = -1

    /**
     * msgStatus
     */
    override fun getMsgStatus(): Int = 0

    /**
     * localExt
     */
    override fun getLocalExt(): String {
        return ""
    }

    /**
     * labelType
     */
    override fun getLabelType(): Int = 0

    /**
     * labelMessageId
     */
    override fun getLabelMessageId(): Long = 0L

    /**
     * groupAtType
     */
    override fun getGroupAtType(): Int = 0

}
