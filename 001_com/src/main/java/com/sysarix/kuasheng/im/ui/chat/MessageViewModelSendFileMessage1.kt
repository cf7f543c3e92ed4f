package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

/**
 * Builds and sends a file message for the given session.
 * Target type: (Long, Int) -> Unit
 */
internal class MessageViewModelSendFileMessage1(
    private val fileEle: FileElem,
    private val model: MessageViewModel,
) : Function2<Long, Int, Unit> {
    /**
     * The log tag says location, but this path sends the stored file element unchanged.
     */
    override fun invoke(sendId: Long, destType: Int) {
        KyLog.et("MessageViewModel", "sendLocationMessage: sessionId = $sendId $destType")
        model.sendMsg(ImSdkManager.createFileMessage(sendId, destType, fileEle))
    }
}
