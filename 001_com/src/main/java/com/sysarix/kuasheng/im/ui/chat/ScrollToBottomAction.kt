/*
 * Wraps fragment.performScrollToBottom as a no-argument function that can be passed around.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 恢复底部消息.
 */
internal class ScrollToBottomAction(private val fragment: MessageFragment) : () -> Unit {
    override fun invoke() {
        fragment.performScrollToBottom()
    }
}
