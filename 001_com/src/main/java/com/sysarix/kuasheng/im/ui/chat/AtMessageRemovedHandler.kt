/*
 * Removes a deleted message from the fragment's @-mention list and hides the @ panel once that
 * list is empty.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 清理@消息列表
 */
internal class AtMessageRemovedHandler(private val fragment: MessageFragment) : Function1<Long, Unit> {
    override fun invoke(messageId: Long) {
        if (fragment.atMessages.isNullOrEmpty()) return
        fragment.atMessages?.let {
            val pos = it.indexOfFirst { msg -> msg.messageId == messageId }
            if (pos != -1) {
                it.removeAt(pos)
            }
            // This check runs after the removal, so removing the last entry hides the panel.
            if (it.isEmpty()) {
                fragment.dismissPanel(fragment.binding.llAtMessagePanel)
            }
        }
    }
}
