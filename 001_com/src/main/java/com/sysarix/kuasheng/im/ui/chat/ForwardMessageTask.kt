/*
 * Forwards a list of chat messages into the session given by sessionId and sessionType, either one
 * by one or as a single merged chat-record message, then waits and invokes the optional callback.
 * Each source message has restoreContent called before its content or id is used, and
 * convertString called after the send request is made. Every outgoing message first passes through
 * viewModel.setForwardLabel and then viewModel.sendMsg, which receives onSuccess and onFail
 * unchanged. run suspends only in the final delay, so it must be called from a coroutine.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.getLabel
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import kotlinx.coroutines.delay

internal class ForwardMessageTask(
    private val forwardType: Int,
    private val imMessages: List<ImMessage>,
    private val sessionId: Long,
    private val sessionType: Int,
    private val viewModel: MessageViewModel,
    private val onSuccess: (ImMessage) -> Unit,
    private val onFail: () -> Unit,
    private val callback: (() -> Unit)?
) {
    suspend fun run() {
        // Types 1 and 3, or a single message, are forwarded one by one; type 2 is merged into one record
        if (forwardType == 1 || forwardType == 3 || imMessages.size == 1) {
            imMessages.forEach { message ->
                message?.let {
                    it.restoreContent()
                    // Message types 2 and 104 are not wrapped; a fixed text notice is created in
                    // their place, while every other type wraps the original message through
                    // createForwardMessage.
                    val forwardMessage = when (it.getMsgType()) {
                        2 -> {
                            ImSdkManager.createTextMessage(sessionId, sessionType, "[语音]语音消息内容不支持播放")
                        }

                        104 -> {
                            ImSdkManager.createTextMessage(sessionId, sessionType, "[群公告]群通知消息内容不支持转发")
                        }

                        else -> {
                            ImSdkManager.createForwardMessage(sessionId, sessionType, it.message)
                        }
                    }.apply {
                        // A source with sendRule 1 gives its forwarded copy sendRule 9; for any
                        // other value the created message keeps its own sendRule.
                        if (it.sendRule == 1) {
                            sendRule = 9
                        }
                    }
                    viewModel.setForwardLabel(forwardMessage, it)
                    // The second argument is always true, and the third is false only when
                    // forwardType is 3.
                    viewModel.sendMsg(
                        forwardMessage,
                        true,
                        forwardType != 3,
                        onSuccess,
                        onFail
                    )
                    it.convertString()
                }
            }
        } else if (forwardType == 2) {
            // The title uses two user names when any message has sessionType 0, otherwise the
            // group name of the first message's session; first() requires a non-empty list.
            val containsSelfSession =
                imMessages.any { message: ImMessage -> message.sessionType == 0 }
            val groupName = if (containsSelfSession) {
                CommonHelper.getString(R.string.chat_record_title)
                    .format(
                        getMyUserName(),
                        UserUtils.getUserName(imMessages.first().sessionId)
                    )
            } else {
                CommonHelper.getString(R.string.team_chat_record_title)
                    .format(TeamUtils.getGroupName(imMessages.first().sessionId))
            }
            // Each preview line is the sender name, a full-width colon, then the label cut to 100
            // characters, so a 150-character label keeps its first 100; more than three lines are
            // cut to the first four, so 10 messages give 4 lines and 3 messages give 3.
            val forwardList = imMessages.map { message ->
                StringBuilder("${
                    CommonHelper.condition(
                        message.isSelf,
                        getMyUserName(),
                        UserUtils.getUserName(message.sendId)
                    )
                }：").apply {
                    val label = getLabel(
                        message.msgStatus,
                        message.msgType,
                        message.sendId,
                        message.content
                    )
                    val content = if (label.length > 100) label.substring(0, 100) else label
                    append(content)
                }.toString()
            }.toTypedArray().let { array ->
                if (array.size > 3) array.toList().subList(0, 4) else array.toList()
            }
            // The merged record carries every source message id, not just the previewed ones, plus
            // the first message's session id and type as its origin.
            val forwardMessage = ImSdkManager.createMergerMessage(
                sessionId,
                sessionType,
                ImSdkManager.getLoginUserId(),
                groupName,
                forwardList.toTypedArray(),
                imMessages.map {
                    it.restoreContent()
                    it.messageId
                }.toLongArray(),
                imMessages.first().sessionId,
                imMessages.first().sessionType
            ).apply {
                // The merged record gets sendRule 9 if even one source message has sendRule 1.
                if (imMessages.any { message: ImMessage -> message.sendRule == 1 }) {
                    sendRule = 9
                }
            }
            KyLog.et("MessageViewModel", "forwardMessage: ${forwardMessage.content}")
            viewModel.setForwardLabel(forwardMessage)
            // The merged record is itself wrapped in a forward message, and only that wrapper is
            // sent.
            val outForward = ImSdkManager.createForwardMessage(sessionId, sessionType, forwardMessage)
            viewModel.sendMsg(
                outForward,
                true,
                forwardType != 3,
                onSuccess,
                onFail
            )
            imMessages.forEach { it.convertString() }
        }
        // Both branches end here: the wait is 50 ms when the target is the view model's current
        // session, otherwise 1000 ms, and then the callback runs.
        delay(CommonHelper.condition(sessionId == viewModel.mSessionId, 50L, 1000L) as Long)
        callback?.invoke()
    }
}
