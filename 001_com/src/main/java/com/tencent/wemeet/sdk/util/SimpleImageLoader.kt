/*
 * Loads bitmaps from URLs for image views, checking an in-memory cache first and otherwise
 * downloading on a background pool and delivering results on the main thread. load() is the core
 * path: a cache hit calls back at once on the calling thread, while a miss records the callback in
 * a per-key pending list. Only the first request for a key queues a download; later ones just join
 * that list. On completion the bitmap is stored according to the cache policy, the whole list is
 * drained under its lock on the UI thread, and each waiting callback plus each registered global
 * listener is notified. The ImageView helpers first cancel any placeholder job kept in a view tag,
 * show a placeholder, then go through loadInto, which checks that the target still matches before
 * setting a circular bitmap.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.base.widget.setCircularImageBitmap
import com.tencent.wemeet.sdk.base.widget.setCircularImageResource
import com.tencent.wemeet.sdk.base.widget.setImageResourceAsync
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job

/**
 * Description: 简单封装网络图片下载、生命周期安全的图片加载类
 */
@SuppressLint("RestrictedApi")
@Keep
object SimpleImageLoader : WeMeetImageEngine {
    /**
     * Cache policies passed to load(): LRU stores into the bounded cache, NEVER_RECYCLE into a map
     * from which nothing in this object removes entries, and NO_CACHE or any other value stores
     * nothing.
     */
    const val CACHE_POLICY_LRU = 0
    const val CACHE_POLICY_NEVER_RECYCLE = 1
    const val CACHE_POLICY_NO_CACHE = 2
    private const val TAG = "ImageLoader"
    private const val DEFAULT_CACHE_POLICY = CACHE_POLICY_LRU
    /**
     * LruCache's default sizeOf counts each entry as 1, so this caps the LRU at 64 bitmaps
     * whatever their byte size.
     */
    private const val LRU_CACHE_MAX_SIZE = 64

    /**
     * Shared no-op callback used as the default for load().
     */
    val EMPTY_CALLBACK = Callback()
    /**
     * With an unbounded LinkedBlockingQueue the executor never grows past its 4 core threads, so
     * at most 4 downloads run at once and the rest wait in the queue.
     */
    private val mThreadPoolExecutor = ThreadPoolExecutor(
        4, 16, 1, TimeUnit.MINUTES, LinkedBlockingQueue()
    )
    /**
     * Every download result is posted through this handler, so completion callbacks run on the
     * main thread.
     */
    private val mUiHandler = Handler(Looper.getMainLooper())
    private val mBitmapLruCache = LruCache<String, Bitmap>(LRU_CACHE_MAX_SIZE)
    /**
     * Holds bitmaps saved with CACHE_POLICY_NEVER_RECYCLE; lookups check it only after the LRU
     * misses.
     */
    private val mBitmapStore = ConcurrentHashMap<String, Bitmap>()
    /**
     * Global listeners told about every success and failure after the per-request callback;
     * copy-on-write lets them register or unregister while a notification loop is iterating.
     */
    private val mCallbacks = CopyOnWriteArrayList<Callback>()
    /**
     * Maps a request key to the callbacks waiting on its download; a key is present only while
     * that download is queued or running. It is a plain HashMap, so every access is inside
     * synchronized(mPendingRequests).
     */
    private val mPendingRequests = HashMap<String, ArrayList<Callback>>()

    fun registerLoadCallback(callback: Callback) {
        mCallbacks.add(callback)
    }

    fun unregisterLoadCallback(callback: Callback): Boolean {
        return mCallbacks.remove(callback)
    }

