/*
 * Collects session data and copies its id and type onto the panel. The mention picker reads those
 * fields when it opens.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SessionDataCollector(
    private val panel: MessageInputPanel,
) : FlowCollector<MessageViewModel.SessionData> {
    override suspend fun emit(sessionData: MessageViewModel.SessionData) {
        val (sessionId, sessionType) = sessionData
        panel.sessionId = sessionId
        panel.sessionType = sessionType
    }
}
