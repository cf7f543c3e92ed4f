/*
 * Turns each scrollToBottom emission from the view model into a scroll that waits for the fragment
 * to be resumed.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.collectLatest

// 滚动到最底部
internal class ScrollToBottomCollector(private val fragment: MessageFragment) {
    suspend fun collect() {
        fragment.viewModel.scrollToBottom.collectLatest {
            ScrollToBottomWhenResumed(fragment).invoke(it)
        }
    }
}
