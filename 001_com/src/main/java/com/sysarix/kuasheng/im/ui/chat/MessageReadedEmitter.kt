/*
 * Carries a list of Long ids into the view model; run suspends, so it needs a coroutine.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * Emits to _messageReaded
 */
internal class MessageReadedEmitter(
    private val viewModel: MessageViewModel,
    private val messages: List<Long>
) {
    suspend fun run() {
        viewModel._messageReaded.emit(messages)
    }
}
