/*
 * Tracks a WebView page's load lifecycle, reports it to the hosting activity, and decides which
 * navigations to take over. Page callbacks update shared flags (loaded, mIsFailed, mCurrentUrl)
 * and the statistics object on the WebView, then forward numbered events to the activity through
 * handleWebViewEvent. Both shouldOverrideUrlLoading overloads lead into overrideUrlLoading. It
 * sends router-prefixed URLs to global navigation and allowed third-app schemes to an ACTION_VIEW
 * intent, and otherwise lets the activity, the block lists and the scheme allow list decide. When
 * cross-process binding is enabled, resource requests may be answered from a local file path
 * returned by a remote service. The list setters replace their contents wholesale and affect only
 * navigations checked after the call.
 */
package com.tencent.wemeet.components.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.router.RouterConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.WmSslErrorHandler
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.runBlocking

/**
 * One instance holds the per-page state shared by all callbacks of one WebView; loaded and
 * mIsFailed are cleared at each page start and at each navigation that overrideUrlLoading lets
 * through.
 */
open class WebViewClientBase(private val jsWebViewActivity: JsWebViewActivity,
                             private var mWebView: WebViewBase) : WmProxyWebViewClient(mWebView) {

    companion object {
        /**
         * onPageFinished ignores callbacks below this progress, so a callback at 94 returns early
         * without marking the page loaded.
         */
        val FULL_CONTENT_LOAD_PROCESS_MIN = 95
        val FIRST_CONTENT_LOAD_PROCESS_MAX = 10
    }

    /**
     * Both block lists match only the whole URL string exactly, while the scheme allow list
     * matches by prefix.
     */
    private val mLocalBlockListedUrls = HashSet<String>()
    private val mWindowOpenBlockListedUrls = HashSet<String>()
    private val mUrlSchemeAllowList = ArrayList<String>()
    /**
     * Holds only http or https URLs, or file URLs when debug tools are enabled, because every
     * write goes through setMCurrentUrl.
     */
    private var mCurrentUrl: String? = null
    /**
     * Set by main-frame errors and SSL errors; while true, onPageFinished sends no finished
     * events.
     */
    private var mIsFailed = false
    private var loaded = false
    /**
     * Fetched lazily on the first intercepted request; if the fetch yields null, it is tried again
     * on the next request.
     */
    private var offlineService: ServiceClient? = null

    /**
     * A non-prime URL such as about:blank is ignored, so the previous current URL stays in place.
     */
    private fun setMCurrentUrl(value: String?) {
        if (isPrimeUrl(value)) {
            mCurrentUrl = value
        }
    }

    private fun isPrimeUrl(url: String?): Boolean {
        return startsWithIgnoreCase(url, "http://") ||
                startsWithIgnoreCase(url, "https://") ||
                VersionInfo.isDebugToolsEnabled() && startsWithIgnoreCase(url, "file://")
    }

    /**
     * Replaces the previous entries instead of merging with them.
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>) {
        mLocalBlockListedUrls.clear()
        mLocalBlockListedUrls.addAll(blockListedUrls)

    }

    fun setWindowOpenBlockListedUrls(blockListedUrls: ArrayList<String>) {
        mWindowOpenBlockListedUrls.clear()
        mWindowOpenBlockListedUrls.addAll(blockListedUrls)
    }

    /**
     * An empty list turns scheme filtering off in isDenyScheme.
     */
    fun setUrlSchemeAllowList(urlSchemeAllowList: List<String>) {
        mUrlSchemeAllowList.clear()
        mUrlSchemeAllowList.addAll(urlSchemeAllowList)
    }

    /**
     * These defaults apply until setOpenThirdAppSchemeAllowList replaces them; matching is a
     * case-sensitive prefix test.
     */
    private val mThirdAppSchemeAllowList = arrayListOf("wxwork://", "weixin://", "mailto:")
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        mThirdAppSchemeAllowList.clear()
        mThirdAppSchemeAllowList.addAll(allowList)
        logi("open third app scheme: $mThirdAppSchemeAllowList")
    }


    //region Overrides
    override fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {
        val uri = if (url != null) Uri.parse(url) else null
        logi("onPageStarted, url = host: ${uri?.host}, path: ${uri?.path}")
        // Clearing both flags lets the new page send its finished events once.
        loaded = false
        mIsFailed = false
        setMCurrentUrl(url)
        mWebView.mStatistics.mPageStartTime = System.currentTimeMillis()

        jsWebViewActivity.handleWebViewEvent(10)
        jsWebViewActivity.onPageStart(view, url, favicon)

        super.onPageStarted(view, url, favicon)
    }

    override fun doUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        // Skips the event when the URL is unchanged, for example on a reload, or when it is not
        // prime, so event 11 fires only for a real move to a new http(s) URL.
        if (url.isNullOrEmpty() || url == mCurrentUrl || !isPrimeUrl(url)) return
        val uri = Uri.parse(url)
        logi("doUpdateVisitedHistory, url = host: ${uri?.host}, path: ${uri?.path}, isReload:$isReload")
        setMCurrentUrl(url)
        jsWebViewActivity.handleWebViewEvent(11, mutableMapOf("url" to url))
    }

    override fun onPageFinished(view: WmWebView?, url: String) {
        val uri = Uri.parse(url)
        logi("process: ${view?.progress}, url = host: ${uri?.host}, path: ${uri?.path}")

        // A null view counts as progress 0, so the method returns before the page is marked
        // loaded.
        val process = view?.progress ?: 0

        // Zero marks "not yet recorded", so only the first finished callback sets this time.
        if (mWebView.mStatistics.mFirstPageTime == 0L) {
            mWebView.mStatistics.mFirstPageTime = System.currentTimeMillis()
        }

        //这里进度在完成前有回调0-100
        if (process < FULL_CONTENT_LOAD_PROCESS_MIN) {
            // Returning here leaves loaded false, so a later callback at 95 or more can still send
            // the events.
            return
        }

        // 仅在当前url首次成功加载完成时上报onPageFinished事件
        if (!mIsFailed && !loaded && mCurrentUrl == url) {

            logi("onPageFinished, url = host: ${uri?.host}, path: ${uri?.path}")


            // Clearing the error fields keeps a previous failure out of the statistics sent with
            // event 7.
            mWebView.mStatistics.apply {
                mPageFinishedTime = System.currentTimeMillis()
                mUrl = url
                mErrorCode = 0
                mErrorMsg = ""
            }
            jsWebViewActivity.handleWebViewEvent(7, mWebView.mStatistics.toMap())

            val map = mutableMapOf("url" to url)
            jsWebViewActivity.handleWebViewEvent(1, map)
        }

        // 同步当前url
        if (mCurrentUrl != url) {
            // Only a prime URL is stored, so a non-http finish leaves the old value in place.
            setMCurrentUrl(url)
        }
        // Further finished callbacks for this page send nothing until onPageStarted or
        // overrideUrlLoading clears loaded.
        loaded = true
        mIsFailed = false
        super.onPageFinished(view, url)

        jsWebViewActivity.onPageFinish(view, url)
    }

    override fun onReceivedError(webview: WmWebView, request: WebResourceRequest,
                                 error: WmWebResourceError) {
        // Set only for main-frame errors, so a failed subresource does not suppress the finished
        // events of a page that loaded.
        if (request.isForMainFrame) mIsFailed = true
        // Subresource errors are still reported below, but with only_print_log set to true.
        loge("onReceivedError:${request.isForMainFrame}, ${error.errorCode}, ${error.description},url:${request.url.host}")

        mWebView.mStatistics.apply {
            mPageErrorTime = System.currentTimeMillis()
            // This is the failing request's URL, which can belong to a subresource rather than the
            // page.
            mUrl = request.url.toString()
            mErrorCode = error.errorCode
            mErrorMsg = error.description.toString()
        }

        jsWebViewActivity.handleWebViewEvent(7, mWebView.mStatistics.toMap())

        val errorEventProp = mapOf(
            "error_code" to error.errorCode, "error_msg" to error.description,
            "only_print_log" to !request.isForMainFrame
        )
        jsWebViewActivity.handleWebViewEvent(2, errorEventProp)

        jsWebViewActivity.onReceiveError(webview, request, error)

        super.onReceivedError(webview, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WmWebView,
        request: WebResourceRequest
    ): Boolean {
        //响应JSApi中的reload，此处需要重置一些统计，否则统计会有异常的数据
        mWebView.mStatistics.resetForReload()
        // This overload resets the statistics on every call, while the String overload resets them
        // only while the page is not loaded.
        if (request.isRedirect) {
            mWebView.mStatistics.mRedirect302Time = System.currentTimeMillis()
        }
        val url = request.url.toString()
        logi("shouldOverrideUrlLoading(N),host:${request.url.host} path:${request.url.path}")
        jsWebViewActivity.onUrlOverrideLoading()
        // An empty URL skips the app's own routing and block checks.
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading(view, request)
        }

        return overrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        val uri = Uri.parse(url)
        logi("shouldOverrideUrlLoading,url-> host: ${uri?.host}, path: ${uri?.path}")
        if (url.isEmpty()) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        jsWebViewActivity.onUrlOverrideLoading()

        // 页面尚未加载完成时，按重定向处理统计
        if (!loaded) {
            // 响应JSApi中的reload，此处需要重置一些统计，否则统计会有异常的数据
            mWebView.mStatistics.resetForReload()
            // 记录重定向的时间点
            mWebView.mStatistics.mRedirect302Time = System.currentTimeMillis()
        }

        return overrideUrlLoading(view, url)
    }

    /**
     * Returning true stops the WebView from loading the URL itself.
     */
    private fun overrideUrlLoading(view: WmWebView, url: String): Boolean {
        jsWebViewActivity.handleWebViewEvent(9)

        val needUseNewScheme = RouterConstant.schemePrefixValid(url)
        if (needUseNewScheme) {
            jsWebViewActivity.webNavigateGlobally(url)
            return true
        } else if (isSchemeToThirdApp(url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                jsWebViewActivity.startActivity(intent)
                logi("scheme to third app url:$url")
            } catch (e: Exception) {
                loge("scheme to third app url:$url, error:$e")
            }
            // Returns true even when startActivity threw, so the WebView never tries to load the
            // third-app scheme.
            return true
        } else {
            // The navigation may proceed, so the flags are cleared for the next page's finished
            // events.
            loaded = false
            mIsFailed = false
        }

        // `or` does not short-circuit, so isBlockList runs and may log even when the activity
        // already took the URL.
        return jsWebViewActivity.shouldOverrideUrlLoading(view, url) or isBlockList(url)
    }

    override fun shouldInterceptRequest(webView: WmWebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // Without cross-process binding there is no offline service to ask, so the default
        // handling applies.
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            return super.shouldInterceptRequest(webView, webResourceRequest)
        }
        val url = webResourceRequest.url.toString()
        // runBlocking holds the calling thread until the service client has been obtained.
        runBlocking {
            if (offlineService == null) {
                offlineService = RemoteManager.getServiceClient(16)
                logInfo("web: WebViewClient offlineService is $offlineService")
            }
        }
        val request = mapOf(
            "url" to url
        )
        (offlineService?.callSync(0, request) as HashMap<*, *>?)?.let { response ->
            var filePath = response["filePath"]?.toString() ?: ""
            // A missing key becomes an empty string, and a local response is built only when both
            // the path and the MIME type are present.
            var mimeType = response["mimeType"]?.toString() ?: ""
            if (filePath.isNotEmpty() && mimeType.isNotEmpty()) {
                var file = File(filePath)
                // The encoding is fixed at utf-8, whatever the MIME type is.
                val webResourceResponse = WebResourceResponse(mimeType, "utf-8", FileInputStream(file))
                var responseHeaders = webResourceResponse.responseHeaders ?: HashMap<String, String>()
                // These headers are added to any headers the response already carries.
                responseHeaders["Access-Control-Allow-Origin"] = "*"
                responseHeaders["Cache-Control"] = "max-age=60"
                webResourceResponse.responseHeaders = responseHeaders
                return webResourceResponse
            }
        }

        // Reached when the service or its response is null or a field is missing.
        return super.shouldInterceptRequest(webView, webResourceRequest)
    }

    override fun onReceivedSslError(
        webview: WmWebView?,
        handler: WmSslErrorHandler, error: SslError?
    ) {
        loge("onReceivedSslError:$error")

        mWebView.mStatistics.apply {
            mPageErrorTime = System.currentTimeMillis()
            // Records the page's current URL (empty if none), not the URL whose certificate
            // failed.
            mUrl = getCurrentUrl()
            mErrorCode = error?.primaryError ?: 0
            mErrorMsg = error?.certificate?.toString() ?: ""
        }
        jsWebViewActivity.handleWebViewEvent(7, mWebView.mStatistics.toMap())

        // Unlike onReceivedError, only_print_log is always true here.
        val errorEventProp = mapOf(
            "error_code" to (error?.primaryError
                ?: 0), "error_msg" to (error?.certificate?.toString() ?: ""),
            "only_print_log" to true
        )
        jsWebViewActivity.handleWebViewEvent(2, errorEventProp)
        // Set after the events so that onPageFinished sends no finished events for this page.
        mIsFailed = true
        super.onReceivedSslError(webview, handler, error)
    }

    //endregion

    private fun isSchemeToThirdApp(url: String): Boolean {
        for (scheme in mThirdAppSchemeAllowList) {
            if (url.startsWith(scheme)) {
                return true
            }
        }
        return false
    }

    /**
     * 不拦截本地调试使用的常用调试页面
     * 如果requestUrl在拦截列表中，或其scheme不被允许，则拦截并返回true。
     */
    private fun isBlockList(requestUrl: String): Boolean {

        // Checked first, so the debug page passes even when a block list contains it.
        if (VersionInfo.isDebugToolsEnabled() && requestUrl.contains("debug_webview/index.html")) {
            return false
        }

        // Matches the whole URL string exactly; query changes defeat the match.
        if (mWindowOpenBlockListedUrls.contains(requestUrl)) {
            return true
        }

        if (mLocalBlockListedUrls.contains(requestUrl)) {
            return true
        }

        if (isDenyScheme(requestUrl)) {
            loge("shouldOverrideUrlLoading,because ERR_UNKNOWN_URL_SCHEME")
            return true
        }
        return false
    }

    private fun isDenyScheme(requestUrl: String): Boolean {
        if (mUrlSchemeAllowList.isNotEmpty()) {
            for (scheme in mUrlSchemeAllowList) {
                if (requestUrl.startsWith(scheme)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Returns an empty string before any prime URL has been seen.
     */
    fun getCurrentUrl(): String {
        return mCurrentUrl ?: ""
    }

    private fun startsWithIgnoreCase(str: String?, prefix: String): Boolean {
        return str?.startsWith(prefix, ignoreCase = true) ?: false
    }

    /**
     * Lets a caller clear a failure so that the next finished callback can send its events.
     */
    fun resetFailedFlag() {
        mIsFailed = false
    }

    private fun logi(msg: String) {
        // Passes fixed placeholder file, method and line values instead of real call-site data.
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
    }

    private fun loge(msg: String) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
    }

}
