/*
 * Replaces LinkMovementMethod's touch handling so that a ClickableSpan fires only when the finger
 * lifts within 500 ms of the last press on a span. Down and up events are mapped to a text offset.
 * A down on a span stamps lastClickTime, and an up on a span is checked against that stamp. The
 * super implementation is never called, so every touch event is consumed.
 */
package com.sysarix.kuasheng.im.ui.chat.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class CustomMovement : LinkMovementMethod() {

    companion object {
        private const val TAG = "CustomMovement"
        private const val CLICK_DELAY: Long = 500 // 500ms
    }

    // 记录上一次按下的时间
    private var lastClickTime: Long = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates into layout coordinates by removing the padding and adding
            // the scroll offset.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                val currentSpan = spans[0]

                if (event.action == MotionEvent.ACTION_UP) {
                    // 按下到抬起的间隔小于CLICK_DELAY才视为点击
                    val clickTime = System.currentTimeMillis()
                    val delta = clickTime - lastClickTime
                    // For example, a down at 1000 ms and an up at 1300 ms give a delta of 300, so
                    // the span is clicked; an up at 1600 ms does not click.
                    if (delta < CLICK_DELAY) {
                        currentSpan?.onClick(widget)
                    }
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    lastClickTime = System.currentTimeMillis()
                }
                // 不调用super的实现
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return true
    }
}
