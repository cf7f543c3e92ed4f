package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlin.jvm.internal.Ref

/**
 * Stores the first loaded message as the quoted message and runs the send task.
 * Target type: (List<Message>) -> Unit
 */
internal class MessageViewModelSendQuoteMessage1(
    private val quoteMessage: Ref.ObjectRef<ImMessage>,
    private val task: Runnable,
) : Function1<List<Message>, Unit> {
    override fun invoke(result: List<Message>) {
        // An empty result leaves the quote unset and the task never runs.
        if (CommonHelper.notEmpty(result)) {
            // Only the first message is used; any others are ignored.
            quoteMessage.element = ImMessage(result.first())
            task.run()
        }
    }
}
