/*
 * Adds the given messages to the collection. A single message is added as it is, while several are
 * packed into one merged-record message. The merged message carries a title naming the peer or the
 * group, a preview of sender and label lines, and the ids of all the originals. It is then wrapped
 * and collected.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getLabel
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.isSelf

internal class CollectMergeMessageTask(
    private val imMessages: List<ImMessage>,
    private val sessionId: Long, private val sessionType: Int
) {
    /**
     * 合并收藏消息
     */
    fun run() {
        // Only exactly one message skips the merge; an empty list reaches the else branch, where
        // first() throws NoSuchElementException.
        if (imMessages.size == 1) {
            CollectProviderManager.addCollect(imMessages[0])
        } else {
            // If any message has session type 0, the title names the current user and the peer
            // from the first message's session id. Otherwise it names the group of the first
            // message.
            val isNoContain = imMessages.any { it.sessionType == 0 }
            val title = if (isNoContain) {
                String.format(
                    CommonHelper.getString(R.string.chat_record_title), getMyUserName(),
                    UserUtils.getUserName(imMessages.first().sessionId)
                )
            } else {
                String.format(
                    CommonHelper.getString(R.string.team_chat_record_title), TeamUtils.getGroupName(
                        imMessages.first().sessionId
                    )
                )
            }
            // Each preview line is the sender's name, or the current user's own name for messages
            // they sent, followed by the label that getLabel derives from status, type, sender and
            // content.
            val summary = imMessages.map {
                "${if (it.isSelf) getMyUserName() else UserUtils.getUserName(it.sendId)}：" +
                        getLabel(it.msgStatus, it.msgType, it.sendId, it.content)
            }
            val max = if (summary.size > 3) summary.subList(0, 4) else summary
            // The merged message is addressed to the session passed in, while the first message's
            // session id and type record where the originals came from.
            val message = ImSdkManager.createMergerMessage(
                sessionId, sessionType, ImSdkManager.loginUserId, title, max.toTypedArray(),
                imMessages.map {
                    it.messageId
                }.toLongArray(), imMessages.first().sessionId, imMessages.first().sessionType
            )
            KyLog.et(
                "MessageViewModel",
                "collectMergeMessage: ${message.content}"
            )
            // The SDK message is wrapped in ImMessage so that it is collected through the same
            // call as the single-message path.
            CollectProviderManager.addCollect(ImMessage(message))
        }
    }

}
