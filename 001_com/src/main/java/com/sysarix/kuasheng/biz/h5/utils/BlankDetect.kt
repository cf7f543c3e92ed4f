package com.sysarix.kuasheng.biz.h5.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** White-screen check of a web page: draws the view and tells whether all its pixels are one colour. */
object BlankDetect {

    /** The view as drawn now; null when it has no size yet. */
    @JvmStatic
    fun getBitmapFromView(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** True when every pixel has the first pixel's colour (nothing drawn on the page). */
    @JvmStatic
    fun isBlank(bitmap: Bitmap?): Boolean {
        if (bitmap == null || bitmap.isRecycled) return false
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width)
        val first = bitmap.getPixel(0, 0)
        for (y in 0 until height) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            for (p in pixels) {
                if (p != first) return false
            }
        }
        return true
    }
}
