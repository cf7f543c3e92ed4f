/*
 * Because it implements a plain no-argument function, invoking it only forwards to
 * dismissWebinarTrailTips.
 */
package com.tencent.wemeet.module.chat.activity

/**
 * 聊天设置开关变化时的回调, 关闭试用提示
 *
 */
internal class ChatSettingEnableChangedAction(private val userChatsView: UserChatsView) : () -> Unit {
    override fun invoke() {
        userChatsView.dismissWebinarTrailTips()
    }
}
