package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine.CacheResourcesEngine

/**
 * Maps an image URL to a cache file path through ImageCacheUtils.getCacheFileTo4x, returning ""
 * when no file is returned.
 */
class GlideCacheEngine : CacheResourcesEngine {
    override fun onCachePath(context: Context, url: String): String {
        val cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url)
        return cacheFile?.absolutePath ?: ""
    }
}
