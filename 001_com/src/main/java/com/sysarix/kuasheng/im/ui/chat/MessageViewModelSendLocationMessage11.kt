/*
 * Collects session data from a flow and, for each SessionData emitted, sends one location message
 * through MessageViewModel.sendMsg, built from the held LocationElem's longitude, latitude and
 * description.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.LocationElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a location message once the session data is available.
 * Target type: FlowCollector<MessageViewModel.SessionData>
 */
internal class MessageViewModelSendLocationMessage11(
    private val locationElem: LocationElem,
    private val model: MessageViewModel,
) : FlowCollector<MessageViewModel.SessionData> {
    override suspend fun emit(value: MessageViewModel.SessionData) {
        // The first two components of SessionData give the target session id and type.
        val (sessionId, sessionType) = value
        KyLog.et("MessageViewModel", "sendLocationMessage: sessionId = $sessionId $sessionType")
        model.sendMsg(
            ImSdkManager.createLocationMessage(
                sessionId,
                sessionType,
                locationElem.longitude,
                locationElem.latitude,
                locationElem.description
            )
        )
    }
}
