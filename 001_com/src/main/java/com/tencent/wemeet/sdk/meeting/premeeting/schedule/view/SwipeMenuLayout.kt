package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * List row with a swipe menu: the first child is the content and fills the width, the other
 * children are the menu beside it, opened by swiping (to the left when [isLeftSwipe], else to the
 * right) while [isSwipeEnable].
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var isSwipeEnable = true
    var isLeftSwipe = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val mode = if (i == 0) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
            measureChild(child, MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec)
            if (i > 0) menuWidth += child.measuredWidth
            height = max(height, child.measuredHeight)
        }
        setMeasuredDimension(width, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        var right = paddingLeft
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (i == 0 || isLeftSwipe) {
                child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
                left += child.measuredWidth
            } else {
                right -= child.measuredWidth
                child.layout(right, paddingTop, right + child.measuredWidth, paddingTop + child.measuredHeight)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastX - ev.x).toInt()
                lastX = ev.x
                scrollTo(if (isLeftSwipe) min(max(scrollX + dx, 0), menuWidth) else max(min(scrollX + dx, 0), -menuWidth), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (abs(scrollX) > menuWidth / 2) scrollTo(if (isLeftSwipe) menuWidth else -menuWidth, 0) else quickClose()
        }
        return true
    }

    /** Shuts the menu at once, without animation. */
    fun quickClose() {
        scrollTo(0, 0)
    }
}
