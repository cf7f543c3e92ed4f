/*
 * Receives the result of TeamDataCache.fetchGroupInfoList and resumes the coroutine suspended in
 * startRequestTeamConversationInf. As in the p2p callback, success sets the captured keys to 1,
 * while error sets every current key to 1 and resumes with an empty list.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TeamConversationInfoCallback(private val cancellableContinuation : CancellableContinuation<List<Long>>) : RequestCallback {
    // Keys flagged when this request was issued; later additions belong to a following batch.
    private val requestedKeys = ConversationNameInfoManager.teamSessionIds.keys.toList()
    override fun onError(code: Int, error: String?) {
    KyLog.i(ConversationNameInfoManager.TAG,"startRequestTeamConversationInf onerror sessionId: ${ConversationNameInfoManager.teamSessionIds.toString()}, error ${code}, ${error}")
    ConversationNameInfoManager.teamSessionIds.forEach {
            ConversationNameInfoManager.teamSessionIds[it.key] = 1
            }
    cancellableContinuation.resume(mutableListOf())
    }

    override fun onSuccess(data: Any?) {
        for (key in requestedKeys) {
            ConversationNameInfoManager.teamSessionIds[key] = 1
        }
        // The untyped data is cast to a list of ImGroupInfo and mapped to group ids, with a null
        // group becoming 0. Null data skips the mapping and resumes with an empty list.
        data?.let {
            (it as MutableList<ImGroupInfo?>).map { group ->
                group?.groupId ?: 0L
            }
        }.let {
            it?.let {
                KyLog.i(ConversationNameInfoManager.TAG,"startRequestTeamConversationInf success sessionId: ${it}")
                cancellableContinuation.resume(it)
            } ?: run {
                cancellableContinuation.resume(mutableListOf())
            }
        }
    }
}
