/*
 * Bitmap helpers for snapshotting a view, rotating an image and center-cropping it. The companion
 * object exposes them as static methods; the rotate and crop helpers return their result, while
 * the view snapshot reports through BitmapCallback.
 */
package com.sysarix.kuasheng.biz.popupchain.birthday.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.View

class BitmapUtil {

    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError()
    }
    companion object {

    @JvmStatic
    fun getBitmapFromView(view: View?, callback: BitmapCallback?){
        // A null view reports onError and produces no bitmap.
        if (view == null){
            callback?.onError()
            return
        }
        // The drawing cache is enabled and built over a white background before it is copied, then
        // disabled and destroyed so the view does not keep holding the cached image.
        view.setDrawingCacheBackgroundColor(Color.WHITE)
        view.setDrawingCacheEnabled(true)
        view.buildDrawingCache()
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        view.setDrawingCacheEnabled(false)
        view.destroyDrawingCache()
        callback?.onSuccess(bitmap)
    }

    @JvmStatic
    fun adjustPhotoRotation(bitmap: Bitmap, orientationDegree: Int): Bitmap? {
        val m = Matrix()
        m.setRotate(orientationDegree.toFloat())
        // The rotation matrix is applied with filtering, and the result is a new bitmap sized to
        // the rotated bounds.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

    @JvmStatic
    fun centerCrop(srcBitmap: Bitmap, desWidth: Int, desHeight: Int): Bitmap? {
        val srcWidth = srcBitmap.width // 源图宽度
        val srcHeight = srcBitmap.height // 源图高度
        // When the sizes already match, the source bitmap itself is returned, not a copy.
        if (srcWidth == desWidth && srcHeight == desHeight) {
            return srcBitmap
        }
        var x = 0 // 取样X坐标起始点
        var y = 0 // 取样Y坐标起始点
        var newWidth = desWidth
        var newHeight = desHeight
        // Each axis is cropped around its center only when the source is larger; a smaller axis
        // keeps its full source size. For example, cropping 300x100 to 200x200 gives x=50, y=0 and
        // returns 200x100.
        if (srcWidth > desWidth) {
            x = (srcWidth - desWidth) / 2
        } else {
            newWidth = srcWidth
        }
        if (srcHeight > desHeight) {
            y = (srcHeight - desHeight) / 2
        } else {
            newHeight = srcHeight
        }
        return Bitmap.createBitmap(srcBitmap, x, y, newWidth, newHeight)
    }
}
}
