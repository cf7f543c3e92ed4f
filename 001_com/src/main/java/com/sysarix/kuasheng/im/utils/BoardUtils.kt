/*
 * Decides whether a touch should dismiss the soft keyboard: the result is true only when the given
 * view is an EditText and the touch falls outside its rectangle.
 */
package com.sysarix.kuasheng.im.utils

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * 软键盘
 */
object BoardUtils {

    /**
     * 根据焦点是否在EditText上，判断该否需要隐藏键盘
     *
     * @param v     焦点View
     * @param event 触摸事件
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom = top + v.getHeight()
            // The checks are strict, so edges count as outside: with left 100 and width 200, a
            // touch at x 100 or x 300 returns true.
            val right = left + v.getWidth()
            // 点击EditText的事件忽略，而点击EditText外的区域隐藏键盘。
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)

        }
        // 如果焦点不是EditText则忽略
        return false
    }
}
