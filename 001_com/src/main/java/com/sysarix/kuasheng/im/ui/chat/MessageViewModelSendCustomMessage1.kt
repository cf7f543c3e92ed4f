/*
 * Sends a custom message to the session supplied on invocation, using the data and extension of
 * the held CustomElem and tagging the message with label as its serverData.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.CustomElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

/**
 * Builds and sends a custom message for the given session.
 * Target type: (Long, Int) -> Unit
 */
internal class MessageViewModelSendCustomMessage1(
    private val customElem: CustomElem,
    private val model: MessageViewModel,
    private val label: String,
) : Function2<Long, Int, Unit> {
    override fun invoke(sendId: Long, destType: Int) {
        KyLog.et("MessageViewModel", "sendCustomMessage: sessionId = $sendId $destType")
        val msg = ImSdkManager.createCustomMessage(
            sendId,
            destType,
            customElem.data,
            customElem.extension
        ).apply {
            // The label travels in serverData, not in the element's data or extension.
            serverData = label
        }
        model.sendMsg(msg)
    }
}
