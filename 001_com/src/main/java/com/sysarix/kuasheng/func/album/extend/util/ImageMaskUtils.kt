package com.sysarix.kuasheng.func.album.extend.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * 描述：图片水印
 */
object ImageMaskUtils {

    /**
     * 水印画在右上角，距右 paddingRight、距上 paddingTop（dp）
     */
    @JvmStatic
    fun createWaterMaskRightTop(context: Context, src: Bitmap?, watermark: Bitmap?, paddingRight: Int, paddingTop: Int): Bitmap? {
        if (src == null) return null
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        if (watermark == null) return result
        val density = context.resources.displayMetrics.density
        val canvas = Canvas(result)
        canvas.drawBitmap(watermark, result.width - watermark.width - paddingRight * density, paddingTop * density, null)
        return result
    }
}
