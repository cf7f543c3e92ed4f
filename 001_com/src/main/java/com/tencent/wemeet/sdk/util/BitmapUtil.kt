/*
 * Decodes bitmaps off the main thread, snapshots views into bitmaps and overlays one bitmap on
 * another. The suspend decoders switch to the IO dispatcher and return null instead of throwing.
 */
package com.tencent.wemeet.sdk.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {
    /**
     * 根据文件地址获取Bitmap
     */
    suspend fun decodeFileAsync(path: String, options: BitmapFactory.Options? = null) : Bitmap? {
        var outBitmap : Bitmap? = null
        // Any Throwable here, including OutOfMemoryError, is logged and the result stays null.
        withContext(Dispatchers.IO) {
            try {
                outBitmap = BitmapFactory.decodeFile(path, options)
            } catch (e: Throwable) {
                Log.e("BitmapFactory", "decodeFile failed $e")
            }
        }
        return outBitmap
    }

    /**
     * 根据资源id获取Bitmap
     */
    suspend fun decodeResourceAsync(res: Resources, resId: Int, options: BitmapFactory.Options? = null) : Bitmap? {
        var outBitmap : Bitmap? = null
        withContext(Dispatchers.IO) {
            try {
                outBitmap = BitmapFactory.decodeResource(res, resId, options)
            } catch (e: Throwable) {
                Log.e("BitmapFactory", "decodeRes failed $e")
            }
        }
        return outBitmap
    }

    /**
     * 获取view的Bitmap快照
     */
    fun getViewBitmap(view: View?): Bitmap? =
        view?.run {
            // Bitmap.createBitmap throws if width or height is zero, as for a view not yet laid
            // out.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bgDrawable = background
            // A white fill is used only when the view has no background drawable.
            bgDrawable?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
            this.draw(canvas)
            bitmap
        }

    /**
     * 合并两个Bitmap
     */
    fun mergeBitmap(backBitmap: Bitmap?, frontBitmap: Bitmap?): Bitmap? {
        if (backBitmap == null || backBitmap.isRecycled
            || frontBitmap == null || frontBitmap.isRecycled
        ) {
            return null
        }
        val bitmap: Bitmap =
            backBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val baseRect = Rect(0, 0, backBitmap.width, backBitmap.height)
        val frontRect = Rect(0, 0, frontBitmap.width, frontBitmap.height)
        // The front bitmap is scaled to cover the whole back bitmap, so a 100x50 front drawn on a
        // 200x200 back is stretched to 200x200.
        canvas.drawBitmap(frontBitmap, frontRect, baseRect, null)
        return bitmap
    }

}
