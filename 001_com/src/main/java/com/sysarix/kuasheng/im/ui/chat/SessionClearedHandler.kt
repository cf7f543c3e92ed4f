/*
 * Empties the message list when the cleared session is the one this fragment shows; events for
 * other sessions are ignored.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 清理列表
 */
internal class SessionClearedHandler(private val fragment: MessageFragment) : Function1<Long, Unit> {
    override fun invoke(sessionId: Long) {
        // 同一个会话
        if (sessionId == fragment.mSessionId) {
            fragment.adapter?.setList(mutableListOf())
        }
    }
}
