/*
 * Holds the one preloaded browser view shared across the app, plus the WebView feature keys.
 */
package com.tencent.wemeet.components.webview

import android.annotation.SuppressLint
import android.util.ArrayMap
import com.tencent.wemeet.sdk.app.AppGlobals

internal object WebAccelerateHelper {

    internal const val KEY_PRELOAD_URL = "common_preload_url"
    internal const val KEY_CACHE_SIZE = "cache_size"
    internal const val KEY_SHOULD_PRELOAD_URL = "need_common_preload_url"

    @SuppressLint("StaticFieldLeak")
    var preloadBrowserView: WebViewContainer? = null

    /**
     * Builds a new map on each call holding only KEY_PRELOAD_URL; the other two keys are never set
     * here.
     */
    fun getWebViewFeatureConfigs(): ArrayMap<String, String> {
        val arrayMap = ArrayMap<String, String>()
        arrayMap[KEY_PRELOAD_URL] = "https://portal.example/opmsg-center"
        return arrayMap
    }

    fun preInflaterBrowserView() {
        preloadBrowserView = WebViewContainer(AppGlobals.application)
    }
}
