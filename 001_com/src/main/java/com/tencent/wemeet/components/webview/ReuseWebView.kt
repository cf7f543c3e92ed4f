/*
 * Keeps a bounded pool of WebViews as a singly linked free list, with sPool as the head, next as
 * the link and sPoolSync as the lock. acquire pops the head or builds a new view inside a
 * MutableContextWrapper, then points it at the caller's context. destroy clears a view and posts
 * recycle to the main thread. recycle pushes the view back with the application context, or closes
 * it once the pool is full; destroy also ends a view outright once it has been reused too often.
 */
package com.tencent.wemeet.components.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 池化WebView
 */
@SuppressLint("ViewConstructor")
class ReuseWebView private constructor(context: Context) : WebViewBase(context) {

    /**
     * acquire sets this to FLAG_CACHE only for views taken from the pool, and canGoBack reads it.
     */
    var flag = FLAG_NEW

    private var reuseCount = 0

    private var next: ReuseWebView? = null

    /**
     * For a pooled view whose oldest history entry is about:blank, going back needs two entries
     * instead of one.
     */
    override fun canGoBack(): Boolean =
        // FLAG_CACHE = 1
        if (FLAG_CACHE == flag) {
            val webBackForwardList = copyBackForwardList()
            if (webBackForwardList.size > 0) {
                val item = webBackForwardList.getItemAtIndex(0)
                if (item != null && "about:blank" == item.url) {
                    super.canGoBackOrForward(-2)
                } else {
                    super.canGoBack()
                }

            } else {
                super.canGoBack()
            }

        } else {
            super.canGoBack()
        }

    override fun destroy() {
        // 超过3次, 直接销毁
        if (reuseCount > MAX_REUSE_COUNT) {
            // reuseCount grows once per pooled acquire, so the fourth reuse makes it 4, which
            // exceeds 3, and the view is really destroyed.
            super.destroy()
        } else {
            stopLoading()
            clearHistory()
            clearView()
            Handler(Looper.getMainLooper()).post {
                recycle(false)
            }
        }
    }

    @Synchronized
    fun recycle(isNew: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "sPool recycle:$sPool, sPoolSize: $sPoolSize", null, "unknown_file", "unknown_method", 0)
        synchronized(sPoolSync) {
            // 小于最大数量，放入缓存池
            if (sPoolSize < mMaxPoolSize) {
                // With mMaxPoolSize at 4, a fifth recycle while four views wait falls through to
                // closeWebView.
                sPoolSize++
                (context as MutableContextWrapper).baseContext = AppGlobals.application
                // isNew skips resetForReuse and onPause, as in the idle preload that pushes a
                // just-built view.
                if (!isNew) {
                    resetForReuse()
                    onPause()
                }
                next = sPool
                sPool = this
                return
            }
        }
        // 池子满了，直接销毁
        closeWebView()
    }

    companion object {

        val FLAG_NEW = 0
        val FLAG_CACHE = 1
        val MAX_POOL_SIZE = 4
        val MAX_REUSE_COUNT = 3

        private var sPool: ReuseWebView? = null
        private val sPoolSync = Any()
        var sPoolSize = 0

        var mMaxPoolSize = MAX_POOL_SIZE

        @Synchronized
        fun acquire(context: Context): ReuseWebView? {
            var instance: ReuseWebView? = null
            synchronized(sPoolSync) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "sPool acquire:$sPool, sPoolSize: $sPoolSize", null, "unknown_file", "unknown_method", 0)
                if (sPool != null) {
                    instance = sPool
                    sPool = sPool?.next
                    instance?.next = null
                    sPoolSize--
                }
            }
            return instance?.apply {
                clearHistory()
                // FLAG_CACHE = 1
                flag = FLAG_CACHE
                ++reuseCount
                onResume()
                (getContext() as MutableContextWrapper).baseContext = context
            } ?: try {
                // acquire returns null only when constructing a new view throws.
                ReuseWebView(MutableContextWrapper(context))
            } catch (t: Throwable) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, Log.getStackTraceString(t), null, "unknown_file", "unknown_method", 0)
                null
            }
        }
    }

}
