/*
 * Renders a centered notice row for a recalled chat message. The revoker id is read from the
 * message's server extension JSON. For group sessions, that id, the sender and the revoker's local
 * role level pick a Chinese notice string; for one-to-one sessions only the sender's name is used.
 * The same ids and the message type decide whether the re-edit control is active. A click on that
 * control forwards the message to the hosting activity's MessageViewModel.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageNoticeItemBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.exceedMaxRevokeTimeFromConfig
import com.sysarix.kuasheng.im.utils.UserUtils

/**
 * 撤回消息
 */
class RevokeMessageProvider : BaseMsgViewHolder() {

    /**
     * Must not clash with the view types of other providers sharing the adapter.
     */
    override val itemViewType: Int = 11

    override fun contentResId(): Int {
        return R.layout.message_notice_item
    }

    override fun isMiddleItem(): Boolean = true

    override fun isNotSelect(): Boolean = true

    /**
     * Nothing is inflated here; bindContentView binds the layout itself.
     */
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {}
    override fun bindContentView() {

        val noticeHolder = MessageNoticeItemBinding.bind(baseViewHolder.getView<View>(R.id.notification_container))


        // Any missing key or parse failure in serverExt becomes 0, so a recall with no revoker
        // info never crashes the bind.
        val kotlin = runCatching {
            msgInfo.serverExt?.toJsonObj()
                ?.optJSONObject("revokedInfo")
                ?.optLong("revokerId") ?: 0L
        }
        val revokerId = kotlin.getOrDefault(0L)


        //群聊撤回
        if (msgInfo.sessionType != 0) {
            val PartyName = UserUtils.getUserName(revokerId)
            // If there is no local member record, the level is 0, so the owner and admin branches
            // are skipped.
            val roleLevel = ImSdkManager.getGroupMemberInfoFromLocal(msgInfo.sessionId, revokerId)?.roleLevel ?: 0
            val revoke = UserUtils.getUserName(msgInfo.sendId)

            // Example: revokerId 7, sendId 3, loginUserId 9, roleLevel 2 gives "管理员" + name of 7 +
            // "撤回了一条成员消息"; with sendId 9 it gives "您的消息被管理员撤回".
            val revokResult =
                // 发送消息和撤回是同一个人
                if (revokerId == msgInfo.sendId) {
                    // 自己撤回
                    if (revokerId == loginUserId) {
                        "您撤回了一条消息"
                    }
                    //其他人撤回
                    else PartyName + "撤回了一条消息"
                }
                // 发送人和撤回人不是同同一个人
                else {
                    //自己撤回别人的
                    if (revokerId == loginUserId) {
                        "您撤回了" + revoke + "的一条消息"
                    }
                    //群主撤回
                    else if (roleLevel == 1) {
                        //被撤回的我自己
                        if (msgInfo.sendId == loginUserId) {
                            "您的消息被群主撤回"
                        }
                        //群主撤回别人
                        else "群主" + PartyName + "撤回了一条成员消息"
                    }
                    //管理员撤回
                    else if (roleLevel == 2) {
                        //被撤回的我自己
                        if (msgInfo.sendId == loginUserId) {
                            "您的消息被管理员撤回"
                        }
                        //管理员撤回别人
                        else {
                            "管理员" + PartyName + "撤回了一条成员消息"
                        }
                    }
                    //非群主、管理员，超出撤回时限
                    else if (msgInfo.exceedMaxRevokeTimeFromConfig()) {
                        // A plain member past the time limit gets the same neutral text as a
                        // self-recall.
                        PartyName + "撤回了一条消息"
                    }
                    //非群主、管理员，未超出撤回时限
                    else {
                        revoke + "的消息被" + PartyName + "撤回"
                    }
                }



            noticeHolder.messageItemNotificationLabel.setText(revokResult)
        }
        // 单聊撤回处理
        else {
            // The local user is shown as "您"; for a received message the sender's name is looked
            // up.
            var name: String? = ""
            if (msgInfo.isReceivedMessage) {
                name = UserUtils.getUserName(msgInfo.sendId)
            } else name = "您"
            // A looked-up name containing "null" is blanked, leaving just "撤回了一条消息".
            name = if (name?.contains("null") == true) {
                ""
            } else {
                name
            }
            noticeHolder.messageItemNotificationLabel.text = name + "撤回了一条消息"
        }

        // False only when the local user both sent and recalled the message and msgType is 0 or 9.
        // Example: sendId = revokerId = loginUserId = 5 and msgType 0 gives false, so the edit
        // control is enabled.
        val isVisible =
            (msgInfo.sendId != loginUserId) || (msgInfo.sendId != revokerId) || (msgInfo.msgType != 0 && msgInfo.msgType != 9)


        // The block launches a coroutine on the context and collects clicks that carry msgInfo.
        noticeHolder.messageItemRevokeEdit.visible(!isVisible) {
            context.launch {
                noticeHolder.messageItemRevokeEdit.clicks(msgInfo).collect {
                    if (it != null) {
                        // Requires the context's lifecycle owner to be a ComponentActivity, so the
                        // activity-scoped MessageViewModel is shared with the chat screen.
                        val asLifecycleOwner = this@RevokeMessageProvider.context.asLifecycleOwner
                        val messageViewModel = (asLifecycleOwner as ComponentActivity).viewModels<MessageViewModel>().value
                        messageViewModel.revokeEdit.emit(it)
                    }
                }
            }
        }
        // Clears any long-click handler on the row, so a recall notice offers no long-press
        // actions.
        noticeHolder.root.setOnLongClickListener(null)
    }
}
