/*
 * Intercepts page-load callbacks from a proxied web view client to track the current page URL,
 * record timing and error figures in the web view's statistics object, and forward numbered events
 * and callback calls. Navigations go through overrideUrlLoading, which sends app-scheme links to
 * global navigation and opens allow-listed third-app schemes through an ACTION_VIEW intent. For
 * other links, the callback, block lists and scheme allow list decide whether the load is
 * consumed. The loaded and mIsFailed flags are shared across callbacks: page starts and URL
 * overrides clear them, and main-frame errors set mIsFailed. onPageFinished reports success only
 * while both flags are clear and the finished URL matches the tracked one.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.WebResourceRequest
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.router.RouterConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.WmSslErrorHandler
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * The constructor force-unwraps mWebView, so passing null throws here even though the field is
 * nullable. After resetWebView clears the field, every statistics update and event call in this
 * class does nothing.
 */
class WebViewClientMain(private val activity: Activity, mWebView: WebViewMain?, private var mCallback: WebViewClientCallback? = null) :
    WmProxyWebViewClient(mWebView!!) {

    /**
     * True from onPageFinished until the next page start or string-based override, so a repeated
     * finish for the same load is not reported twice.
     */
    private var loaded = false
    /**
     * Holds only URLs accepted by isPrimeUrl, because every write goes through setMCurrentUrl. A
     * non-prime URL leaves the previous value in place.
     */
    private var mCurrentUrl: String? = null
    private var mIsFailed = false
    private var mWebView: WebViewMain? = mWebView
    private val mLocalBlockListedUrls = HashSet<String>()
    private val mWindowOpenBlockListedUrls = HashSet<String>()
    /**
     * When this list is empty, isDenyScheme lets every scheme through.
     */
    private val mUrlSchemeAllowList = arrayListOf<String>()
    /**
     * Prefixes are matched with case-sensitive startsWith. The setter replaces both defaults, and
     * an empty list turns off third-app launching entirely.
     */
    private val mThirdAppSchemeAllowList = arrayListOf("wxwork://","weixin://")

    /**
     * The block-list setters replace their contents rather than merging, and isBlockList checks
     * for an exact match on the whole URL string.
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>) {
        mLocalBlockListedUrls.clear()
        mLocalBlockListedUrls.addAll(blockListedUrls)
    }

    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>) {
        mWindowOpenBlockListedUrls.clear()
        mWindowOpenBlockListedUrls.addAll(blockListedUrls)
    }

    fun setUrlSchemeAllowList(urlSchemeAllowList: List<String>) {
        mUrlSchemeAllowList.clear()
        mUrlSchemeAllowList.addAll(urlSchemeAllowList)
    }

    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        mThirdAppSchemeAllowList.clear()
        mThirdAppSchemeAllowList.addAll(allowList)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "open third app scheme: $mThirdAppSchemeAllowList", null, "unknown_file", "unknown_method", 0)
    }

    override fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageStarted,url:$url", null, "unknown_file", "unknown_method", 0)
        setMCurrentUrl(url)
        loaded = false
        mIsFailed = false
        mCallback?.onPageStarted(view, url, favicon)
        mWebView?.mStatistics?.apply {
            mPageStartTime = System.currentTimeMillis()
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WmWebView?, url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mIsFailed: ${mIsFailed}, onPageFinished,url:$url", null, "unknown_file", "unknown_method", 0)
        // Stamped only while still zero, so it keeps the time of the first finished page across
        // later navigations.
        if (mWebView?.mStatistics?.mFirstPageTime == 0.toLong()) {
            mWebView?.mStatistics?.apply {
                mFirstPageTime = System.currentTimeMillis()
            }
        }

        // For example, after a main-frame error sets mIsFailed, the finish produces no success
        // event. A finish whose URL differs from the tracked one is skipped as well.
        if (!mIsFailed && !loaded && mCurrentUrl == url) {
            mWebView?.mStatistics?.apply {
                mPageFinishedTime = System.currentTimeMillis()
                this.mUrl = url
                this.mErrorCode = 0
                this.mErrorMsg = ""
            }
            mWebView?.handleWebViewStatisticsEvent()
            // 1: page finished event
            mWebView?.handleWebViewEvent(1, mutableMapOf(
                "url" to url
            ))
        }

        // The tracked URL is updated after the success check, so a finish for a different URL is
        // not reported but still moves mCurrentUrl to it if that URL is prime.
        if (mCurrentUrl != url) {
            setMCurrentUrl(url)
        }

        // Setting loaded makes a later finish for the same URL fall through the success check
        // until another start or override clears it.
        loaded = true
        mIsFailed = false

        super.onPageFinished(view, url)
        mCallback?.onPageFinished(view, url)
    }

    override fun doUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!url.isNullOrEmpty()) {
            // Raises event 11 only for a prime URL that differs from the tracked one. Because
            // setMCurrentUrl then updates mCurrentUrl, repeated history updates for that URL do
            // not raise the event again.
            if (mCurrentUrl != url && isPrimeUrl(url)) {
                val uri: Uri? = Uri.parse(url)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "doUpdateVisitedHistory, url = host: " + uri?.host + ", path: " + uri?.path + ", isReload:" + isReload, null, "unknown_file", "unknown_method", 0)
                setMCurrentUrl(url)
                // 11: history updated event
                mWebView?.handleWebViewEvent(11, mutableMapOf(
                    "url" to url
                ))
            }
        }
    }

    override fun onReceivedError(
        webview: WmWebView,
        request: WebResourceRequest,
        error: WmWebResourceError
    ) {
        // Subresource errors leave the page unfailed but are still recorded and sent as event 2
        // with only_print_log set to true.
        if (request.isForMainFrame) mIsFailed = true
        LoggerHolder.log(
            3, LogTag.DEFAULT.name,
            "onReceivedError:${request.isForMainFrame}, ${error.errorCode}," +
                    " ${error.description},url:${request.url.host}",
            null, "unknown_file", "unknown_method", 0
        )
        mWebView?.mStatistics?.apply {
            mPageErrorTime = System.currentTimeMillis()
            this.mUrl = request.url.toString()
            this.mErrorCode = error.errorCode
            this.mErrorMsg = error.description.toString()
        }
        mWebView?.handleWebViewStatisticsEvent()

        // 2: error event
        mWebView?.handleWebViewEvent(2, mapOf(
            "error_code" to error.errorCode,
            "error_msg" to error.description,
            "only_print_log" to !request.isForMainFrame
        ))

        mCallback?.onReceivedError(webview, request, error)
        super.onReceivedError(webview, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WmWebView,
        request: WebResourceRequest
    ): Boolean {
        // Statistics are reset on every request-based override. The string overload resets them
        // only while the page is not yet loaded.
        mWebView?.mStatistics?.apply {
            this.resetForReload()
        }

        if (request.isRedirect) {
            mWebView?.mStatistics?.apply {
                mRedirect302Time = System.currentTimeMillis()
            }
        }

        val url: String = request.url.toString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "shouldOverrideUrlLoading(N),host:${request.url.host} path:${request.url.path}," +
                " redirect: ${request.isRedirect}", null, "unknown_file", "unknown_method", 0)
        // An empty URL goes to the superclass without event 9 or any scheme or block-list checks.
        return if (url.isEmpty()) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            overrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "shouldOverrideUrlLoading,url:$url", null, "unknown_file", "unknown_method", 0)
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        // An override before the page finishes counts as a redirect within the same load, so the
        // statistics are reset and mRedirect302Time is stamped.
        if (!loaded) {
            mWebView?.mStatistics?.apply {
                this.resetForReload()
            }
            mWebView?.mStatistics?.apply {
                mRedirect302Time = System.currentTimeMillis()
            }
        }

        // Clearing loaded lets the next onPageFinished for the tracked URL report success again.
        loaded = false
        mIsFailed = false
        return overrideUrlLoading(view, url)
    }

    private fun overrideUrlLoading(webView: WmWebView, url: String): Boolean {
        // 9: navigation event
        mWebView?.handleWebViewEvent(9)
        // The order matters: a URL with a valid app scheme is consumed here and never reaches the
        // third-app, callback or block-list checks.
        if (RouterConstant.schemePrefixValid(url)) {
            activity.webNavigateGlobally(url)
            return true
        }

        if (isSchemeToThirdApp(url)) {
            // If starting the activity throws, for example because no app handles the scheme, the
            // failure is only logged and the load is still consumed.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "scheme to third app url:$url", null, "unknown_file", "unknown_method", 0)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "scheme to third app url:$url, error:$e", null, "unknown_file", "unknown_method", 0)
            }
            return true
        }

        // `or` does not short-circuit, so isBlockList runs, and may log a deny-scheme message,
        // even when the callback already returned true.
        val ret = mCallback?.overrideUrlLoading(webView, url)
        // A true callback answer consumes the load; otherwise the block lists and scheme allow
        // list are consulted.
        return (ret ?: false) or isBlockList(url)
    }

    override fun onReceivedSslError(
        webview: WmWebView?,
        handler: WmSslErrorHandler,
        error: SslError?
    ) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "onReceivedSslError:$error", null, "unknown_file", "unknown_method", 0)
        mWebView?.mStatistics?.apply {
            mPageErrorTime = System.currentTimeMillis()
            // The URL recorded is the tracked page URL, which is an empty string when nothing
            // prime has loaded yet.
            this.mUrl = getCurrentUrl()
            this.mErrorCode = error?.primaryError ?: 0
            this.mErrorMsg = error?.certificate?.toString() ?: ""
        }
        mWebView?.handleWebViewStatisticsEvent()

        // 2: error event
        mWebView?.handleWebViewEvent(2, mapOf(
            "error_code" to (error?.primaryError ?: 0),
            "error_msg" to (error?.certificate?.toString() ?: ""),
            "only_print_log" to true
        ))

        if (!VersionInfo.isReleaseVersion()) {
            // debug环境忽略SSL错误
            handler.proceed()
        } else {
            super.onReceivedSslError(webview, handler, error)
        }
    }

    private fun isSchemeToThirdApp(url: String): Boolean {
        for (scheme in mThirdAppSchemeAllowList) {
            if (url.startsWith(scheme)) {
                return true
            }
        }
        return false
    }

    private fun isBlockList(requestUrl: String) : Boolean{
        // With debug tools enabled, the debug page is exempt from both block lists and the scheme
        // allow list.
        if (VersionInfo.isDebugToolsEnabled() && requestUrl.contains("debug_webview/index.html")) {
            return false
        }

        if (mWindowOpenBlockListedUrls.contains(requestUrl)) return true
        if (mLocalBlockListedUrls.contains(requestUrl)) return true
        if (isDenyScheme(requestUrl)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "shouldOverrideUrlLoading,because ERR_UNKNOWN_URL_SCHEME", null, "unknown_file", "unknown_method", 0)
            return true
        }

        return false
    }

    private fun isDenyScheme(requestUrl: String) : Boolean {
        if (mUrlSchemeAllowList.isNotEmpty()) {
            for (allowScheme in mUrlSchemeAllowList) {
                if (requestUrl.startsWith(allowScheme)) {
                    return false
                }
            }
            return true
        }
        return false;
    }

    private fun setMCurrentUrl(url: String?) {
        if (isPrimeUrl(url)) {
            mCurrentUrl = url
        }
    }

    private fun isPrimeUrl(url: String?): Boolean {
        return startsWithIgnoreCase(url, "http://")
                || startsWithIgnoreCase(url, "https://")
                || (VersionInfo.isDebugToolsEnabled() && startsWithIgnoreCase(url, "file://"))
    }

    /**
     * Returns an empty string instead of null when no prime URL has been tracked.
     */
    fun getCurrentUrl() : String {
        return mCurrentUrl ?: ""
    }

    private fun startsWithIgnoreCase(text: String?, prefix: String): Boolean {
        return text != null && text.startsWith(prefix, true)
    }

    /**
     * Lets a caller re-enable success reporting after an error without waiting for a new page
     * start.
     */
    fun resetFailedFlag() {
        mIsFailed = false
    }

    fun setCallback(callback: WebViewClientCallback?) {
        mCallback = callback
    }

    fun resetWebView() {
        mWebView = null
    }

}
