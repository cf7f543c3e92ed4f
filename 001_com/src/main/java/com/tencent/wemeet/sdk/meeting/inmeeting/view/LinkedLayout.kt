/*
 * Lays out visible children in one horizontal row, with a vertical offset chosen by gravity, which
 * can come from the android:gravity XML attribute. onMeasure walks the children from last to first
 * and adds up margins and widths, so each child is measured against the space already used by the
 * children after it. onLayout then places the children from left to right using those measured
 * sizes. The generateLayoutParams overrides give children MarginLayoutParams, which the private
 * helpers cast to when they read margins.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.base.R
import kotlin.math.max

class LinkedLayout : ViewGroup{
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.WMLinkedLayout, defStyleAttr, 0).let {
                // CENTER_VERTICAL is the default when the attribute is absent. Only exact values
                // are matched later, so a combined value such as CENTER_VERTICAL|START falls
                // through to top alignment.
                gravity = it.getInt(R.styleable.WMLinkedLayout_android_gravity, Gravity.CENTER_VERTICAL)
                it.recycle()
            }
        }
    }

    var gravity = Gravity.CENTER_VERTICAL
        private set

    // Places visible children in a single row, from start to end
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child 0's start margin is read here whether or not that child is gone. The margins of
        // later children are added in the advance step below.
        var start = paddingLeft + (getChildLayoutParams(0)?.marginStart ?: 0)
        if (childCount > 0) {
            for (i in 0..< childCount) {
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    // For example, with a height of 100, a child 40 tall and CENTER_VERTICAL, the
                    // offset is (100 - 40) / 2 = 30, plus paddingTop. BOTTOM gives 60 plus
                    // paddingTop.
                    val paddingTop = when (gravity) {
                        Gravity.CENTER_VERTICAL,
                        Gravity.CENTER -> {
                            (getHeight() - child.measuredHeight) / 2
                        }
                        Gravity.BOTTOM -> {
                            getHeight() - child.measuredHeight
                        }
                        else -> {
                            0
                        }
                    }+ paddingTop
                    // The bottom edge is top + measuredHeight, so the child keeps its measured
                    // height whatever the gravity.
                    child.layout(start, paddingTop, start + child.measuredWidth, paddingTop + child.measuredHeight)
                    // Advances by the child's width, its end margin and the next child's start
                    // margin. After the last child, getChildAt returns null, so that start margin
                    // counts as 0.
                    start += child.measuredWidth +
                            getChildMarginEnd(child) + getChildMarginStart(i + 1)
                }
            }
        }
    }

    /**
     * All three generators return MarginLayoutParams so that the cast in getChildLayoutParams
     * holds for children added in code or from XML.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return MarginLayoutParams(lp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        // Margins are added to width before measuring, so a child's own margins count as space
        // already used when it is measured.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                width += getChildMarginEnd(child) + getChildMarginStart(child)
                measureChild(child, widthMeasureSpec, width, heightMeasureSpec, 0)
                width += child.measuredWidth
                height = max(height, child.measuredHeight)
            }
        }
        // The width comes from the spec alone, not from the accumulated width. The height is the
        // exact spec size when the spec is EXACTLY, otherwise the tallest visible child without
        // padding.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) View.MeasureSpec.getSize(heightMeasureSpec) else height
        )
    }

    /**
     * Works like measureChildWithMargins but ignores the child's margins. The caller passes them
     * in through widthUsed instead.
     */
    private fun measureChild(child: View, widthMeasureSpec: Int, widthUsed: Int, heightMeasureSpec: Int, heightUsed: Int) {
        val params = child.layoutParams
        child.measure(
            getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + widthUsed, params.width),
            getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + heightUsed, params.height))
    }

    private fun getChildLayoutParams(i: Int): MarginLayoutParams? {
        return getChildLayoutParams(getChildAt(i))
    }

    private fun getChildLayoutParams(child: View?): MarginLayoutParams? {
        // Throws ClassCastException if a child carries params of another non-null type.
        return child?.layoutParams as MarginLayoutParams?
    }

    private fun getChildMarginStart(i: Int): Int {
        return getChildLayoutParams(i)?.marginStart ?: 0
    }

    private fun getChildMarginStart(child: View?): Int {
        return getChildLayoutParams(child)?.marginStart ?: 0
    }

    private fun getChildMarginEnd(child: View?): Int {
        return getChildLayoutParams(child)?.marginEnd ?: 0
    }
}
