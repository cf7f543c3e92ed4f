/*
 * Prepares an outgoing chat message and hands it to ImSdkManager.sendMsg. The three-argument
 * sendMsg runs RepeatMsgHelper's repeat check for every session type except 0 and then falls into
 * the two-argument sendMsg. That overload sets the push rule, builds the notification text, title
 * and avatar into a PushBean, and stores it on the message as JSON. For session type 0 it may also
 * save the peer as a VIP temporary friend before sending. Session type 0 takes the sender's name
 * and head; other types take the group name and head from TeamUtils.
 */
package com.sysarix.kuasheng.im.data

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.model.PushBean
import com.sysarix.kuasheng.im.ui.chat.helper.RepeatMsgHelper
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getPushContent
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.router.PluginService

/**
 * <pre>
 *     desc   : 发送消息管理
 * </pre>
 */
object SendMsgManager {
    private const val TAG = "SendMsgManager"

    /**
     * For non-zero session types the message is sent only if RepeatMsgHelper calls the trailing
     * lambda. Whether and when that happens is up to the helper.
     */
    fun sendMsg(msg: Message, isForwardMode: Boolean = false, callback: Callback<Message>?) {
        // sessionType 为 0 的会话直接发送，其余先做重复消息检查
        if (msg.sessionType != 0) {
            RepeatMsgHelper.checkRepeatMsg(
                listOf(ImMessage(msg)), null, isForwardMode
            ) { sendMsg(msg, callback) }
        } else {
            sendMsg(msg, callback)
        }
    }

    /**
     * Calling this overload directly skips the repeat-message check. It always ends by passing the
     * message and callback to ImSdkManager.sendMsg.
     */
    fun sendMsg(msg: Message, callback: Callback<Message>?) {
        // The push rule is set on every message, before the push content is built.
        msg.setPushRule(1)
        val content = if (msg.sessionType == 0) {
            var pushContent = getPushContent(
                msg.msgStatus, msg.msgType, msg.sendId,
                ImMessage(msg).content
            )
            // Long text keeps its first 100 characters and gets "..." appended, so a 150-character
            // text becomes 103 characters.
            if (pushContent.length > 100) {
                pushContent = StringUtils.substring(pushContent, 0, 100) + "..."
            }
            // This check runs after truncation, so an urge message always replaces whatever text
            // was built with the fixed urge phrase.
            if (MessageUtils.isUrgeMsgForSend(ImMessage(msg))) {
                //判断消息是否为催办消息
                pushContent = "向您发起了催办"
            }
            KyLog.i(TAG, "push content:$pushContent")
            pushContent
        } else {
            // The sender's name becomes the prefix of the group notification text.
            val name = UserUtils.getUserName(msg.sendId)

            var pushContent = getPushContent(
                msg.msgStatus, msg.msgType, msg.sendId,
                ImMessage(msg).content
            )
            if (pushContent.length > 100) {
                pushContent = StringUtils.substring(pushContent, 0, 100) + "..."
            }
            KyLog.i(TAG, "push content:$pushContent")
            val namedContent = name + ":" + pushContent
            // The text becomes "name:content", for example "A:hi". The generic new-message text is
            // left without a name prefix.
            if (pushContent != "您有一条新消息") namedContent else pushContent

        }
        // The arguments are title, content and head. The title is the group name for non-zero
        // session types and the sender's name for type 0. The head is chosen the other way round.
        val bean = PushBean(if (msg.sessionType != 0) TeamUtils.getGroupNameOnly(msg.sessionId) else UserUtils.getUserName(msg.sendId),
            content, if (msg.sessionType == 0) UserUtils.getUserHead(msg.sendId) else TeamUtils.getGroupHead(
                msg.sessionId))
        msg.setPushContent(GsonUtils.toJson(bean))
        if (msg.sessionType == 0) {
            // Only session type 0 reaches here, and its sessionId is used as the user id to look
            // up.
            vipTemporaryFriendSave(msg.sessionId)
        }
        ImSdkManager.sendMsg(msg, callback)
    }

    /**
     * Does nothing when the user service is missing, the user is not VIP, or id is null. Otherwise
     * it fetches the user asynchronously and saves the returned accountId through IContactService.
     */
    private fun vipTemporaryFriendSave(id: Long?) {
        //VIP 临时好友
        val userService = PluginService.getService(IUserService::class.java)
        if (userService != null && userService.isVip) {
            id?.let {
                UserUtils.getUserAsync(it, object : RequestCallback {
                    override fun onSuccess(param: Any?) {
                        if (param != null) {
                            // Assumes a successful lookup always returns an ImUserInfo; a null
                            // result is skipped.
                            val accountId = (param as ImUserInfo).userInfo.accountId
                            val contactService =
                                PluginService.getService(IContactService::class.java)
                            contactService.friendTemporarySave(accountId)
                        }
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                    }

                })
            }
        }
    }
}
