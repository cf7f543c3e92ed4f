package com.tencent.wemeet.module.chat.view

import android.widget.TextView
import com.tencent.wemeet.module.provider.InMeetingBulletProvider
import com.tencent.wemeet.sdk.view.setVisible

/**
 * The bullet input's "send to" bar: shows the chat target and the private-chat hint the core
 * hands the target view, and closes the input once chat is forbidden (as the chat panel's bar does).
 */
class PrivateChatBarListener(
    private val userName: SelectUserNameView,
    private val userDetail: TextView,
    private val bullet: InMeetingBulletProvider
) : SelectUserNameView.Callback {
    override fun onUpdateChatTargetLabel(name: String) {
        userName.text = name
    }

    override fun onUpdatePrivateChatState(open: Boolean) {
        userDetail.setVisible(open)
    }

    override fun onUpdatePrivateChatHint(hint: String) {
        userDetail.text = hint
    }

    override fun onForbidChat() {
        bullet.forceHideInputLayout()
    }
}
