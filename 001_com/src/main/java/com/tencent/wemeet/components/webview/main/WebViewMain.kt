/*
 * A WebView subclass that configures its settings, installs its own page and chrome clients,
 * exposes a JavaScript bridge and writes cookies fetched from an app service before loads and
 * navigations. setViewModelCallback must come before initWebView, because the page client, chrome
 * client and download listener are only created when that callback returns an activity, and the
 * bridge in turn needs the page client. Each non-javascript load first reports events to the
 * view-model callback and resets statistics and the client's failed flag. It then records
 * mLoadingUrl and applies cookies. mLoadingUrl, also updated by page-finished and main-frame
 * errors, is the URL later reused for cookie refreshes and user-agent reloads.
 */
package com.tencent.wemeet.components.webview.main

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.JavaCallJSMgr
import com.tencent.wemeet.components.webview.WebViewStatistics
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * Besides wrapping the platform view, it acts as a WebViewClientCallback and passes itself twice
 * into WebViewClientMain, so its onPageFinished, overrideUrlLoading and onReceivedError see
 * page-client events.
 */
open class WebViewMain(
    context: Context, attrs: AttributeSet? = null
) : WmProxyWebView(context, attrs), WebViewClientCallback {
    companion object {
        /**
         * Sentinel meaning no extra event: with it, resetDataAndSendEventBeforeLoadUrl sends only
         * event 9.
         */
        private const val INVALID_WEBVIEW_ACTION = -1
    }

    /**
     * Cleared before each non-javascript load and sent as event 7 by handleWebViewStatisticsEvent.
     */
    internal val mStatistics = WebViewStatistics()

    /**
     * Last URL loaded, finished or failed in the main frame; deleteAllCookie, updateTicketCookie
     * and onReceiveUAResult read it.
     */
    private var mLoadingUrl: String? = null
    private var mWebViewClient: WebViewClientMain? = null
    private var mWebChromeClient: WebChromeClientMain? = null
    /**
     * Main-looper handler created by initWebView; while it is null, handleJsRequest drops every
     * request.
     */
    private var mHandler: Handler? = null
    private var mViewModelCallback: WebViewViewModelCallback? = null

    /**
     * Order matters: registerJSCallJavaMgr needs mWebViewClient from createWebViewClient. Without
     * an activity from the view-model callback, clients stay null and the list and callback
     * setters below do nothing.
     */
    fun initWebView() {
        mHandler = Handler(Looper.getMainLooper())
        setWebViewSetting()
        createWebViewClient()
        createWebChromeClient()
        registerJSCallJavaMgr()
        registerDownloadListener()
    }

    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        // Null or empty lists are ignored, so this method cannot clear a list already given to the
        // client.
        if (blockListedUrls.isNullOrEmpty()) {
            return
        }

        mWebViewClient?.setLocalBlockListedUrls(blockListedUrls)
    }

    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>?) {
        if (blockListedUrls.isNullOrEmpty()) {
            return
        }

        mWebViewClient?.setWindowOpenBlockListedUrls(blockListedUrls)
    }

    fun setUrlSchemeAllowList(urlSchemeAllowList: ArrayList<String>?) {
        if (urlSchemeAllowList.isNullOrEmpty()) {
            return
        }

        mWebViewClient?.setUrlSchemeAllowList(urlSchemeAllowList)
    }

    /**
     * Unlike the setters above, an empty list is passed on here.
     */
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        mWebViewClient?.setOpenThirdAppSchemeAllowList(allowList)
    }

    fun callJS(jsStr: String, vcb: ValueCallback<String>) {
        // Every backslash is doubled before evaluation, e.g. the two characters \n become \\n in
        // the script source.
        evaluateJavascript(jsStr.replace("\\", "\\\\"), vcb)
    }

    private fun resetDataAndSendEventBeforeLoadUrl(url: String = "", webEvent: Int = INVALID_WEBVIEW_ACTION) {
        if (webEvent != INVALID_WEBVIEW_ACTION && url.isNotEmpty()) {
            handleWebViewEvent(webEvent)
        }

        handleWebViewEvent(9)

        // reset
        mStatistics.resetForReload()
        mWebViewClient?.resetFailedFlag()
    }

    override fun loadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadUrl:$url", null, "unknown_file", "unknown_method", 0)
        // Script URLs skip the reset, so injecting JavaScript keeps statistics and the failed
        // flag. mLoadingUrl is still overwritten with the script URL.
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }
        mLoadingUrl = url
        setCommonCookie(url)
        super.loadUrl(url)
    }

    fun handleWebViewStatisticsEvent() {
        handleWebViewEvent(7, mStatistics.toMap())
    }

    fun handleWebViewEvent(action: Int, param: Map<String, Any> = emptyMap()) {
        mViewModelCallback?.handleWebViewEvent(action, param)
    }

    /**
     * Same flow as the single-argument overload, but it logs at level 7 and forwards the headers.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "loadUrl:$url", null, "unknown_file", "unknown_method", 0)
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }

        mLoadingUrl = url
        setCommonCookie(url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Calls super.loadUrl directly, bypassing the override, so event 4 replaces event 3 and the
     * reset runs once. A null or empty url only logs.
     */
    fun reloadUrl(url: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reloadUrl: $url", null, "unknown_file", "unknown_method", 0)
        if (!url.isNullOrEmpty()) {
            resetDataAndSendEventBeforeLoadUrl(url, 4)
            mLoadingUrl = url
            setCommonCookie(url)
            super.loadUrl(url)
        }
    }

    fun reloadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reloadUrl: $url", null, "unknown_file", "unknown_method", 0)
        if (url.isNotEmpty()) {
            resetDataAndSendEventBeforeLoadUrl(url, 4)
            mLoadingUrl = url
            setCommonCookie(url)
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    private fun setWebViewSetting() {
        // Remote content debugging is turned on only when debug tools are enabled.
        if (VersionInfo.isDebugToolsEnabled()) {
            setWebContentsDebuggingEnabled(true)
        }

        with(settings) {
            setSupportZoom(true)         // support scale
            setBuiltInZoomControls(false) // support scale control
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setJavaScriptEnabled(true)
            setDomStorageEnabled(true)  // support HTML5 DOM Storage
            setAppCachePath(FileConstants.getWebSettingsCacheDir(context).absolutePath)
            setAppCacheEnabled(true) // support HTML5 Cache
            setAllowFileAccess(true)
            setJavaScriptCanOpenWindowsAutomatically(true)
            // Fixed at 100 so page text ignores the system font scale.
            setTextZoom(100) // WebView not following system fontScale
            // Mixed HTTP/HTTPS content is allowed only in non-release builds on API 21 and above.
            if (!VersionInfo.isReleaseVersion() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            }
        }
    }

    fun setNewUserAgent(result: String) {
        settings.setUserAgentString(result)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "userAgent result: ${settings.getUserAgentString()}", null, "unknown_file", "unknown_method", 0)
    }

    fun getCurrentUserAgent(): String {
        return settings.getUserAgentString()
    }

    private fun createWebViewClient() {
        // With no view-model callback or activity, mWebViewClient stays null.
        mViewModelCallback?.getActivity()?.let { activity ->
            setWebViewClient(WebViewClientMain(activity, this, this).also {
                mWebViewClient = it
            })
        }
    }

    private fun createWebChromeClient() {
        mViewModelCallback?.getActivity()?.let { activity ->
            setWebChromeClient(WebChromeClientMain(activity, this).also {
                mWebChromeClient = it
            })
        }
    }

    private fun registerJSCallJavaMgr() {
        // Added only when the page client exists. The bridge receives a reference to the client's
        // getCurrentUrl, so it reads the URL at call time.
        mWebViewClient?.let {
            var mainMgr = JSCallJavaMgrMain(this, it::getCurrentUrl)
            addJavascriptInterface(mainMgr, "JSCallJavaMgr")
        }
    }

    /**
     * Posted to the main thread. The request is forwarded as action 1 only when a view model is
     * attached; otherwise it is discarded after the log.
     */
    open fun handleJsRequest(url: String, params: String) {
        mHandler?.post {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleJsRequest isViewModelAttached = ${mViewModelCallback?.hasAttachViewModel()}", null, "unknown_file", "unknown_method", 0)
            // Runs inside the posted block, so empty params are dropped on the main thread, not in
            // the caller.
            if (params.isEmpty()) return@post
            if (mViewModelCallback?.hasAttachViewModel() == true) {
                mViewModelCallback?.handleAction(
                    1, Variant.ofMap(
                        "url" to url,
                        "params" to params
                    )
                )
            }
        }
    }

    private fun registerDownloadListener() {
        mViewModelCallback?.getActivity()?.let { activity ->
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, " +
                        "mimeType: $mimetype, contentLength: $contentLength", null, "unknown_file", "unknown_method", 0
                )
                // A download is handed to GestureUIWebViewActivity as a URL to open instead of
                // being fetched in this view.
                GestureUIWebViewActivity.openUrl(activity, url, false)
            }
        }
    }

    fun setWebViewClientCallback(callback: WebViewClientCallback) {
        mWebViewClient?.setCallback(callback)
    }

    fun setChromeClientCallback(callback: ChromeClientCallback) {
        mWebChromeClient?.setCallback(callback)
    }

    fun setViewModelCallback(callback: WebViewViewModelCallback) {
        mViewModelCallback = callback
    }

    override fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(view: WmWebView?, url: String?) {
        // Records the URL the page finished on, so later cookie refreshes and UA reloads target
        // it.
        mLoadingUrl = url
    }

    override fun overrideUrlLoading(view: WmWebView, url: String): Boolean {
        // Cookies are written for every navigation before the default decision is taken.
        setCommonCookie(url)
        // fall back to the callback interface's default handling
        return super<WebViewClientCallback>.overrideUrlLoading(view, url)
    }

    override fun onReceivedError(
        view: WmWebView?,
        request: WebResourceRequest?,
        error: WmWebResourceError?
    ) {
        // Only main-frame failures update mLoadingUrl, so a UA change can reload the failed page;
        // subresource errors are ignored.
        if (request?.isForMainFrame == true) {
            mLoadingUrl = request.url.toString()
        }
    }

    override fun destroy() {
        // The parent is destroyed first, then callbacks and clients are cleared. The JS interface
        // is removed only when the page client existed, since only then was it added.
        super.destroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null, "unknown_file", "unknown_method", 0)
        mWebViewClient?.setCallback(null)
        mWebViewClient?.resetWebView()
        mWebChromeClient?.setCallback(null)
        if (mWebViewClient != null) {
            removeJavascriptInterface("JSCallJavaMgr")
        }
        setWebViewClient(null)
        mWebViewClient = null
        mWebChromeClient = null
    }

    private fun setCommonCookie(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val timestamp = System.currentTimeMillis()
        // Service 10, call 3 is asked for the cookie of this url; the request carries an empty
        // cookie and param_type 0, and the answer is written into result.
        val service: Service = ModuleRuntime.app.getService(10)

        val param = mapOf("url" to url, "cookie" to "", "param_type" to 0)
        val result = Variant.empty()
        service.call(3, Variant.ofAny(param), result)
        // 2: the result holds a string
        if (result.type() == 2) {
            val value = result.asString()
            // A blank answer leaves existing cookies untouched.
            if (value.isNotBlank()) {
                CookieUtil.setCookie(url, value, true)
            }
        }
        // Logs the time spent on the service call and the cookie write.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "set cookie cost time: ${System.currentTimeMillis() - timestamp}", null, "unknown_file", "unknown_method", 0)
    }

    fun updateTicketCookie(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: $value", null, "unknown_file", "unknown_method", 0)
        val url = value.get("url").toString()
        // The refresh applies only when the changed URL exactly equals mLoadingUrl, so cookies for
        // other pages are not rewritten.
        if (url == mLoadingUrl && url.isNotEmpty()) {
            setCommonCookie(url)
        }
    }

    fun deleteAllCookie() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies", null, "unknown_file", "unknown_method", 0)
        // After clearing, cookies for the current URL are fetched again in the completion
        // callback.
        CookieUtil.clearAllCookie {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "clear all cookie success", null, "unknown_file", "unknown_method", 0)
            setCommonCookie(mLoadingUrl)
        }
    }

    fun updateUserAgentInfo(value: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: $value", null, "unknown_file", "unknown_method", 0)
        setNewUserAgent(value)
        // Here url is the view's current URL, not value. When it is non-empty, the page reloads so
        // the new agent is used.
        if (url.isNotEmpty()) {
            onReceiveUAResult()
        }
    }

    fun resetUrlSchemeAllowList(value: Variant.Map) {
        // Each entry is converted with asString; an empty scheme list changes nothing, because
        // setUrlSchemeAllowList ignores it.
        val list = value.get("scheme").asList()
        val result = ArrayList<String>()
        list.forEach {
            result.add(it.asString())
        }

        setUrlSchemeAllowList(result)
    }

    fun handleNativeCallJS(value: Variant.Map) {
        // Without a "js" key nothing runs. The script is wrapped by JavaCallJSMgr and its return
        // value discarded.
        if (value.has("js")) {
            val jsStr = value.getString("js")
            callJS(JavaCallJSMgr.wrapJCallJS(jsStr)) {
                // result is ignored
            }
        }
    }

    private fun onReceiveUAResult() {
        // WebView Reload
        mLoadingUrl?.let {
            // Goes through the overridden loadUrl, so event 3, the statistics reset and cookie
            // setup all apply.
            loadUrl(it)
        }
    }
}
