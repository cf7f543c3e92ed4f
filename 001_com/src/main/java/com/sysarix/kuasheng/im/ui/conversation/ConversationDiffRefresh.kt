/*
 * Applies a new conversation list to the fragment's adapter. The diff is computed on the
 * dispatcher that calls refresh, and only the adapter updates switch to the main thread.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConversationDiffRefresh(
    private val conversations: List<ImConversation>,
    private val fragment: ConversationFragment
) {
    suspend fun refresh() {
        try {
            KyLog.i("ConversationFragment", "diffRefresh size:" + conversations.size)
            // This runs on the caller's dispatcher, so a background caller keeps diff work off the
            // main thread.
            val diffResult = fragment.viewModel.createDiffResult(conversations)
            withContext(Dispatchers.Main) {
                fragment.conversationAdapter?.setDiffNewData(diffResult, conversations.toMutableList())
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                fragment.conversationAdapter?.setList(conversations)
            }
            KyLog.i("ConversationFragment", "如果异常，直接使用setList兜底")
        }
    }
}
