package com.sysarix.kuasheng.common.kit.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import androidx.lifecycle.Observer
import java.net.HttpURLConnection
import java.net.URL

/** Pictures handed over by a web page: from Base64 or a URL, saved into the phone's album. */
object BitmapUtils {

    /** The laid-out view drawn into a bitmap of its size; null while it has no size. */
    @JvmStatic
    fun view2Bitmap(view: android.view.View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }

    /** Decodes Base64 (plain or a "data:image/...;base64," URL); null when it isn't an image. */
    @JvmStatic
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        val body = if (base64.startsWith("data:") && base64.contains(',')) base64.substringAfter(',') else base64
        return try {
            val bytes = Base64.decode(body, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Downloads the picture at url; null when it can't be had. Call off the main thread. */
    @JvmStatic
    fun returnBitMap(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        var conn: HttpURLConnection? = null
        return try {
            conn = URL(url).openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            conn.inputStream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } finally {
            conn?.disconnect()
        }
    }

    /** Saves the bitmap as a JPEG into the album; tells listener true when saved. */
    @JvmStatic
    fun saveImageToPhotos(context: Context, bitmap: Bitmap?, needToast: Boolean, listener: Observer<Boolean>?) {
        var saved = false
        if (bitmap != null) {
            try {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    context.contentResolver.openOutputStream(uri)?.use {
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                }
            } catch (e: Exception) {
                saved = false
            }
        }
        MainHandler.post {
            if (needToast) {
                if (saved) ToastUtil.showComplete("保存到手机相册") else ToastUtil.showWarn("保存失败")
            }
            listener?.onChanged(saved)
        }
    }

    /**
     * 图片宽高 [width, height]，读不到时为 [0, 0]
     */
    fun getImageWidthHeight(path: String?): IntArray {
        val options = android.graphics.BitmapFactory.Options()
        options.inJustDecodeBounds = true
        android.graphics.BitmapFactory.decodeFile(path, options)
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
