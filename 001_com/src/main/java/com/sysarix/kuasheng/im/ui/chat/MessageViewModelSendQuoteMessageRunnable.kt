/*
 * Builds a quote message for the view model's current session from quoteContent, the quoted
 * message in the shared reference and the mentioned user ids, then sends it. run expects the
 * reference to be filled already, as MessageViewModelSendQuoteMessage1 does before running its
 * task.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlin.jvm.internal.Ref

/**
 * Builds and sends a quote message referring to the quoted message.
 * Target type: Runnable
 */
class MessageViewModelSendQuoteMessageRunnable(
    private val quoteMessage: Ref.ObjectRef<ImMessage>,
    private val model: MessageViewModel,
    private val quoteContent: String,
    private val userIds: LongArray,
    private val onSuccess: (ImMessage) -> Unit,
) : Runnable {
    override fun run() {
        quoteMessage.element.restoreContent()
        val msg = ImSdkManager.createQuoteMessage(
                sessionId = model.mSessionId,
                sessionType = model.mSessionType,
                text = model.getQuote(quoteContent),
                message = quoteMessage.element.message,
                atUserIds = userIds
            ).apply {
                model.setAtLabel(this, userIds)
            }
        // A quoted rule of 1 wins; otherwise the view model's rule applies, so a quoted rule of 0
        // with a model rule of 2 gives 2.
        if (quoteMessage.element.sendRule == 1){
            msg.sendRule = 1// 以被引用消息的发送规则为准
        }else{
            msg.sendRule = model.sendRule
        }
        model.sendMsg(
            msg = msg,
            onSuccess = onSuccess
        )
        quoteMessage.element.convertString()
    }
}
