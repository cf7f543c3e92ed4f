/*
 * Opens the chat for a conversation item after a local-history check, routing to the IM service's
 * one-to-one or team session with the labelled message id.
 */
package com.sysarix.kuasheng.im.ui.conversation

import android.content.Context

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.module.api.IImKitService

private fun startChatting(item: ImConversation, status: Int?, imService: IImKitService, context: Context) {
    // A null status also fails the check below, so it counts as deleted and only shows the
    // warning.
    KyLog.i("ConversationFragment", "startChatting: ${item.sessionId}, ${item.sessionType}, ${item.labelMessageId}")
    // 检查本地是否删除了聊天记录
    if (status != 0) {
        // 已删除
        ToastUtil.showWarn("本地聊天记录已删除")
        return
    }
    // session type 0 is a one-to-one chat, anything else is a team chat
    if (item.sessionType == 0) {
        imService.startP2pSession(context, item.sessionId, item.labelMessageId)
    } else {
        imService.startTeamSession(context, item.sessionId, item.sessionType, item.labelMessageId)
    }
}
