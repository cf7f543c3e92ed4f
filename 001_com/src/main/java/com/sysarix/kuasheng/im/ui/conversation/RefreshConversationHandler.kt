/*
 * A refresh callback that ignores its Long argument and redraws every adapter row. It does nothing
 * when the adapter is null.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.common.kit.log.KyLog

class RefreshConversationHandler(private val fragment: ConversationFragment) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        KyLog.d("ConversationFragment", "FlowBusConstant.REFRESH_CONVERSATION")
        fragment.conversationAdapter?.notifyDataSetChanged()
    }

}
