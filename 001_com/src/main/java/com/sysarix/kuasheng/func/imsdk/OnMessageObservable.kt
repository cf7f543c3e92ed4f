/*
 * Fans message events out to registered observers synchronously: every notify method holds the
 * instance lock and calls each observer on the caller's own thread, with no hop to the main
 * looper. Unlike the other observables, registration skips an observer that is already present.
 * The lock stays held through all callbacks, so another thread calling registerObserver or any
 * notify waits until dispatch ends. An exception thrown by one observer skips the rest and reaches
 * the caller.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

class OnMessageObservable {
    /**
     * Guarded by the instance lock and read only through snapshots taken by toList().
     */
    private val observers = mutableListOf<OnMessageObserver>()

    @Synchronized
    fun registerObserver(observer: OnMessageObserver?, register: Boolean) {
        observer ?: return

        if (register) {
            // Equality decides what counts as a duplicate, so one instance stays listed once
            // however often it registers.
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        } else {
            observers.remove(observer)
        }
    }

    /**
     * 处理离线消息的状态
     */
    @Synchronized
    fun onSyncOfflineMessageStatus(syncMsgType:Int,syncMsgStatus:Int){
        // Despite its observer-style name, this is a dispatcher, like onRecvCheckTypingNotice
        // further down.
        observers.toList().forEach {
            it.onSyncOfflineMessageStatus(syncMsgType,syncMsgStatus)
        }
    }

    @Synchronized
    fun notifyOnRecvMessagesChanged(sessionId: Long, sessionType: Int, message: List<ImMessage>?, isOffMessage: Boolean) {
        // Iterating a snapshot lets an observer register or unregister from inside its
        // callback on this thread.
        observers.toList().forEach {
            it.onRecvMessages(sessionId, sessionType, message, isOffMessage)
        }
    }

    @Synchronized
    fun notifyOnSendMessageStatusChanged(message: ImMessage?) {
        observers.toList().forEach {
            it.onSendMessageStatus(message)
        }
    }

    @Synchronized
    fun notifyOnRecvP2PReadReceiptChanged(list: List<ReadReceiptInfo>?) {
        observers.toList().forEach {
            it.onRecvP2PReadReceipt(list)
        }
    }

    @Synchronized
    fun notifyOnRecvGroupMessageReadReceiptChanged(list: List<ReadReceiptInfo>?) {
        observers.toList().forEach {
            it.onRecvGroupMessageReadReceipt(list)
        }
    }

    @Synchronized
    fun notifyOnRecvMessageRevokedChanged(list: List<ReadReceiptInfo>?) {
        // The list argument selects the ReadReceiptInfo overload of onRecvMessageRevoked;
        // notifyOnRecvMessageRevoked below selects the RevokedInfo one.
        observers.toList().forEach {
            it.onRecvMessageRevoked(list)
        }
    }

    @Synchronized
    fun notifyOnUploadAttachmentChanged(msgClientId: String?, filePath: String?) {
        observers.toList().forEach {
            it.onUploadAttachment(msgClientId, filePath)
        }
    }

    @Synchronized
    fun notifyOnUploadAttachmentProgressChanged(sessionId: Long, sessionType: Int, msgClientId: String, percent: Double) {
        observers.toList().forEach {
            // percent is forwarded as given; no range is enforced here.
            it.onUploadAttachmentProgress(sessionId, sessionType, msgClientId, percent)
        }
    }

    @Synchronized
    fun notifyOnRecvMessageRevoked(revokedInfo: RevokedInfo?) {
        observers.toList().forEach {
            it.onRecvMessageRevoked(revokedInfo)
        }
    }

    @Synchronized
    fun notifyOnUpdateMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?, isOffMessage: Boolean) {
        observers.toList().forEach {
            it.onUpdateMessages(sessionId, sessionType, messages, isOffMessage)
        }
    }

    @Synchronized
    fun notifyOnCollapseMsgDeleted(sessionId: Long, sessionType: Int, startTime: Long, endTime: Long, isOffMessage: Boolean) {
        // startTime and endTime are passed through without any ordering check.
        observers.toList().forEach {
            it.onCollapseMsgDeleted(sessionId, sessionType, startTime, endTime, isOffMessage)
        }
    }

    @Synchronized
    fun onRecvCheckTypingNotice(sendId:Long,recvId:Long,sendTime:Long,typ_on:Int){
        observers.toList().forEach {
            it.onRecvCheckTypingNotice(sendId, recvId, sendTime, typ_on)
        }
    }
}
