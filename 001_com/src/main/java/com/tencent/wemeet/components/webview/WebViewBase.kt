/*
 * A web view subclass that sets up its settings, page client, chrome client, a JavaScript bridge
 * and a download hook in initWebView, and sends each page load through one reset step. That step
 * reports events to the hosting JsWebViewActivity, clears the statistics and clears the client's
 * failed flag. A load may be redirected to a local file path that a cross-process service returns.
 * resetForReuse removes the clients and the bridge so the view can be set up again, and
 * closeWebView does the same before destroying it. The host activity is taken from the context,
 * which must be that activity or a MutableContextWrapper around it.
 */
package com.tencent.wemeet.components.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebView
import com.tencent.wemeet.websdk.wmwebview.WmWebSettings
import java.io.File
import kotlinx.coroutines.runBlocking

open class WebViewBase(context: Context, attributeSet: AttributeSet? = null) :
    WmProxyWebView(context, attributeSet) {
    private var mWebViewClient: WebViewClientBase? = null
    internal val mStatistics = WebViewStatistics()

    /**
     * The order matters: createWebViewClient must run before registerJSCallJavaMgr, because the
     * bridge is only added when mWebViewClient is set, and it reads the current url from that
     * client.
     */
    fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null, "unknown_file", "unknown_method", 0)
        setWebViewSetting()
        createWebViewClient()
        createWebChromeClient()
        registerJSCallJavaMgr()
        registerDownloadListener()
    }

    fun closeWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "closeWebView", null, "unknown_file", "unknown_method", 0)
        // Passing false skips removing the debug view and loading about:blank, because the view is
        // destroyed right after.
        resetForReuse(false)
        super.destroy()
    }

    /**
     * With reuse true, about:blank goes through preloadUrl, which calls super.loadUrl directly, so
     * no load-start or reset events reach the activity. Afterwards both clients and the bridge are
     * gone, so initWebView must run again before the view is used.
     */
    fun resetForReuse(reuse: Boolean = true) {
        this.clearHistory()
        this.clearCache(true)
        this.clearFormData()

        if (reuse) {
            removeTBSDebugView()
            this.preloadUrl("about:blank")
        }

        // 清理JSCallJavaMgr
        mWebViewClient?.let {
            // The bridge was only registered when a client existed, so it is only removed under
            // the same condition.
            this.removeJavascriptInterface("JSCallJavaMgr")
        }
        this.setWebChromeClient(null)

        this.setWebViewClient(null)
        mWebViewClient = null

        mStatistics.resetForReuse()
    }

    /**
     * Uses the default arguments, so history navigation only sends event 9 and resets state, with
     * no url event.
     */
    override fun goBackOrForward(steps: Int) {
        removeTBSDebugView()
        resetDataAndSendEventBeforeLoadUrl()
        super.goBackOrForward(steps)
    }

    /**
     * A null or empty list is ignored and the client keeps its previous list. Before initWebView
     * or after resetForReuse the client is null and nothing happens.
     */
    fun setLocalBlockListedUrls(blockListedUrls: ArrayList<String>?) {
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
     * Unlike the setters above, an empty list is still passed to the client.
     */
    fun setOpenThirdAppSchemeAllowList(allowList: List<String>) {
        mWebViewClient?.setOpenThirdAppSchemeAllowList(allowList)
    }

    fun callJS(url: String) {
        this.loadUrl(url)
    }

    fun callJS(jsStr: String, vcb: ValueCallback<String>) {
        // Each backslash is doubled before evaluation, so a two-character a\ becomes a\\.
        val js2 = jsStr.replace("\\", "\\\\")
        this.evaluateJavascript(js2, vcb)
    }

    /**
     * 预加载并不触发loadStart 回调
     */
    fun preloadUrl(url: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "preloadUrl: $url", null, "unknown_file", "unknown_method", 0)
        super.loadUrl(url)
    }

    private fun resetDataAndSendEventBeforeLoadUrl(
        url: String = "",
        webEvent: Int = INVALID_WEBVIEW_ACTION
    ) {
        if (webEvent != INVALID_WEBVIEW_ACTION && url.isNotEmpty()) {
            jsWebActivity.handleWebViewEvent(webEvent, mapOf("url" to url))
        }
        jsWebActivity.handleWebViewEvent(9)
        mStatistics.resetForReload()
        mWebViewClient?.resetFailedFlag()
    }

    /**
     * URLs starting with "javascript" skip the reset, so running script leaves the statistics
     * alone. When a local path exists, onLoadUrlStart receives the file URL instead of the
     * original one.
     */
    override fun loadUrl(url: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "loadUrl:$url", null, "unknown_file", "unknown_method", 0)

        // 这里过滤掉js url
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }
        getLocalUrl(url)?.let {
            jsWebActivity.onLoadUrlStart(it)
            super.loadUrl(it)
        } ?: run {
            jsWebActivity.onLoadUrlStart(url)
            super.loadUrl(url)
        }
    }

    /**
     * Only queries when RemoteManager.CROSS_PROCESS_BIND_CONDITION is true, and runBlocking blocks
     * the calling thread while the service client is fetched. It returns a file URI for a
     * non-empty path, and null when the service is absent or the result is not a non-empty String.
     */
    private fun getLocalUrl(url: String): String? {
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            val offlineService = runBlocking {
                RemoteManager.getServiceClient(16)
            }.also {
                logInfo("web: WebViewBase offlineService is $it")
            }
            val param = mapOf("url" to url)
            val localPath = offlineService?.callSync(2, param) as? String
            if (!localPath.isNullOrEmpty()) {
                val path = Uri.fromFile(File(localPath)).toString()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "WebViewBase load local file url : $path", null,
                    "unknown_file", "unknown_method", 0
                )
                return path
            }
        }
        return null
    }

    /**
     * Same flow as the single-argument loadUrl, with the headers passed to both the local and the
     * original URL.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "loadUrl:$url", null, "unknown_file", "unknown_method", 0)
        if (!url.startsWith("javascript")) {
            resetDataAndSendEventBeforeLoadUrl(url, 3)
        }
        getLocalUrl(url)?.let {
            jsWebActivity.onLoadUrlStart(it)
            super.loadUrl(it, additionalHttpHeaders)
        } ?: run {
            jsWebActivity.onLoadUrlStart(url)
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    /**
     * 手动重新加载
     */
    fun reloadUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            jsWebActivity.onLoadUrlStart(url)
            resetDataAndSendEventBeforeLoadUrl(url, 4)
            super.loadUrl(url)
        }
    }

    /**
     * This overload neither calls onLoadUrlStart nor checks for an empty url.
     */
    fun reloadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        resetDataAndSendEventBeforeLoadUrl(url, 4)
        super.loadUrl(url, additionalHttpHeaders)
    }

    private fun setWebViewSetting() {
        // Remote content debugging is switched on only when the debug tools are enabled.
        if (VersionInfo.isDebugToolsEnabled()) {
            setWebContentsDebuggingEnabled(true)
        }

        val webSettings: WmWebSettings = super.settings

        //支持缩放
        webSettings.setSupportZoom(true)
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(false)
        // 设置此属性，viewport的meta tag就不需要的.(不设置的话,一些viewport的标签会无效)
        webSettings.setUseWideViewPort(true)
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true)
        //设置是否允许执行JavaScript脚本
        webSettings.setJavaScriptEnabled(true)

        webSettings.setDomStorageEnabled(true)
        // The app cache path is the directory that FileConstants gives for this context.
        webSettings.setAppCachePath(FileConstants.getWebSettingsCacheDir(context).absolutePath)
        webSettings.setAppCacheEnabled(true)
        // 开启文件访问
        webSettings.setAllowFileAccess(true)
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        //禁止根据系统字体大小调整H5部分
        webSettings.setTextZoom(100)

        // 测试阶段, 使用 http
        if (!VersionInfo.isReleaseVersion()) {
            // The mixed content mode is changed only on non-release builds running API level 21 or
            // higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(0)
            }
        }
    }

    fun setNewUserAgent(result: String) {
        // The log shows the user agent read back from settings, not the argument.
        settings.setUserAgentString(result)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "userAgent result: " + settings.getUserAgentString(), null,
            "unknown_file", "unknown_method", 0
        )
    }

    fun getCurrentUserAgent() = settings.getUserAgentString()

    /**
     * The client is kept in mWebViewClient so the list setters, the bridge and resetForReuse can
     * reach it.
     */
    private fun createWebViewClient() {
        WebViewClientBase(jsWebActivity, this).also {
            this.setWebViewClient(it)
            mWebViewClient = it
        }
    }

    private fun createWebChromeClient() {
        WebChromeClientBase(jsWebActivity, this).also {
            this.setWebChromeClient(it)
        }
    }

    private fun registerJSCallJavaMgr() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "addJavascriptInterface", null, "unknown_file", "unknown_method", 0)
        mWebViewClient?.let {
            // JS 通过 JSCallJavaMgr 调用原生方法，当前 url 取自该 WebViewClient
            this.addJavascriptInterface(JSCallJavaMgr(jsWebActivity) { it.getCurrentUrl() }, "JSCallJavaMgr")
        }
    }

    /**
     * Every download is handed to GestureUIWebViewActivity.openUrl with the url, instead of being
     * downloaded in this view.
     */
    private fun registerDownloadListener() {
        // 下载时从这里进行拦截下载
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "url: $url, userAgent: $userAgent, contentDisposition: $contentDisposition, mimeType: $mimetype, contentLength: $contentLength",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            GestureUIWebViewActivity.openUrl(jsWebActivity, url, false)
        }
    }

    /**
     * Unwraps a MutableContextWrapper if there is one. If the context is not a JsWebViewActivity,
     * the cast throws, and every load path goes through here.
     */
    private val jsWebActivity: JsWebViewActivity
        get() = ((context as? MutableContextWrapper)?.baseContext ?: context) as JsWebViewActivity

    companion object {
        private const val INVALID_WEBVIEW_ACTION = -1
        private const val TAG = "WebViewBase"
        private const val X5_DEBUG_VIEW_NAME = "com.tencent.tbs.debug.plugin.DebugView"
    }
}
