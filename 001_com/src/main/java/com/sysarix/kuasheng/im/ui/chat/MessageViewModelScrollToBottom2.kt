package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Creates the flow that signals a scroll to the bottom of the message list.
 * Target type: () -> MutableSharedFlow<Unit>
 */
internal object MessageViewModelScrollToBottom2 : kotlin.jvm.functions.Function0<MutableSharedFlow<Unit>> {
    /**
     * A new flow with no replay and no buffer, so emit suspends until collectors take it; a signal
     * sent with no collector is lost.
     */
    override fun invoke(): MutableSharedFlow<Unit> =
        MutableSharedFlow()
}
