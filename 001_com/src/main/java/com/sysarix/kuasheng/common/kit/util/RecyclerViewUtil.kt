package com.sysarix.kuasheng.common.kit.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * RecyclerView helpers.
 */
object RecyclerViewUtil {

    /** Turns off the default item animations, so changed rows do not flash. */
    @JvmStatic
    fun closeDefaultAnimator(recyclerView: RecyclerView?) {
        val animator = recyclerView?.itemAnimator ?: return
        animator.addDuration = 0
        animator.changeDuration = 0
        animator.moveDuration = 0
        animator.removeDuration = 0
        (animator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /** Scrolls so that [position] is the first visible row (or as near as the list allows). */
    @JvmStatic
    fun moveToPosition(recyclerView: RecyclerView?, position: Int) {
        if (recyclerView == null || position < 0) return
        val lm = recyclerView.layoutManager
        if (lm is LinearLayoutManager) {
            lm.scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }
}
