package com.tencent.wemeet.module.chat.view

import android.view.MotionEvent
import android.view.View

/**
 * 是否应该隐藏InPutView
 */
private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
    // A null view never hides input.
    if (v != null) {
        val leftTop = intArrayOf(0, 0)

        // 获取输入框当前的location位置
        v.getLocationOnScreen(leftTop)
        val left = leftTop[0]
        val top = leftTop[1]
        val bottom = top + v.height
        // Bounds are exclusive, so a touch exactly on the edge counts as outside.
        val right = left + v.width
        //如果点击在ChatInputView外部, 则表示需要关闭ChatInputView
        return if (event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom) {
            // 点击ChatInputView区域
            false
        } else {
            // 点击ChatInputView外部
            // 收起ChatInputView时, 清除输入框焦点
            v.isFocusable = false
            // Dropping focus clears the caret while still letting the field regain focus on its
            // next touch.
            v.isFocusableInTouchMode = true
            true
        }
    }
    return false
}
