/*
 * Smooth scroller that aligns the target item's top with the list's top and sets the scroll speed
 * from screen density.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SnappyScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * The return value is in milliseconds per pixel. At 160 dpi, 400/160 gives 2.5 ms per pixel.
     * With no metrics, the fallback is 300 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return if (displayMetrics == null) {
            300f
        } else {
            // 每英寸400毫秒
            400f / displayMetrics.densityDpi
        }
    }
}
