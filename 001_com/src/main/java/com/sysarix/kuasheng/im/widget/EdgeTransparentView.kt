package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container whose content fades out towards one edge over [drawSize] pixels: [position] 0 top,
 * 1 left, 2 bottom, 3 right; any other value (e.g. -1) draws no fade. Used for a collapsed long
 * text bubble.
 */
class EdgeTransparentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var position: Int = -1
        set(value) {
            field = value
            invalidate()
        }

    var drawSize: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (position !in 0..3 || drawSize <= 0f || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val size = drawSize
        val opaque = 0x00000000
        val clear = 0xFF000000.toInt()
        when (position) {
            0 -> {
                paint.shader = LinearGradient(0f, size, 0f, 0f, opaque, clear, Shader.TileMode.CLAMP)
                canvas.drawRect(0f, 0f, w, size, paint)
            }
            1 -> {
                paint.shader = LinearGradient(size, 0f, 0f, 0f, opaque, clear, Shader.TileMode.CLAMP)
                canvas.drawRect(0f, 0f, size, h, paint)
            }
            2 -> {
                paint.shader = LinearGradient(0f, h - size, 0f, h, opaque, clear, Shader.TileMode.CLAMP)
                canvas.drawRect(0f, h - size, w, h, paint)
            }
            3 -> {
                paint.shader = LinearGradient(w - size, 0f, w, 0f, opaque, clear, Shader.TileMode.CLAMP)
                canvas.drawRect(w - size, 0f, w, h, paint)
            }
        }
        canvas.restoreToCount(layer)
    }
}
