/*
 * Snaps a vertical list back into alignment after scrolling stops, but only near the top. If the
 * first visible item is only partly shown, the last scroll direction picks the target, and a
 * SnappyScroller smooth-scrolls it to the top edge.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SnappyScrollLogic(
    context: Context,
    private val layoutManagerCasted: LinearLayoutManager
) {

    private val smoothScroller: SnappyScroller = SnappyScroller(context)

    fun onScrollStateIdle(lastDy: Int) {
        val firstVisibleItemPosition = layoutManagerCasted.findFirstVisibleItemPosition()
        val firstCompletelyVisibleItemPosition =
            layoutManagerCasted.findFirstCompletelyVisibleItemPosition()
        // An empty list returns the same no-position value for both calls, so it is skipped here,
        // as is a list whose top item is already fully shown.
        if (firstVisibleItemPosition != firstCompletelyVisibleItemPosition) {
            // 只需要检测位置0和1。
            if (firstVisibleItemPosition <= 1) {
                // Positive dy means the last scroll moved toward later items, so the list snaps
                // forward. For example, with first visible 0, first completely visible 1 and
                // lastDy 12, the target is 1. A negative dy snaps back to the partly shown item,
                // and a dy of 0 does nothing.
                if (lastDy > 0) {
                    smoothScroller.targetPosition = firstVisibleItemPosition + 1
                    layoutManagerCasted.startSmoothScroll(smoothScroller)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "startSmoothScroll ${smoothScroller.targetPosition}", null, "unknown_file", "unknown_method", 0)
                } else if (lastDy < 0) {
                    smoothScroller.targetPosition = firstVisibleItemPosition
                    layoutManagerCasted.startSmoothScroll(smoothScroller)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "startSmoothScroll ${smoothScroller.targetPosition}", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }
}
