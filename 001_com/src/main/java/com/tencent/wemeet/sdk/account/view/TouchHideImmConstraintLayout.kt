/*
 * Layout that hides the soft keyboard when a press on it is not consumed by its own handling. It
 * returns the parent's consumed result unchanged.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.util.KeyboardUtil

/**
 * 按下未被子View消费时隐藏软键盘
 */
open class TouchHideImmConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(
        context, attrs, defStyleAttr
    ) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val consumed = super.onTouchEvent(event)
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
        if (event?.action == MotionEvent.ACTION_DOWN && !consumed) {
            KeyboardUtil.hideSoftInput(this)
        }
        return consumed
    }
}
