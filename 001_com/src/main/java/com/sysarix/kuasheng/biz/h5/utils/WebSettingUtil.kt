/*
 * Configures an X5WebView in one call by enabling JavaScript, storage, caching, file access, zoom
 * and geolocation, and by adding an app-specific user agent suffix. The settings calls are safe
 * calls, so a null webView skips them. The cookie manager and content debugging settings are still
 * applied, because they are global.
 */
package com.sysarix.kuasheng.biz.h5.utils

import android.content.Context
import android.os.Build
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.webview.ui.X5WebView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

object WebSettingUtil {

    fun set(webView: X5WebView?) {
        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.useWideViewPort = true // 设置好能调成全屏
        webSettings?.loadWithOverviewMode = true
        webSettings?.domStorageEnabled = true // 开启 DOM storage API 功能
        webSettings?.setAppCacheEnabled(true)// 开启 Application Caches 功能
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings?.textZoom = 100
        webSettings?.pluginState = WebSettings.PluginState.ON
        webSettings?.allowFileAccess = true
        webSettings?.setAllowFileAccessFromFileURLs(true)
        webSettings?.setAllowUniversalAccessFromFileURLs(true)
        webSettings?.loadsImagesAutomatically = true
        webSettings?.setDatabaseEnabled(true)// 开启 Database storage API 功能
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        // Render priority is set only below API 18.
        if (Build.VERSION.SDK_INT < 18) {
            webSettings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Uses the constant from android.webkit on API 21+ to allow mixed HTTP/HTTPS content
            // in compatibility mode.
            webSettings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Screen size in pixels as width x height, e.g. "1080x2340".
        val kyeUa = "${QMUIDisplayHelper.getScreenWidth(AppGlobals.get())}x${QMUIDisplayHelper.getScreenHeight(AppGlobals.get())}"
        // Produces something like "kye_ks/<appVersion> (Android; 30; Screen/1080x2340;
        // Scale/2.75)", built from the app version, SDK level, screen size and density.
        val kyeSuffix =
            "kye_ks/${QMUIPackageHelper.getAppVersion(AppGlobals.get())} (Android; ${Build.VERSION.SDK_INT}; Screen/${kyeUa}; Scale/${QMUIDisplayHelper.getDensity(AppGlobals.get())})"
        val ua = webSettings?.userAgentString
        // The contains check stops repeated calls on the same WebView from appending the suffix
        // twice.
        if (ua == null || !ua.contains(kyeSuffix)) {
            webSettings?.userAgentString = ua + " " + kyeSuffix
        }
        // 设置是否支持多个窗口
        webSettings?.setSupportMultipleWindows(false)
        // 设置网页布局类型
        //     NARROW_COLUMNS:自适应内容大小。
        //     NORMAL:正常显示页面。
        //     SINGLE_COLUMN:把所有内容放到宽度等于WebView宽度一个容器中。
        webSettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings?.setNeedInitialFocus(true)
        webSettings?.defaultFontSize = 16
        webSettings?.minimumFontSize = 8
        // 设置是否支持定位
        webSettings?.setGeolocationEnabled(true)
        webSettings?.setMediaPlaybackRequiresUserGesture(false)
        // getDir returns the app-private "database" directory, creating it if needed, and that
        // path is used for geolocation data.
        val geolocationDatabasePath = AppGlobals.get()
            .getDir("database", Context.MODE_PRIVATE).path
        webSettings?.setGeolocationDatabasePath(geolocationDatabasePath)
        webSettings?.setAppCacheMaxSize(Long.MAX_VALUE)
        // CookieManager is a process-wide singleton, so accepting cookies here affects every
        // WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= 21) {
            // Third-party cookie acceptance is set per WebView and is only available from API 21.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }
        // A static call, so remote debugging is enabled for all WebViews in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(true) //Android 4.4以上版本启动Chrome DevTools功能
    }
}
