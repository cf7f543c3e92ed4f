/*
 * Receives the result of UserDataCache.fetchUsers and resumes the coroutine suspended in
 * startRequestP2PConversationInfo. On success it marks the keys captured at construction as
 * fetched (flag 1) and resumes with the returned user ids. On error it marks every key present at
 * that moment as 1 and resumes with an empty list, so startRequestP2PConversationInfo no longer
 * selects those ids.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class P2PConversationInfoCallback(private val cancellableContinuation : CancellableContinuation<List<Long>>) :
    Callback<List<UserInfo?>> {
    // Keys flagged when this request was issued; later additions belong to a following batch.
    private val requestedKeys = ConversationNameInfoManager.p2pSessionIds.keys.toList()
    override fun onError(code: Int, error: String?) {
        KyLog.i(ConversationNameInfoManager.TAG,"startRequestP2PConversationInfo onerror sessionId: ${ConversationNameInfoManager.p2pSessionIds.toString()}, error ${code}, ${error}")
        for (key in ConversationNameInfoManager.p2pSessionIds.keys) {
            ConversationNameInfoManager.p2pSessionIds[key] = 1
        }
        cancellableContinuation.resume(mutableListOf())
    }

    override fun onSuccess(data: List<UserInfo?>?) {
        for (key in requestedKeys) {
            ConversationNameInfoManager.p2pSessionIds[key] = 1
        }
        data?.let {
            // A null entry maps to 0, so the result keeps the input's size; for example, a user
            // with id 7 followed by null gives [7, 0].
            it.map { id ->
                id?.userId ?: 0L}.let { ids ->
                cancellableContinuation.resume(ids)
                KyLog.i(ConversationNameInfoManager.TAG,"startRequestP2PConversationInfo success sessionId: ${ids}")
            }
        } ?: run {
            KyLog.i(ConversationNameInfoManager.TAG,"startRequestP2PConversationInfo success sessionId is empty")
            cancellableContinuation.resume(mutableListOf())
        }
    }
}
