package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

object ImageCacheUtils {
    /** The file Glide's disk cache holds for [url], downloading it first when it is not cached; null when it can't be had. */
    fun getCacheFileTo4x(context: Context, url: String): File? =
        try {
            Glide.with(context).downloadOnly().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
}