    /**
     * Example: two calls with key "a" before the download ends, where the first creates the list
     * [cb1] and queues the download, the second appends cb2 and returns, and on success cb1 then
     * cb2 get onLoadSuccess on the main thread.
     */
    fun load(
        req: ImageRequest,
        callback: Callback = EMPTY_CALLBACK,
        cachePolicy: Int = DEFAULT_CACHE_POLICY
    ) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "load: req = $req, policy = $cachePolicy", null, "unknown_file", "unknown_method", 0)
        val url = req.url
        // ignoreCache only skips the lookup; the downloaded bitmap is still saved under the given
        // policy.
        val cachedBitmap = if (req.ignoreCache) null else loadFromCache(req)
        if (cachedBitmap != null) {
            // A hit is delivered synchronously on the caller's thread, never posted, and never
            // touches the pending list.
            onLoadSuccess(callback, req, cachedBitmap)
        } else {
            // Requests for the same key share a single download
            synchronized(mPendingRequests) {
                val callbacks = mPendingRequests[req.key]
                if (callbacks != null) {
                    callbacks.add(callback)
                    return
                } else {
                    mPendingRequests[req.key] = arrayListOf<Callback>().apply {
                        add(callback)
                    }
                }
            }
            // 缓存没找到，下载图片
            LoggerHolder.log(7, LogTag.DEFAULT.name, "cache miss: req = $req, policy = $cachePolicy", null, "unknown_file", "unknown_method", 0)
            try {
                // The entry for req.key must already exist before this task is queued, because
                // every completion path removes it with !! and throws if it is missing.
                mThreadPoolExecutor.execute {
                    var inputStream: InputStream? = null
                    try {
                        // Connecting, reading and decoding all run on a pool thread; a malformed
                        // URL or I/O error lands in the catch below.
                        val httpUrl = URL(url)
                        inputStream = httpUrl.openConnection().getInputStream()
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        if (bitmap != null) {
                            // load success, save in cache
                            saveInCache(req, bitmap, cachePolicy)
                            mUiHandler.post {
                                synchronized(mPendingRequests) {
                                    // Completion removes the whole list while holding the lock, so
                                    // a later load for the same key starts a new download instead
                                    // of joining one that has already finished.
                                    mPendingRequests.remove(req.key)!!.forEach { cb ->
                                        onLoadSuccess(cb, req, bitmap)
                                    }
                                }
                            }
                        } else {
                            // load failed
                            mUiHandler.post {
                                // decodeStream returned null because the data could not be
                                // decoded, so every waiting callback gets an
                                // IllegalArgumentException.
                                synchronized(mPendingRequests) {
                                    mPendingRequests.remove(req.key)!!.forEach { cb ->
                                        onLoadFailed(
                                            cb,
                                            req,
                                            IllegalArgumentException("cannot decode $url")
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        mUiHandler.post {
                            synchronized(mPendingRequests) {
                                mPendingRequests.remove(req.key)!!.forEach { cb ->
                                    onLoadFailed(cb, req, e)
                                }
                            }
                        }
                    } finally {
                        // Runs on every path; when the failure happened before getInputStream
                        // returned, the stream is still null and nothing is closed.
                        inputStream?.close()
                    }
                }
            } catch (e: Exception) {
                // Reached only when execute itself throws, for example on rejection; the failure
                // is still posted so the pending entry created above is cleared and its callbacks
                // hear about it.
                mUiHandler.post {
                    synchronized(mPendingRequests) {
                        mPendingRequests.remove(req.key)!!.forEach { cb ->
                            onLoadFailed(cb, req, e)
                        }
                    }
                }
            }
        }
    }

    fun loadFromCache(req: ImageRequest): Bitmap? {
        return loadFromCache(req.key)
    }

    /**
     * Checks the LRU first, then the never-recycle store, and returns null when neither holds the
     * key.
     */
    fun loadFromCache(key: String): Bitmap? {
        var bitmap = mBitmapLruCache[key]
        if (bitmap == null) {
            bitmap = mBitmapStore[key]
        }
        if (bitmap != null) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "cache hit: key = $key", null, "unknown_file", "unknown_method", 0)
        }
        return bitmap
    }

    private fun saveInCache(req: ImageRequest, bitmap: Bitmap, cachePolicy: Int) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "saveInCache: req = $req, policy = $cachePolicy, bitmap = $bitmap", null, "unknown_file", "unknown_method", 0)
        // Unknown policy values fall into the empty branch, so the caller still receives the
        // bitmap but the next load downloads it again.
        when (cachePolicy) {
            CACHE_POLICY_LRU -> {
                mBitmapLruCache.put(req.key, bitmap)
            }
            CACHE_POLICY_NEVER_RECYCLE -> {
                mBitmapStore[req.key] = bitmap
            }
            else -> {

            }
        }
    }

    /**
     * The per-request callback runs first, then the global listeners in registration order;
     * onLoadSuccess below keeps the same order.
     */
    private fun onLoadFailed(callback: Callback, req: ImageRequest, e: Exception) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onLoadFailed: req = $req, e = ${e.message}", e, "unknown_file", "unknown_method", 0)
        callback.onLoadFailed(req, e)
        for (listener in mCallbacks) {
            listener.onLoadFailed(req, e)
        }
    }

    private fun onLoadSuccess(callback: Callback, req: ImageRequest, bitmap: Bitmap) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onLoadSuccess: req = $req, bitmap = $bitmap， callback = $callback", null, "unknown_file", "unknown_method", 0)
        callback.onLoadSuccess(req, bitmap)
        for (listener in mCallbacks) {
            listener.onLoadSuccess(req, bitmap)
        }
    }

    /**
     * A UniqueImageTarget keys the request by uniqueId, so two targets with the same URL but
     * different ids download separately; other targets key by URL.
     */
    private fun loadInto(url: String, imageTarget: ImageTarget, cachePolicy: Int = DEFAULT_CACHE_POLICY, circularImageConfig: CircularImageConfig? = null) {
        val key = if (imageTarget is UniqueImageTarget) imageTarget.uniqueId else url
        load(ImageRequest(key, url), object : Callback() {
            override fun onLoadSuccess(req: ImageRequest, bitmap: Bitmap) {
                // uniqueId is read again at delivery time; if it no longer equals the key the
                // request was made with, the bitmap is dropped.
                if (imageTarget is UniqueImageTarget && req.key != imageTarget.uniqueId) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "key not matched: req = $req, target = $imageTarget", null, "unknown_file", "unknown_method", 0)
                    return
                }
                // A missing view drops the bitmap silently; this callback does not override
                // onLoadFailed, so failures are ignored here too.
                val imageView = imageTarget.imageViewOrNull
                if (imageView == null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "null image view: req = $req, target = $imageTarget", null, "unknown_file", "unknown_method", 0)
                    return
                }
                val config = circularImageConfig
                // Stops any placeholder job still stored on this view before the bitmap is set.
                imageView.cancelPlaceHolderJob()
                if (config != null) {
                    imageView.setCircularImageBitmap(bitmap, config)
                } else {
                    imageView.setCircularImageBitmap(bitmap)
                }
            }
        }, cachePolicy)
    }

    /**
     * Keys the request by URL and holds the view only weakly, so a pending download does not keep
     * it reachable; the caller's callback runs before the view is updated, and a failure shows
     * placeholderRes.
     */
    fun loadIntoImageView(url: String, imageView: ImageView, @DrawableRes placeholderRes: Int = 0,
                          cachePolicy: Int = DEFAULT_CACHE_POLICY, callback: Callback) {
        val imageViewWeakRef = WeakReference<ImageView>(imageView)
        load(ImageRequest(url), object : Callback() {
            private val imageViewOrNull: ImageView?
                get() = imageViewWeakRef.get()

            override fun onLoadSuccess(req: ImageRequest, bitmap: Bitmap) {
                callback.onLoadSuccess(req, bitmap)
                imageViewOrNull?.setCircularImageBitmap(bitmap)
            }

            override fun onLoadFailed(req: ImageRequest, e: Exception) {
                callback.onLoadFailed(req, e)
                imageViewOrNull?.setCircularImageResource(placeholderRes)
            }
        }, cachePolicy)
    }

    /**
     * A placeholder id of 0 skips the placeholder; any other id is shown as a circular avatar with
     * a border before the download starts.
     */
    fun ImageView.load(url: String, @DrawableRes placeHolderResId: Int = 0) {
        this.cancelPlaceHolderJob()
        if (placeHolderResId != 0) {
            setPlaceHolderRes(placeHolderResId, true, true)
        }
        loadInto(url, ImageTarget(this, placeHolderResId))
    }

    override fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean, isSelf: Boolean, hasBorder: Boolean) {
        // The ?: return exits when the target or its view is null; a null url returns only after
        // the placeholder is set, leaving the view on its placeholder.
        with(imageTarget?.imageViewOrNull ?: return) {
            this.cancelPlaceHolderJob()
            if (imageTarget.placeHolder != 0) {
                this.setPlaceHolderRes(imageTarget.placeHolder, isAvatar, hasBorder)
            }
            loadInto(url ?: return, imageTarget)
        }
    }

    override fun loadImage(context: Context?, url: String?, imageTarget: ImageTarget?, isAvatar: Boolean, isSelf: Boolean, circularImageConfig: CircularImageConfig?) {
        with(imageTarget?.imageViewOrNull ?: return) {
            this.cancelPlaceHolderJob()
            if (imageTarget.placeHolder != 0) {
                // The border setting comes from the config and defaults to true when no config is
                // given.
                this.setPlaceHolderRes(imageTarget.placeHolder, isAvatar, circularImageConfig?.hasBorder ?: true)
            }
            loadInto(url ?: return, imageTarget, circularImageConfig = circularImageConfig)
        }
    }

    /**
     * Only an unfinished Job is cancelled and its tag cleared; a finished or cancelled job's tag
     * is left in place.
     */
    private fun ImageView.cancelPlaceHolderJob() {
        val tag = getTag(R.id.tag_simple_img_loader_placeholder_job)
        if (tag != null && tag is Job) {
            if (!tag.isCancelled && !tag.isCompleted) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "prev place holder not finished,cancel", null, "unknown_file", "unknown_method", 0)
                tag.cancel()
                setTag(R.id.tag_simple_img_loader_placeholder_job, null)
            }
        }
    }

    private fun ImageView.setPlaceHolderRes(@DrawableRes placeHolderResId: Int, isAvatar: Boolean, hasBorder: Boolean) {
        // Whatever either helper returns is stored as the tag; cancelPlaceHolderJob acts on it
        // only when it is a Job.
        setTag(R.id.tag_simple_img_loader_placeholder_job,
            if (isAvatar) {
                this.setCircularImageResource(placeHolderResId, avatarHasBorder = hasBorder)
            } else {
                this.setImageResourceAsync(placeHolderResId)
            }
        )
    }

    /**
     * GIFs are not animated; the call falls back to loading the image like any other.
     */
    override fun loadAsGifImage(context: Context?, uri: String?, imageTarget: ImageTarget?) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "Image Loader not support load gif $uri", null, "unknown_file", "unknown_method", 0)
        loadImage(context, uri, imageTarget)
    }

    /**
     * key drives caching, deduplication and equality, while url is only what gets downloaded; the
     * secondary constructor uses the URL as both.
     */
    open class ImageRequest(val key: String, val url: String, val tag: Any? = null, val ignoreCache: Boolean = false) {
        constructor(url: String, tag: Any? = null): this(url, url, tag, false)

        override fun toString(): String {
            return "ImageRequest(key='$key', url='$url')"
        }

        /**
         * Hashing and equality use only key and exact class, so requests with the same key but
         * different URLs are equal, while a subclass instance never equals a base one.
         */
        override fun hashCode(): Int {
            return key.hashCode()
        }

        // Requests are equal when their cache keys match
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ImageRequest
            if (key != other.key) return false
            return true
        }
    }

    /**
     * Both hooks default to no-ops, so subclasses override only the outcome they care about.
     */
    open class Callback {
        open fun onLoadSuccess(req: ImageRequest, bitmap: Bitmap) {

        }
        open fun onLoadFailed(req: ImageRequest, e: Exception) {

        }
    }
}
