package com.sysarix.kuasheng.im.ui.chat

/**
 * Invokes the failure callback.
 * Target type: () -> Unit
 */
internal class MessageViewModelSendMsg2OnError11(
    private val onFail: () -> Unit,
) : Function0<Unit> {
    /**
     * Takes a non-null callback, so it always calls it.
     */
    override fun invoke() = onFail.invoke()
}
