/*
 * Wraps a click listener so that it fires at most once per clickInterval milliseconds, timed with
 * elapsedRealtime. Every click is still reported to ClickTracker.
 */
package com.tencent.wemeet.ktextensions

import android.os.SystemClock
import android.view.View
import com.umeng.analytics.autotrack.ClickTracker

class OnThrottleClickListener(
    private val listener: View.OnClickListener, private val clickInterval: Int
) : View.OnClickListener {

    internal var lastTime: Long = 0
    internal var currentTime: Long = 0

    override fun onClick(v: View?) {
        currentTime = SystemClock.elapsedRealtime()
        // The check is strictly greater. With an interval of 500, clicks at 1000 and 1500 ms
        // forward only the first one.
        if (currentTime - lastTime > clickInterval) {
            lastTime = currentTime
            listener.onClick(v)
        }
        ClickTracker.trackViewOnClick(v)
    }

}
