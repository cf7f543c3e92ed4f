/*
 * Loads UI kit images from asset or local file paths through Glide, and decodes nine-patch bitmaps
 * directly with BitmapFactory. The suspending loaders run blocking work on the IO dispatcher under
 * a one-second timeout, and turn a timeout or any thrown error into null, logging the error.
 * Decoded nine-patch bitmaps are kept in a weak-keyed map until clearCache empties it. Asset paths
 * are rewritten as android_asset file URIs before Glide sees them.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.loader.protocol.IImageLoader
import com.tencent.wemeet.uikit.util.ResUtil
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UiKitImageLoader : IImageLoader {

    /**
     * Timeout in milliseconds for one image. In a batch it applies to each file in turn, so three
     * files can take up to three seconds in total.
     */
    private val singleImageTimeout: Long = 1000
    /**
     * Keys are held weakly, so garbage collection can drop an entry once its key string is no
     * longer referenced. A miss just decodes the file again.
     */
    private val ninePatchCache = WeakHashMap<String, Bitmap>()

    override suspend fun loadDrawableFromFile(
        context: Context,
        filePath: String,
        widthPixels: Int,
        heightPixels: Int,
    ): Drawable? {
        return loadSingleImage(context, filePath, widthPixels, heightPixels)
    }

    override suspend fun batchLoadDrawableFromFile(
        context: Context,
        filePathList: List<String>,
        widthPixels: Int,
        heightPixels: Int,
    ): List<Drawable> {
        // Files load one after another, in list order.
        val result = mutableListOf<Drawable>()
        for (filePath in filePathList) {
            val drawable = loadSingleImage(context, filePath, widthPixels, heightPixels)
            // All or nothing: the first failure discards the drawables already loaded and returns
            // an empty list. The log message holds the whole path list, not the failing path.
            if (drawable == null) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "batchLoadDrawableFromFile failed,path=$filePathList",
                    null, "unknown_file", "unknown_method", 0
                )
                return emptyList()
            }
            result.add(drawable)
        }
        return result
    }

    override fun loadFileToImageView(context: Context, imageView: ImageView, filePath: String) {
        // Glide loads into the view asynchronously, with no timeout and no logging here.
        if (ResUtil.isAssetPath(filePath)) {
            Glide.with(context).load(convertAssetPath(filePath)).into(imageView)
        } else {
            val file = File(filePath)
            Glide.with(context).load(file).into(imageView)
        }
    }

    /**
     * load nine patch drawable from whether asset path or local file path
     *
     * srcDensityDpi The source resolution density of the current nine-grid chart of the designer
     */
    override suspend fun loadNinePatchDrawable(
        context: Context,
        filePath: String,
        srcDensityDpi: Int
    ): NinePatchDrawable? {
        val dstDensityDpi = context.resources.displayMetrics.densityDpi
        // For example, "bg.9.png#480#420" is the key for a 480 dpi source on a 420 dpi screen, so
        // each density pair gets its own cache entry.
        val cacheKey = "$filePath#$srcDensityDpi#$dstDensityDpi"
        val cachedBitmap = ninePatchCache[cacheKey]
        cachedBitmap?.let {
            // The empty Rect gives the drawable zero padding.
            return NinePatchDrawable(context.resources, it, it.ninePatchChunk, Rect(), null)
        }
        val options = BitmapFactory.Options()
        // BitmapFactory scales by inTargetDensity / inDensity. A 480 dpi source shown on a 240 dpi
        // screen decodes at half its width and height.
        options.inDensity = srcDensityDpi
        options.inTargetDensity = dstDensityDpi
        val bitmap = try {
            withTimeoutOrNull(singleImageTimeout) {
                withContext(Dispatchers.IO) {
                    if (ResUtil.isAssetPath(filePath)) {
                        // use closes the asset stream even if decoding throws.
                        context.assets.open(filePath).use { BitmapFactory.decodeStream(it, null, options) }
                    } else BitmapFactory.decodeFile(filePath, options)
                }
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "loadNinePatchFailed,path=$filePath $e",
                null, "unknown_file", "unknown_method", 0
            )
            null
        }
        // A timeout, a null decode result and a caught error all return null here, and none of
        // them is cached.
        bitmap ?: return null
        ninePatchCache[cacheKey] = bitmap
        return NinePatchDrawable(context.resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
    }

    override fun clearCache() {
        ninePatchCache.clear()
    }

    private suspend fun loadSingleImage(
        context: Context,
        filePath: String,
        widthPixels: Int,
        heightPixels: Int,
    ): Drawable? {
        return try {
            withTimeoutOrNull(singleImageTimeout) {
                // runInterruptible lets the timeout's cancellation interrupt the blocking Glide
                // get call on the IO thread.
                return@withTimeoutOrNull runInterruptible(Dispatchers.IO) {
                    if (ResUtil.isAssetPath(filePath)) {
                        Glide.with(context).asDrawable()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .load(convertAssetPath(filePath))
                            .submit(widthPixels, heightPixels)
                            .get() ?: BitmapDrawable(context.assets.open(filePath).use { BitmapFactory.decodeStream(it) })
                    } else {
                        Glide.with(context).asDrawable()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .load(File(filePath))
                            .submit(widthPixels, heightPixels)
                            .get()
                    }
                }
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "loadImageFailed,path=$filePath $e",
                null, "unknown_file", "unknown_method", 0
            )
            null
        }
    }

    /**
     * Convert the assets path into a uri that glide can load
     *
     * @param assetPath path of the asset
     * @return file:///android_asset/... format filepath
     */
    internal fun convertAssetPath(assetPath: String): Uri {
        return Uri.parse(ANDROID_ASSETS_PREFIX + assetPath)
    }

    companion object {
        // android asset path スキーム
        const val ANDROID_ASSETS_PREFIX = "file:///android_asset/"
    }
}
