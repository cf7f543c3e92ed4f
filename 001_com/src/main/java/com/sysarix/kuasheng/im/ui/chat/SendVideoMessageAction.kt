package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

/**
 * Sends a video into the session it is invoked with. The element is fixed at construction, so one
 * action always sends the same video.
 */
private class SendVideoMessageAction(
    private val videoElem: VideoElem,
    private val model: MessageViewModel
) : (Long, Int) -> Unit {

    override fun invoke(sessionId: Long, sessionType: Int) {
        KyLog.et("MessageViewModel", "sendVideoMessage: sessionId = $sessionId $sessionType")
        // The message is created for the given session first. Sending is left to the model's
        // sendMsg.
        val message = ImSdkManager.createVideoMessage(
            sessionId, sessionType,
            videoElem,
        )
        model.sendMsg(message)
    }
}
