/*
 * Relays conversation events from the IM SDK to whatever listener is currently stored in
 * ImSdkManager.onConversationListener, logging some of them under the shared ImSdkManager tag.
 * Each event is forwarded only if that listener is non-null when it is read; otherwise the event
 * is dropped. Change, delete, config and remote-list events are forwarded on the SDK's calling
 * thread. The two sync-signal events are posted to the main dispatcher, so they reach the listener
 * later and asynchronously.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.OnConversationListener
import com.sysarix.kimlib.sdk.models.ConvUnreadCount
import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.Conversation
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ImSdkManager"

class ConversationListenerImpl : OnConversationListener {
    override fun onConversationChanged(
        conv: Conversation?,
        convUnread: ConvUnreadCount?,
        isOffConv: Boolean
    ) {
        ImSdkManager.onConversationListener?.onConversationChanged(conv, convUnread, isOffConv)
        KyLog.i(
            TAG,
            "onConversationChanged: sessionId: ${conv?.sessionId}, convUnread: ${convUnread?.totalUnreadCount}， isOffConv: $isOffConv"
        )
    }

    override fun onConversationDeleted(
        sessionId: Long,
        sessionType: Int,
        totalUnread: ConvUnreadCount?
    ) {
        ImSdkManager.onConversationListener?.onConversationDeleted(
            sessionId,
            sessionType,
            totalUnread
        )
    }

    override fun onConvoConfigChanged(sessionId: Long, sessionType: Int, config: ConverConfigData?) {
        ImSdkManager.onConversationListener?.onConvoConfigChanged(sessionId, sessionType, config)
    }

    override fun onRemoteConversationListFinish() {
        ImSdkManager.onConversationListener?.onRemoteConversationListFinish()
        KyLog.i(TAG, "onRemoteConversationListFinish")
    }

    override fun onStartSyncMsgSignal(syncScene: Int) {
        KyLog.i(TAG, "SyncMsgSignal onStartSyncMsgSignal syncScene: $syncScene")
        // A new main-thread scope is created for each signal, and the listener is read when the
        // coroutine runs rather than when the signal arrives, so a listener cleared in between
        // misses it.
        CoroutineScope(Dispatchers.Main).launch {
            ImSdkManager.onConversationListener?.onStartSyncMsgSignal(syncScene)
        }

    }

    override fun onFinishSyncMsgSignal() {
        KyLog.i(TAG, "SyncMsgSignal onFinishSyncMsgSignal")
        CoroutineScope(Dispatchers.Main).launch {
            ImSdkManager.onConversationListener?.onFinishSyncMsgSignal()
        }
    }

}
