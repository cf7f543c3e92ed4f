package com.sysarix.kuasheng.biz.meeting.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.Scroller

/**
 * A screen that the user pulls up like a door: let go above a third of its height, it slides away
 * and tells its listener once it is gone; let go lower, it falls back.
 */
class PullDoorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val scroller = Scroller(context)
    private var downY = 0f
    private var closing = false
    private var onScrollComputed: (() -> Unit)? = null

    fun setOnScrollComputedListener(listener: () -> Unit) {
        onScrollComputed = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                val dy = (downY - event.y).toInt()
                if (dy > 0) scrollTo(0, dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollY > height / 3) {
                    closing = true
                    scroller.startScroll(0, scrollY, 0, height - scrollY)
                } else {
                    scroller.startScroll(0, scrollY, 0, -scrollY)
                }
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        } else if (closing) {
            closing = false
            onScrollComputed?.invoke()
        }
    }
}
