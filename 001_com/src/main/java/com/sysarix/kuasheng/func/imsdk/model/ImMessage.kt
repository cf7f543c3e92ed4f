/*
 * Wraps an SDK Message for data-bound chat lists and adds UI state such as selection, expansion,
 * translation, audio playback and read state. Bindable setters call notifyPropertyChanged so bound
 * views refresh when those values change. Most identity and routing fields are read from the
 * wrapped message on every access, while msgType, msgStatus, ackStatus and content are copied once
 * at construction. Rich text content is pulled from the JSON body unless restoreContent has turned
 * conversion off. The companion builds a bare Message from a conversation.
 */
package com.sysarix.kuasheng.func.imsdk.model

import android.util.Log

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.func.imsdk.BR
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean

import java.io.Serializable

class ImMessage(val message: Message) : BaseObservable(), Serializable {
    val msgType: Int = message.msgType
    var msgStatus: Int = message.msgStatus
    var isChecked: Boolean = false
    var isFirstMessage: Boolean = false

    @Bindable
    var check = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.check)
        }
    var isMutliMode = false

    /** Where this message stands in a run of comments; null when it is not in one. */
    var commentData: com.sysarix.kuasheng.im.ui.chat.viewhodler.CommentData? = null

    /** Flipped to make the row redraw when nothing else about the message changed. */
    var isUpdate = false

    /** 1 while the list shows this message as pinned (filtered view). */
    var isPin = 0

    /**
     * Starts from the wrapped message's ack status; setMessageAsReaded stores 1 here, which makes
     * isReaded true and notifies bound views through BR.ackStatus.
     */
    @get:Bindable
    var ackStatus: Int = message.ackStatus
        set(value) {
            field = value
            notifyPropertyChanged(BR.ackStatus)
        }

    @get:Bindable
    var sendProgress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendProgress)
        }

    val originContent = message.content

    var content: String = message.content
        get() {
            val c = if (isRichText && convertEnable) {
                runCatching {
                    originContent.toJsonObj()?.optString("rich_text") ?: ""
                }.onFailure {
                    Log.e(TAG, "rich Content 111 \n${it.message}\n${originContent}")
                }.getOrElse { "" }
            } else {
                field
            }
            return c
        }
    var convertEnable = true

    @get:Bindable
    var translateContent: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.translateContent)
        }

    @get:Bindable
    var translateLoading = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.translateLoading)
        }

    @get:Bindable
    var showLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLoading)
        }

    /**
     * Set through the content getter after convertEnable is already true, so a rich text message
     * starts with its extracted rich_text value rather than the raw JSON.
     */
    var selectText: String = content

    @get:Bindable
    var playAudio: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.playAudio)
        }
    var isSelectAll: Boolean = true

    @get:Bindable
    var expand: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.expand)
        }
    var textExpand: Boolean = false  //是否需要展开全文
    var p2pIsReaded = false

    var showCount = 0
    var searchPair: Pair<String, Long> = Pair("", 0)


    fun setMessageAsReaded() {
        ackStatus = 1
    }

    /**
     * 30*24*3600 is 2,592,000 and fits in an Int; the 1000L factor widens the product to Long,
     * giving 2,592,000,000 ms, which would overflow an Int.
     */
    fun beyond30Days() = System.currentTimeMillis() - sendTime > 30 * 24 * 3600 * 1000L

    /**
     * Stores the raw body in the field and turns conversion off, so the content getter then
     * returns the unparsed JSON for rich text messages too.
     */
    fun restoreContent() {
        content = originContent
        convertEnable = false
    }

    /**
     * Only turns extraction back on; the field keeps the value restoreContent stored, and the
     * getter bypasses that field for rich text.
     */
    fun convertString() {
        convertEnable = true
    }

    @get:Bindable
    var readStateBean: MsgReadBean? = null
        set(value) {
            // Equal values are skipped, so bound views are not notified again for an unchanged
            // read state.
            if (value == field) return
            field = value
            notifyPropertyChanged(BR.readStateBean)
        }

    val clientMsgId: String
        get() = message.clientMsgId
    val messageId: Long
        get() = message.messageId
    val userSeqId: Long
        get() = message.userSeqId
    val convoSeqId: Long
        get() = message.convoSeqId
    val sendId: Long
        get() = message.sendId
    val recvId: Long
        get() = message.recvId
    val sessionId: Long
        get() = message.sessionId
    val sessionType: Int
        get() = message.sessionType
    val msgLevel: Int
        get() = message.msgLevel
    val msgSource: Int
        get() = message.msgSource
    val sendTime: Long
        get() = message.sendTime
    val unreadRule: Int
        get() = message.unreadRule
    val convoRefreshRule: Int
        get() = message.convoRefreshRule
    val sendRule: Int
        get() = message.sendRule
    val pushRule: Int
        get() = message.pushRule
    val pushContent: String
        get() = message.pushContent
    val pushData: String
        get() = message.pushData
    val atMembers: String
        get() = message.atMembers
    val serverExt: String
        get() = message.serverExt
    val localExt: String
        get() = message.localExt
    val attach: String
        get() = message.attach
    val serverData
        get() = message.serverData




    val isP2p: Boolean
        get() = sessionType == 0
    val isTeam: Boolean
        get() = sessionType == 1
    val isCorpTeam: Boolean
        get() = sessionType == 2
    /**
     * Compared with the login user ID when it is read, so the result follows whoever is logged in
     * at that moment.
     */
    val isReceivedMessage: Boolean
        get() = sendId != ImSdkManager.loginUserId
    val isReaded: Boolean
        get() = ackStatus == 1
    val isAtMsg: Boolean
        get() = atMembers.notEmpty()
    val isSensitiveMsg: Boolean
        get() = msgStatus == -1004
    val isRichText: Boolean
        get() = msgType == 9

    /**
     * Both parse the original body again on every read and are null when toJsonObj gives null.
     */
    val richImagesJson: String?
        get() = originContent.toJsonObj()?.optString("images")
    val richTextType: Int?
        get() = originContent.toJsonObj()?.optInt("rich_text_type")


    companion object {
        private const val TAG = "ImMessage"

        // Copies the conversation's latest-message fields into a new Message; convoSeqId comes
        // from currentConvoSeqId, and fields not set here keep whatever Message() gives them.
        fun convertMessage(conversation: ImConversation) = Message().apply {
            sessionId = conversation.sessionId
            sessionType = conversation.sessionType
            clientMsgId = conversation.clientMsgId
            messageId = conversation.messageId
            sendId = conversation.sendId
            content = conversation.getContent()
            sendTime = conversation.sendTime
            msgType = conversation.msgType
            ackStatus = conversation.ackStatus
            msgStatus = conversation.msgStatus
            localExt = conversation.localExt
            serverExt = conversation.serverExt
            convoSeqId = conversation.currentConvoSeqId
        }
    }

}
