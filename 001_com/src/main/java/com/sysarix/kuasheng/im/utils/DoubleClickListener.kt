/*
 * Tells single taps from double taps on a view. A first tap posts a delayed runnable that reports
 * false. A second tap within the interval cancels that runnable and reports true. Each tap is also
 * passed to ClickTracker once.
 */
package com.sysarix.kuasheng.im.utils

import android.view.View
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 区分单击与双击的 View.OnClickListener
 */
class DoubleClickListener (
    /**
     * 点击事件回调监听
     * （第二次点击是否双击事件回调）
     */
    val callback: (isDoubleClick: Boolean) -> Unit
) : View.OnClickListener {

    /**View.OnClickListener 最小的双击的时间间隔
     */
    companion object {
        private const val CLICK_INTERVAL_TIME = 200L
    }

    /**
     * 上一次点击事件
     */
    private var lastClickTime: Long = 0L

    /**
     * 单次点击事件Runnable
     */
    private val clickRunnable: ClickRunnable by lazy { ClickRunnable() }

    override fun onClick(view: View) {
        val nowClickTime = System.currentTimeMillis()
        // Example: taps at 1000 and 1150 ms differ by 150, which is under 200, so the pending
        // single tap is removed and only callback(true) fires; lastClickTime stays 1000.
        if (nowClickTime - lastClickTime < CLICK_INTERVAL_TIME) {
            // 双击事件
            // 1. 清空单击事件处理
            view.handler.removeCallbacks(clickRunnable)
            // 2. 触发回调
            callback.invoke(true)
            ClickTracker.trackViewOnClick(view)
            return
        } else {
            lastClickTime = nowClickTime
            // 单击事件延时处理
            view.postDelayed(clickRunnable, CLICK_INTERVAL_TIME)
        }
        ClickTracker.trackViewOnClick(view)
    }

    inner class ClickRunnable() : Runnable {

        /**
         * Runs 200 ms after a tap that was not followed by a second tap.
         */
        override fun run() {
            callback.invoke(false)
        }
    }

}
