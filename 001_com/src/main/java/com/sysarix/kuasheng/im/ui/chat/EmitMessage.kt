/*
 * Emits a message batch to newMessage when it matches the view model's session.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage

internal suspend fun emitMessage(messages: List<ImMessage>?, viewModel: MessageViewModel) {
    messages?.let {
        // Null or empty lists stop here; only the first message's session is checked.
        val sessionMessage = messages.firstOrNull() ?: return@let
        if (sessionMessage.sessionId == viewModel.mSessionId) {
            viewModel.newMessage.emit(messages)
        }
    }
}
