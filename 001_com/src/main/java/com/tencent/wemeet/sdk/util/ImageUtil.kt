package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Bitmaps of the SDK's views: from drawables, with round corners, and local images into views. */
object ImageUtil {

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }

    /** A [width] x [height] bitmap filled with [color]. */
    @JvmStatic
    fun createBitmapWithColor(color: Int, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return bitmap
    }

    /** [background] stretched to the size of [foreground], with [foreground] drawn over it. */
    @JvmStatic
    fun mergeBitmap(background: Bitmap, foreground: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(foreground.width, foreground.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawBitmap(background, null, Rect(0, 0, output.width, output.height), null)
        canvas.drawBitmap(foreground, 0f, 0f, null)
        return output
    }

    /** Loads the image file at [path] into [imageView] (at [width] x [height] when both are set). */
    @JvmStatic
    fun loadLocalImage(context: Context, imageView: ImageView, path: String, width: Int, height: Int) {
        val request = Glide.with(context).load(File(path))
        if (width > 0 && height > 0) request.override(width, height).into(imageView) else request.into(imageView)
    }
}
