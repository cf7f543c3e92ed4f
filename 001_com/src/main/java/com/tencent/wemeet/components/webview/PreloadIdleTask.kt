/*
 * Runs at most one warm-up step per idle call, in a fixed order: build the preloaded browser view,
 * then seed an empty WebView pool, then re-register the service worker listener when both preload
 * flags are false. The two build steps return 2, and every other path returns 1.
 */
package com.tencent.wemeet.components.webview

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PreloadIdleTask : IdleTask(BrowserIdleTaskHelper.TASK_ID_PRELOAD) {
    override fun run(): Int {
        when {
            WebAccelerateHelper.preloadBrowserView == null -> {
                WebAccelerateHelper.preInflaterBrowserView()
                LoggerHolder.log(7, LogTag.DEFAULT.name, "preloadBrowserView on idle.", null, "unknown_file", "unknown_method", 0)
                return 2
            }
            ReuseWebView.sPoolSize == 0 -> {
                // An empty pool makes acquire build a new view, and recycle(true) pushes it into
                // the pool without resetting or pausing it.
                ReuseWebView.acquire(AppGlobals.application)?.run {
                    recycle(true)
                }
                LoggerHolder.log(7, LogTag.DEFAULT.name, "preload Webview on idle.", null, "unknown_file", "unknown_method", 0)
                return 2
            }
            !BrowserStatistics.isCompletePreloadWebProcess && !BrowserStatistics.isCompleteRegisterPreloadEvent -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "web process restart, then start service worker", null, "unknown_file", "unknown_method", 0)
                WebAccelerator.registerServiceWorkerEventListener()
            }
        }
        return 1
    }
}
