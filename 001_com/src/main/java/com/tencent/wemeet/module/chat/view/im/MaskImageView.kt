package com.tencent.wemeet.module.chat.view.im

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A chat image that can be covered with a colour (maskColor) while it is being sent: showMask
 * draws the colour over the image, dismissMask takes it away.
 */
class MaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var maskColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    private var maskShown = false

    fun showMask() {
        maskShown = true
        invalidate()
    }

    fun dismissMask() {
        maskShown = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maskShown) canvas.drawColor(maskColor)
    }
}
