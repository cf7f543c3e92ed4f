package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class CompressUtils(context: Context) {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: ((LocalMedia) -> Unit)? = null

    fun setListner(listener: (LocalMedia) -> Unit) {
        this.listener = listener
    }

    fun compressImage(media: LocalMedia, savePath: String?) {
        Thread {
            compress(media, savePath)
            mainHandler.post { listener?.invoke(media) }
        }.start()
    }

    internal fun compress(media: LocalMedia, savePath: String?) {
        val source = media.path ?: return
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2
            }
            var bitmap = open(source)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: return
            val degree = PictureFileUtils.readPictureDegree(appContext, source)
            if (degree != 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degree.toFloat()) }, true)
            }
            val dir = File(savePath ?: appContext.cacheDir.absolutePath).apply { mkdirs() }
            val out = File(dir, "compress_${System.currentTimeMillis()}_${media.hashCode()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            media.compressPath = out.absolutePath
            media.isCompressed = true
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "compress ${media.path} error: ${e.message}", null, "unknown_file", "unknown_method", 0)
        }
    }

    private fun open(path: String): InputStream? =
        if (path.startsWith("content://")) appContext.contentResolver.openInputStream(Uri.parse(path)) else File(path).inputStream()

    companion object {
        private const val MAX_SIDE = 1920
        private const val QUALITY = 80
    }
}
