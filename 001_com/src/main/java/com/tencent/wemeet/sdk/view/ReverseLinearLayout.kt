package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ReverseLinearLayout @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style) {

    // Measures the children in reversed order, then restores the original order
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // LinearLayout measures children in index order, so the list is reversed for the measure
        // pass only.
        reverseChildViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reversing twice gives back the first order, so layout and drawing still use the original
        // child order.
        reverseChildViews()
    }

    // Moves every child, from the second-last down to the first, to the last position
    private fun reverseChildViews() {
        // With fewer than two children the loop does not run.
        val last = childCount - 1
        var index = last - 1
        while (index >= 0) {
            val v = getChildAt(index)
            detachViewFromParent(index)
            attachViewToParent(v, last, v.layoutParams)
            index--
        }
    }

}
