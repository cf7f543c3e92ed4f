package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * Sends the message after the repeat check has passed.
 * Target type: () -> Unit
 */
internal class MessageViewModelSendMsg11(
    private val model: MessageViewModel,
    private val isSpecialMessage: Boolean,
    private val msg: Message,
    private val onFail: (() -> Unit)?,
    private val onSuccess: ((ImMessage) -> Unit)?,
) : Function0<Unit> {
    /**
     * Called only once the repeat check reports no duplicate, with the same arguments as the
     * direct path.
     */
    override fun invoke() {
        model.sendMsg(isSpecialMessage, msg, onFail, onSuccess)
    }
}
