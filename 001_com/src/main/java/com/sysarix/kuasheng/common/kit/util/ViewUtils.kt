package com.sysarix.kuasheng.common.kit.util

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * View 相关工具
 */
object ViewUtils {

    private const val FAST_CLICK_INTERVAL = 400L

    private var lastClickTime = 0L

    /**
     * One window for the whole app: true when the previous accepted call was less than 400 ms
     * ago. Only accepted calls start a new window, so rapid taps keep being rejected.
     */
    @JvmStatic
    @Synchronized
    fun isFastDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }

    /**
     * The part of the view that is visible, in screen coordinates; empty when none of it is.
     */
    @JvmStatic
    fun getGlobalVisibleRect(view: View): Rect {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * True when the event's screen position lies within the view's bounds on screen. A null view
     * gives false.
     */
    @JvmStatic
    fun inRangeOfView(view: View?, ev: MotionEvent): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = ev.rawX
        val y = ev.rawY
        return x >= location[0] && x < location[0] + view.width &&
            y >= location[1] && y < location[1] + view.height
    }
}
