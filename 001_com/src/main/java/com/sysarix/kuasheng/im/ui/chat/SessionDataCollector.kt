/*
 * Collects session data by destructuring each value into its first two components and passing them
 * to the callback as session id and session type.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class SessionDataCollector(
    private val callback: (Long, Int) -> Unit
) : FlowCollector<MessageViewModel.SessionData> {
    override suspend fun emit(value: MessageViewModel.SessionData) {
        val (sessionId, sessionType) = value
        callback(sessionId, sessionType)
    }
}
