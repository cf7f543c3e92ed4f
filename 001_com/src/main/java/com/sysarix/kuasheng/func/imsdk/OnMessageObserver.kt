/*
 * Callbacks for message events, which OnMessageObservable invokes synchronously on the thread that
 * triggered the notify, while holding its lock.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

interface OnMessageObserver {
    /**
     * 同步离线消息调用
     */
    fun onSyncOfflineMessageStatus(syncMsgType:Int,syncMsgStatus:Int)

    /**
     * isOffMessage is forwarded unchanged from notifyOnRecvMessagesChanged.
     */
    fun onRecvMessages(sessionId: Long, sessionType: Int, message: List<ImMessage>?,isOffMessage: Boolean)

    fun onSendMessageStatus(message: ImMessage?)

    fun onRecvP2PReadReceipt(list: List<ReadReceiptInfo>?)

    fun onRecvGroupMessageReadReceipt(list: List<ReadReceiptInfo>?)

    /**
     * This shares its name with the RevokedInfo overload below. Kotlin picks between them by the
     * argument's static type, so an untyped null literal would be ambiguous.
     */
    fun onRecvMessageRevoked(list: List<ReadReceiptInfo>?)

    fun onUploadAttachment(msgClientId: String?, filePath: String?)

    fun onUploadAttachmentProgress(sessionId: Long, sessionType: Int, msgClientId: String, percent: Double)

    fun onRecvMessageRevoked(revokeInfo: RevokedInfo?)

    fun onUpdateMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?,isOffMessage: Boolean)

    fun onCollapseMsgDeleted(sessionId: Long, sessionType: Int, startTime: Long, endTime: Long,isOffMessage: Boolean)

    fun onRecvCheckTypingNotice(sendId:Long,recvId:Long,sendTime:Long,typ_on:Int)
}
