/*
 * Scrolls the list to the bottom once, then cancels the passed scope, which ends the coroutine
 * that ran it.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// 滚动到最底部
internal class ScrollToBottomOnce(private val fragment: MessageFragment) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        fragment.performScrollToBottom()
        coroutineScope.cancel()
    }
}
