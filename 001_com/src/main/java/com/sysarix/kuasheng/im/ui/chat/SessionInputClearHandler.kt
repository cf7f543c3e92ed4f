/*
 * Clears the input panel text only when the event's session id equals the fragment's mSessionId.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 处理输入框
 */
internal class SessionInputClearHandler(private val fragment: MessageFragment) :
    Function1<Long, Unit> {
    override fun invoke(sessionId: Long) {
        if (sessionId == fragment.mSessionId) {
            fragment.binding.inputPanelFrameLayout.clearText()
        }
    }
}
