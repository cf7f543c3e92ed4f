/*
 * Static bitmap helpers for the camera screens: a snapshot of a view taken through its drawing
 * cache, rotation, and a centered trim to a target size. getBitmapFromView reports through
 * BitmapCallback instead of returning a value.
 */
package com.sysarix.kuasheng.func.camera.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View

class BitmapUtil {

    companion object {
        @JvmStatic
        fun getBitmapFromView(view: View?, callback: BitmapCallback?) {

            if (view == null) {
                callback?.onError()
                return
            }
            // The cache must be enabled and built before drawingCache is read; white fills any
            // transparent background in the snapshot.
            view.setDrawingCacheBackgroundColor(Color.WHITE)
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            callback?.onSuccess(bitmap)
        }

        @JvmStatic
        fun adjustPhotoRotation(bitmap: Bitmap, orientationDegree: Int): Bitmap {
            val matrix = Matrix()
            matrix.setRotate(orientationDegree.toFloat())
            // With filter set to true the rotated result is smoothed; a 90 or 270 degree turn
            // swaps the width and height.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        @JvmStatic
        fun centerCrop(srcBitmap: Bitmap, desWidth: Int, desHeight: Int): Bitmap {
            val w = srcBitmap.width
            val h = srcBitmap.height

            if (w == desWidth && h == desHeight) return srcBitmap

            val x: Int
            val y: Int
            val dw: Int
            val dh: Int
            // Each axis is trimmed only when it is larger than the target, so the result can be
            // smaller than requested. Example: 1080x1920 to 1080x1440 gives x 0, y 240 and a
            // 1080x1440 result.
            if (w > desWidth) {
                x = (w - desWidth) / 2
                dw = desWidth
            } else {
                x = 0
                dw = w
            }

            if (h > desHeight) {
                y = (h - desHeight) / 2
                dh = desHeight
            } else {
                y = 0
                dh = h
            }
            return Bitmap.createBitmap(srcBitmap, x, y, dw, dh)
        }
    }


    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)

        fun onError()
    }
}
