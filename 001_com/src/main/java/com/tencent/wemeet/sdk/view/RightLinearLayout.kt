/*
 * Lays out a horizontal LinearLayout's children in reverse child order, starting at the left
 * padding, so the last child sits leftmost and the first child ends up furthest right. Vertical
 * orientation falls back to the standard LinearLayout layout. Measuring stays with LinearLayout;
 * only horizontal placement is replaced, using each child's measured size, vertical gravity and
 * margins.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class RightLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : LinearLayout(context, attrs, defStyleAttr){

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (orientation == VERTICAL) {
            super.onLayout(changed, l, t, r, b)
        } else {
            // Only top and bottom are passed: placement always starts at the left padding,
            // whatever l and r are, so any spare width stays empty on the right.
            layoutHorizontal( t, b);
        }
    }

    private fun layoutHorizontal( top: Int, bottom: Int) {
        val paddingTop: Int = getPaddingTop()
        // Height between the top and bottom padding, used to center children vertically.
        val childSpace =
            bottom - top - paddingTop - getPaddingBottom()

        val count = childCount
        var right: Int = getPaddingLeft()
        val middle = 0

        // Children are placed from the last one to the first
        for (i in count - 1 downTo 0) {
            val child = getChildAt(i)
            if (child != null) {
                if (child.visibility != View.GONE) {
                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight
                    val lp = child.layoutParams as LayoutParams

                    var layoutGravity = lp.gravity
                    // A negative gravity (the LayoutParams default of -1) is treated as center
                    // vertical.
                    if (layoutGravity < 0) {
                        layoutGravity = android.view.Gravity.CENTER_VERTICAL
                    }

                    var childTop: Int
                    when (layoutGravity and android.view.Gravity.VERTICAL_GRAVITY_MASK) {
                        // Example: paddingTop 8, childSpace 100, childHeight 40, topMargin 4,
                        // bottomMargin 0 gives 8 + 30 + 4 = 42.
                        android.view.Gravity.CENTER_VERTICAL ->                             childTop = paddingTop + (childSpace - childHeight) / 2 + lp.topMargin - lp.bottomMargin

                        android.view.Gravity.TOP ->                             childTop = paddingTop + lp.topMargin

                        android.view.Gravity.BOTTOM ->                             childTop = bottom - top - getPaddingBottom() - childHeight - lp.bottomMargin

                        else ->                             childTop = paddingTop
                    }
                    // The cursor advances by left margin, width and right margin, so neighbouring
                    // margins add up and never overlap.
                    right += lp.leftMargin
                    child.layout(right, childTop, right + childWidth, childTop + childHeight)
                    right = (right + childWidth + lp.rightMargin
                            + middle)
                }
            }
        }
    }
}
