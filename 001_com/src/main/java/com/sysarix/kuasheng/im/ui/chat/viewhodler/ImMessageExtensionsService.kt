package com.sysarix.kuasheng.im.ui.chat.viewhodler

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A message's local extension (localExt, kept by the IM core beside the message and never sent):
 * updateOrInsert stores the message's current localExt for its session and sequence id through
 * KimSDK.updateMessageLocalExt, and suspends until the core answers (true when it was stored).
 */
object ImMessageExtensionsService {
    private const val TAG = "ImMessageExtensionsService"

    suspend fun updateOrInsert(message: ImMessage): Boolean = suspendCancellableCoroutine { cont ->
        ImSdkManager.updateMessageLocalExt(
            message.sessionId,
            message.sessionType,
            message.convoSeqId,
            message.localExt,
            object : Callback<Int> {
                override fun onSuccess(data: Int?) {
                    if (cont.isActive) cont.resume(true)
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.i(TAG, "updateOrInsert ${message.messageId} failed: $code $error")
                    if (cont.isActive) cont.resume(false)
                }
            })
    }
}
