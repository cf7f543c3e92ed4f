/*
 * Clickable text span drawn in textColor without an underline. It runs func only when more than
 * clickInterval milliseconds have passed since the last accepted click, and it reports every click
 * to the click tracker.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.content.Context
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.R
import com.umeng.analytics.autotrack.ClickTracker

class WmClickableSpan(
    context: Context,
    internal val textColor: Int = ContextCompat.getColor(context, R.color.wm_b3),
    private val clickInterval: Int = 100,
    internal val func: ((widget: View) -> Unit)? = null
) :
    ClickableSpan() {
    /**
     * Time of the last accepted click; starting at 0 lets the first click pass once elapsed
     * realtime exceeds the interval.
     */
    private var lastTime: Long = 0

    private var currentTime: Long = 0

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        //去掉下划线
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        //获取系统的时间 毫秒数
        // 不能用 System.currentTimeMillis() 会被后台调整时间直接影响
        currentTime = SystemClock.elapsedRealtime()
        // With the default interval of 100, clicks at 1000 and 1080 ms accept only the first.
        // Rejected clicks leave lastTime unchanged, so a click at 1150 passes because 150 > 100.
        if (currentTime - lastTime > clickInterval) {
            lastTime = currentTime
            if (func != null) {
                func.invoke(widget)
            }
        }
        // Tracking runs for every click, including throttled ones and clicks where func is null.
        ClickTracker.trackViewOnClick(widget)
    }
}
