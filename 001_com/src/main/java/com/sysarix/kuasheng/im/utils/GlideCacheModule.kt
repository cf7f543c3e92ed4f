/*
 * Sets up Glide so its disk cache is stored under the IM image directory with a fixed size limit.
 * No custom components are registered.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.GlideModule
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils

class GlideCacheModule : GlideModule {
    override fun applyOptions(context: Context, glideBuilder: GlideBuilder) {
        // DiskLruCacheFactory evicts the least recently used entries once the cache grows past
        // DISK_CACHE_SIZE.
        val diskCacheFactory = DiskLruCacheFactory(ImStorageUtils.imageDir.absolutePath, DISK_CACHE_SIZE)
        glideBuilder.setDiskCache(diskCacheFactory)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

    }

    companion object {
        // image cache size is 5GB
        const val DISK_CACHE_SIZE = 1024L * 1024 * 1024 * 5
    }
}
