package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * The red packet detail's list of who opened it: a scroll view whose content follows a drag past
 * either end by half the distance and springs back when the finger lifts.
 */
class ReboundScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var lastY = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - lastY
                lastY = ev.y
                val atTop = !canScrollVertically(-1)
                val atBottom = !canScrollVertically(1)
                if ((atTop && dy > 0) || (atBottom && dy < 0) || content.translationY != 0f) {
                    content.translationY += dy / 2
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (content.translationY != 0f) content.animate().translationY(0f).setDuration(200).start()
            }
        }
        return super.onTouchEvent(ev)
    }
}
