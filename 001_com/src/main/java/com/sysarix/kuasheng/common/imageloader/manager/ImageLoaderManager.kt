/*
 * Holds one process-wide IImageLoader, Glide by default. Callers fetch it through getImageLoader
 * and may replace it with setImageLoader.
 */
package com.sysarix.kuasheng.common.imageloader.manager

import com.sysarix.kuasheng.common.imageloader.i.IImageLoader
import com.sysarix.kuasheng.common.imageloader.loader.GlideImageLoader

class ImageLoaderManager private constructor() {

    private var mIImageLoader: IImageLoader = GlideImageLoader()

    fun setImageLoader(iImageLoader: IImageLoader) {
        mIImageLoader = iImageLoader
    }

    /**
     * The JVM creates this instance once, when getInstance is first called.
     */
    private object Holder {
        val INSTANCE = ImageLoaderManager()
    }

    companion object {

        @JvmStatic
        public fun getInstance(): ImageLoaderManager = Holder.INSTANCE

        @JvmStatic
        public fun getImageLoader(): IImageLoader = getInstance().mIImageLoader
    }
}
