package com.sysarix.kuasheng.im.ui.chat

/**
 * Invokes the failure callback if one is set.
 * Target type: () -> Unit
 */
internal class MessageViewModelSendMsg2OnError2(
    private val onFail: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when no callback was given.
        onFail?.invoke()
    }
}
