/*
 * Launches, in the fragment's lifecycleScope, a scroll to the bottom that waits until the fragment
 * is resumed, and returns without waiting for the scroll.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.lifecycleScope

// 滚动到最底部
internal class ScrollToBottomWhenResumed(private val fragment: MessageFragment) {
    suspend operator fun invoke(unit: Unit) {
        fragment.lifecycleScope.launchWhenResumed {
            ScrollToBottomOnce(fragment).invoke(this@launchWhenResumed)
        }
    }
}
