package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads a share thumbnail from its remote URL off the main thread and hands the bitmap (or the
 * failure) to the callback on the main thread.
 */
object RemoteThumbLoader {

    class ThumbRequest(val url: String)

    abstract class Callback {
        abstract fun onLoadSuccess(req: ThumbRequest, bitmap: Bitmap)
        abstract fun onLoadFailed(req: ThumbRequest, e: Exception)
    }

    fun load(req: ThumbRequest, callback: Callback) {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    URL(req.url).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: IllegalStateException("not an image: ${req.url}")
                } catch (e: Exception) {
                    e
                }
            }
            if (result is Bitmap) callback.onLoadSuccess(req, result) else callback.onLoadFailed(req, result as Exception)
        }
    }
}
