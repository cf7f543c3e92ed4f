package com.tencent.wemeet.sdk.base.widget.wheel

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A bitmap drawn as a circle (or as it is, when not [circular]) with a ring of [borderWidth]
 * pixels in [borderColor] round it.
 */
class BorderCircularBitmapDrawable(
    resources: Resources,
    private val bitmap: Bitmap,
    private val circular: Boolean,
) : Drawable() {
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidateSelf()
        }

    var borderWidth: Float = resources.displayMetrics.density
        set(value) {
            field = value
            invalidateSelf()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val radius = minOf(b.width(), b.height()) / 2f
        canvas.save()
        canvas.translate(b.left.toFloat(), b.top.toFloat())
        canvas.scale(b.width().toFloat() / bitmap.width, b.height().toFloat() / bitmap.height)
        if (circular) {
            canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, minOf(bitmap.width, bitmap.height) / 2f, paint)
        } else {
            canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint)
        }
        canvas.restore()
        if (borderWidth > 0f && Color.alpha(borderColor) != 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius - borderWidth / 2f, borderPaint)
        }
    }

    override fun getIntrinsicWidth(): Int = bitmap.width

    override fun getIntrinsicHeight(): Int = bitmap.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
