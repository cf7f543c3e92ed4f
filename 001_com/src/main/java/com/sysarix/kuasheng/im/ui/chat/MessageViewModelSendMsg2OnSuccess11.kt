package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * Passes the sent message to the success callback.
 * Target type: () -> Unit
 */
internal class MessageViewModelSendMsg2OnSuccess11(
    private val onSuccess: (ImMessage) -> Unit,
    private val msg: Message,
) : Function0<Unit> {
    /**
     * Wraps the original message, not a server result, before passing it on.
     */
    override fun invoke() = onSuccess.invoke(ImMessage(msg))
}
