/*
 * Gatekeeps a send. Messages of types 0, 9 and 103 are first checked by RepeatMsgHelper against
 * the view model's current totalList, with forward mode taken into account, and reach sendMsg only
 * from its callback. Every other type is sent straight away.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.helper.RepeatMsgHelper
import com.sysarix.kuasheng.im.utils.getMsgType

/**
 * Sends a message, checking types 0, 9 and 103 for repeats first.
 * Target type: () -> Unit
 */
internal class MessageViewModelSendMsg1(
    private val msg: Message,
    private val model: MessageViewModel,
    private val isForwardMode: Boolean,
    private val isSpecialMessage: Boolean,
    private val onFail: (() -> Unit)?,
    private val onSuccess: ((ImMessage) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        val imMessage = ImMessage(msg)
        // For example, a type 9 message waits for the repeat check, while a type 5 message is sent
        // at once.
        if (imMessage.getMsgType() in 
            listOf(0, 9, 103)) {
            // 发送前检查重复
            RepeatMsgHelper.checkRepeatMsg(
                listOf(ImMessage(msg)),
                model.totalList.value, isForwardMode
            ) {// 不重复则发送
                model.sendMsg(isSpecialMessage, msg, onFail, onSuccess)
            }
        } else model.sendMsg(isSpecialMessage, msg, onFail, onSuccess)
    }
}
