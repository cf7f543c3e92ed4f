/*
 * Receives message events from the SDK's OnAdvanceMsgListener and fans them out through
 * ImSdkManager's observables. SDK Message objects are wrapped as ImMessage before publishing,
 * while read receipts, revoke info and id lists pass through as received. The offline sync
 * callback also times the sync through ImSdkManager.startSyncMsgTime and endSyncMsgTime, which
 * only gives a meaningful duration if the start status arrives before the end status.
 */
package com.sysarix.kuasheng.func.imsdk

import android.os.SystemClock
import android.util.Log
import com.sysarix.kimlib.sdk.listener.OnAdvanceMsgListener
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

internal class MessageListener : OnAdvanceMsgListener {
    override fun onSyncOfflineMessageStatus(syncMsgType: Int, syncMsgStatus: Int) {
        KyLog.i("ImSdkManager","onSyncOfflineMessageStatus syncMsgType:$syncMsgType syncMsgStatus:$syncMsgStatus")
        // Only syncMsgType 0 drives timing and reports. Status 0 stamps the start time, status 1
        // reports a failure event, and status 2 stamps the end and reports slow syncs. Any other
        // type or status goes straight to the observer notification.
        if( syncMsgType == 0 && syncMsgStatus == 0 ){
            // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not
            // affect the measured duration.
            ImSdkManager.startSyncMsgTime = SystemClock.elapsedRealtime()
        } else if( syncMsgType == 0 && syncMsgStatus == 1 ){
            PluginService.getService(IImKitService::class.java).logReports("im_msg_sync_failed",syncMsgStatus)
        } else if( syncMsgType == 0 && syncMsgStatus == 2 ){
            ImSdkManager.endSyncMsgTime = SystemClock.elapsedRealtime()
            // For example, a start of 10,000 ms and an end of 13,500 ms give 3,500 ms, which
            // passes the 2,000 ms check and is reported. A 1,800 ms sync would not be reported.
            val time = ImSdkManager.endSyncMsgTime - ImSdkManager.startSyncMsgTime
            if (time > 2000) {// only report syncs slower than 2 seconds
                // toInt keeps only the low 32 bits, so the duration is reported exactly only when
                // it is below Int.MAX_VALUE milliseconds.
                PluginService.getService(IImKitService::class.java).logReports("im_msg_sync_time",(time).toInt())
            }
        }
        // Observers are told of every sync status, including the ones this method neither times
        // nor reports.
        ImSdkManager.onMessageObservable.onSyncOfflineMessageStatus(syncMsgType,syncMsgStatus)
    }

    override fun onRecvMessages(
        sessionId: Long,
        sessionType: Int,
        messages: List<Message>?,
        isOffMessage: Boolean
    ) {
        KyLog.i("ImSdkManager","onRecvMessages sessionType:$sessionType sessionId:" +
                "$sessionId, message size: ${messages?.size}, isOffMessage: $isOffMessage")
        // Messages are converted one by one in SDK order. A null list yields an empty list, and
        // observers are still notified.
        val imMessages: MutableList<ImMessage> = ArrayList()
        messages?.forEach { message ->
            val imMessage = ImMessage(message)
            KyLog.i("ImSdkManager","onRecvMessages $sessionId, msgId: ${imMessage.messageId}," +
                    " msgType: ${imMessage.msgType}, msgStatus: ${imMessage.msgStatus}, " +
                    "ackStatus: ${imMessage.ackStatus}, sendTime: ${imMessage.sendTime}, unreadRule: ${imMessage.unreadRule}" +
                    ", isRead: ${imMessage.isReaded}, message.convoRefreshRule: ${imMessage.convoRefreshRule}")
            imMessages.add(imMessage)
        }
        ImSdkManager.onMessageObservable.notifyOnRecvMessagesChanged(
            sessionId,
            sessionType,
            imMessages,
            isOffMessage
        )
    }

    override fun onSendMessageStatus(message: Message?) {
        Log.i("ImSdkManager","onSendMessageStatus: ${message?.messageId}, status: ${message?.msgStatus}")
        // A null message is published as null rather than skipped.
        ImSdkManager.onMessageObservable.notifyOnSendMessageStatusChanged(message?.let { ImMessage(it) })
    }

