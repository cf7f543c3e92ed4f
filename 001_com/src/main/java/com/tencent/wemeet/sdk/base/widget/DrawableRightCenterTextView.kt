/*
 * A text view that centers its text and right compound drawable as one block, by adding right
 * padding and shifting the canvas before each draw.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class DrawableRightCenterTextView(ctx: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatTextView(ctx, attrs) {
    companion object {
        /**
         * Index of the right drawable in compoundDrawables, whose order is left, top, right,
         * bottom.
         */
        const val RIGHT = 2
    }

    override fun onDraw(canvas: Canvas) {
        val drawableRight = compoundDrawables[RIGHT].intrinsicWidth + compoundDrawablePadding
        val textWidth = paint.measureText(text.toString())
        val drawableStartWidth = drawableRight + textWidth

        // For example, with width 300, a drawable of 24 plus padding 8, and text of 100, the block
        // is 132, the right padding is 168 and the shift is 84.
        setPadding(0, 0, width - drawableStartWidth.toInt(), 0)
        canvas.translate(((width - drawableStartWidth) / 2), 0f)
        super.onDraw(canvas)
    }
}
