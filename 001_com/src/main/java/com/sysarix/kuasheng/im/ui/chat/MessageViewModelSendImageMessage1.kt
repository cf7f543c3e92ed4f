package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

/**
 * Builds and sends an image message for the given session.
 * Target type: (Long, Int) -> Unit
 */
internal class MessageViewModelSendImageMessage1(
    private val imageElem: ImageElem,
    private val model: MessageViewModel,
) : Function2<Long, Int, Unit> {
    /**
     * The image element is sent as built, with no size check on this path.
     */
    override fun invoke(sendId: Long, destType: Int) {
        KyLog.et("MessageViewModel", "sendImageMessage: sessionId = $sendId $destType")
        model.sendMsg(ImSdkManager.createImageMessage(sendId, destType, imageElem))
    }
}