    override fun onRecvP2PReadReceipt(readReceiptInfo: ReadReceiptInfo) {
        Log.i("ImSdkManager","readReceiptInfo: ${GsonUtils.toJson(readReceiptInfo)}")
        // The single P2P receipt is published as a one-element mutable list.
        ImSdkManager.onMessageObservable.notifyOnRecvP2PReadReceiptChanged(mutableListOf(readReceiptInfo))
    }

    override fun onRecvGroupMessageReadReceipt(readReceiptInfos: MutableList<ReadReceiptInfo>?) {
        Log.i("ImSdkManager","onRecvGroupMessageReadReceipt: ${readReceiptInfos?.size}")
        // The group receipt list, which may be null, is passed on as received.
        ImSdkManager.onMessageObservable.notifyOnRecvGroupMessageReadReceiptChanged(readReceiptInfos)
    }

    override fun onRecvMessageRevoked(revokeInfo: RevokedInfo?) {
        Log.i("ImSdkManager","onRecvMessageRevoked: ${revokeInfo?.messageId}, revokeId: ${revokeInfo?.revokerID}, revokeTime: ${revokeInfo?.revokeTime}")
        ImSdkManager.onMessageObservable.notifyOnRecvMessageRevoked(revokeInfo)
    }

    override fun onRecvMessageReaded(
        sessionId: Long,
        sessionType: Int,
        messages: MutableList<Long>?,
        ack_status: Int,
        isOffMessage: Boolean
    ) {
        Log.d("ImSdkManager","onRecvMessageReaded, sessionId: $sessionId, sessionType: $sessionType, ack_status: $ack_status, isOffMessage: $isOffMessage")
        // Read notifications go to messageReadedObservable, not onMessageObservable, so
        // subscribers of one do not see the other's events.
        ImSdkManager.messageReadedObservable.notifyReadedChanged(sessionId,sessionType,messages,ack_status,isOffMessage)
    }

    override fun onUpdateMsgs(
        sessionId: Long,
        sessionType: Int,
        messages: MutableList<Message>?,
        isOffMessage: Boolean
    ) {
        Log.i("ImSdkManager","onUpdateMsgs, sessionId: $sessionId, sessionType: $sessionType, message size:${messages?.size}, isOffMessage: $isOffMessage")
        // map builds a new list of ImMessage. A null input stays null here, unlike onRecvMessages,
        // which sends an empty list.
        ImSdkManager.onMessageObservable.notifyOnUpdateMessages(sessionId, sessionType, messages?.map { ImMessage(it) }?.toMutableList(), isOffMessage)
    }

    override fun onCollapseMsgDeleted(
        sessionId: Long,
        sessionType: Int,
        startTime: Long,
        endTime: Long,
        endSeqId: Long,
        isOffMessage: Boolean
    ) {
        // endSeqId is not forwarded. Observers get only the session, the time range and the
        // offline flag.
        ImSdkManager.onMessageObservable.notifyOnCollapseMsgDeleted(sessionId, sessionType, startTime, endTime, isOffMessage)
    }

    override fun onUploadAttachmentProgress(
        sessionId: Long,
        sessionType: Int,
        msgClientId: String,
        percent: Double
    ) {
        // Progress is forwarded with the client message id and percent exactly as the SDK gives
        // them, with no range check.
        ImSdkManager.onMessageObservable.notifyOnUploadAttachmentProgressChanged(sessionId,sessionType,msgClientId,percent)
    }

    override fun onRecvCheckTypingNotice(
        sendId: Long,
        recvId: Long,
        sendTime: Long,
        typ_on: Int
    ) {
        KyLog.i("ImSdkManager","onRecvCheckTypingNotice: sendId: $sendId, recvId: $recvId, sendTime: $sendTime, typ_on: $typ_on")
        // The typing notice is forwarded unchanged, typ_on included.
        ImSdkManager.onMessageObservable.onRecvCheckTypingNotice(sendId, recvId, sendTime, typ_on)
    }
}
