package com.sysarix.kuasheng.common.ui.ext

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Crops the bitmap to a centred circle and draws a ring of borderWidth pixels in borderColor
 * inside its edge.
 */
class CircleBorderTransform(
    private val borderWidth: Float,
    @ColorInt private val borderColor: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        if (x != 0 || y != 0) {
            val matrix = android.graphics.Matrix()
            matrix.setTranslate(-x.toFloat(), -y.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0f) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            borderPaint.style = Paint.Style.STROKE
            borderPaint.strokeWidth = borderWidth
            borderPaint.color = borderColor
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$borderWidth$borderColor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransform && other.borderWidth == borderWidth && other.borderColor == borderColor
    }

    override fun hashCode(): Int {
        return ID.hashCode() * 31 + borderWidth.hashCode() * 17 + borderColor
    }

    private companion object {
        const val ID = "com.sysarix.kuasheng.common.ui.ext.CircleBorderTransform"
    }
}
