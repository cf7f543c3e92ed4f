/*
 * Emits null on the view model's delete-message flow, so it can only be called from a coroutine.
 */
package com.sysarix.kuasheng.im.ui.chat

internal class DeleteLocalMessageEmitter(private val model: MessageViewModel) {
    suspend fun emit() {
        model.deleteMessage.emit(null)
    }
}
