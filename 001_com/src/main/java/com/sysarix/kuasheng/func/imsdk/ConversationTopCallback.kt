/*
 * Relays the SDK's Long result for a conversation pin request to a RequestCallback. Errors are
 * logged, and on success the log also records the session and the pin flag this callback was built
 * with.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * sessionId, sessionType and isTop appear only in the success log line and are not passed to the
 * RequestCallback.
 */
class ConversationTopCallback(
    private val callback: RequestCallback,
    private val sessionId: Long,
    private val sessionType: Int,
    private val isTop: Boolean
) : Callback<Long> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "setConversationTop onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Long?) {
        KyLog.i(
            "ImSdkManager",
            "setConversationTop onSuccess code:$data，sessionId:$sessionId, sessionType:$sessionType, isTop:$isTop"
        )
        callback.onSuccess(data)
    }
}
