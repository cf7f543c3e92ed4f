/*
 * Handles the SDK lookup for a revoked message and emits the found messages through the view model
 * on the main thread, but only when the lookup matched.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * 描述：撤回消息查询结果的回调，首条消息与撤回信息一致时在主线程发出
 *
 */
internal class RevokedMessageCallback(
    private val info: RevokedInfo,
    private val model: MessageViewModel
) : (List<Message>) -> Unit {

    override fun invoke(findMsgs: List<Message>) {
        KyLog.et("MessageViewModel", "onRecvMessageRevoked: findMessageId = $findMsgs")
        // Only the first result is checked; on a match the whole list is emitted, and an empty
        // list or a mismatch emits nothing.
        if (findMsgs.isNotEmpty() && findMsgs.first().messageId == info.messageId) {
            CommonHelper.launchOnMain {
                model.emitMessage(findMsgs.map { ImMessage(it) })
            }
        }
    }
}
