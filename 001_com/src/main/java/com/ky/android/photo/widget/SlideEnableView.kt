/*
 * Wraps child views in a frame that can take over horizontal drags by direction. On each move it
 * compares the new x with the last one, and if the drag heads a way that is switched off, it
 * intercepts the gesture so the children stop getting it. When locked, it never intercepts.
 */
package com.ky.android.photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SlideEnableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var isLocked = false// 是否锁住
    private var beforeX: Float = 0.toFloat()
    var isCanLeftSlide = true
    var isCanRightSlide = true


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isLocked) return false
        try {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> beforeX = ev.x

                MotionEvent.ACTION_MOVE -> {
                    val afterX = ev.x
                    // The delta is measured from the previous move event, not from the down point.
                    // For example, x going from 100 to 112 gives +12, which is stopped when
                    // isCanLeftSlide is false.
                    val scrollXDistance = afterX - beforeX
                    beforeX = afterX
                    //大于0则是向左滑动
                    if (scrollXDistance > 0) {
                        if (!isCanLeftSlide) return true
                    }
                    //小于0则是向右滑动
                    if (scrollXDistance < 0) {
                        if (!isCanRightSlide) return true
                    }
                }
            }

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return false
    }
}
