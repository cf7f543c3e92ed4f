/*
 * Wraps one of two interchangeable browser engines, the platform WebView or the X5 WebView, behind
 * a single FrameLayout so callers use one API whatever engine is active. The constructor asks
 * isUseSystemWebView once, builds only that engine and wraps its settings; the other engine field
 * stays null for the object's lifetime. Most methods therefore call both fields through safe
 * calls, and only the live engine acts. Getters branch on useSystemWebView instead, and return a
 * fixed fallback (0, false, null or "") where the platform view has no matching feature. The
 * engine view joins the layout when the wrapper is attached to a window and leaves it when
 * detached.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.Rect
import android.net.http.SslCertificate
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebViewCallbackClient
import com.tencent.smtt.sdk.WebView as X5WebView
import com.tencent.smtt.sdk.WebViewClient as X5WebViewClient
import com.tencent.smtt.sdk.WebChromeClient as X5WebChromeClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.BufferedWriter
import java.io.File

import org.json.JSONObject

/**
 * The same attributeSet is handed both to FrameLayout and to whichever engine view is built, so
 * XML attributes reach both the wrapper and the inner view.
 */
open class WmWebView(context: Context, private val attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    /**
     * Assigned in init from the chosen engine's settings object; there is no setter, so it always
     * describes the engine built at construction.
     */
    private var mSettings: WmWebSettings

    private var systemWebView: WebView? = null
    private var x5WebView: X5WebView? = null
    /**
     * Fixed in init and never changed afterwards; every branch below relies on it matching the one
     * non-null engine field.
     */
    private var useSystemWebView = false
    /**
     * Kept only so getWebChromeClient can return the wrapper object; the engine itself holds the
     * unwrapped client.
     */
    private var webViewChromeClient: WmWebChromeClient? = null
    private var webViewClient: WmWebClient? = null

    /**
     * The if-expression both creates the engine and yields its settings, which lets the non-null
     * mSettings be set in one assignment.
     */
    init {
        useSystemWebView = isUseSystemWebView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "useSystemWebView = $useSystemWebView", null, "unknown_file", "unknown_method", 0)
        mSettings = if (useSystemWebView) {
            // The anonymous subclass relays each size change to this wrapper's onSizeChanged, so
            // the wrapper logs the inner view's sizes too.
            systemWebView = object : WebView(context, attributeSet) {
                override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
                    super.onSizeChanged(w, h, ow, oh)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "systemweb $w, $h, $ow, $oh", null, "unknown_file", "unknown_method", 0)
                    this@WmWebView.onSizeChanged(w, h, ow, oh)
                }
            }
            systemWebView!!.settings.let {
                WmWebSettings(it)
            }
        } else {
            x5WebView = object : X5WebView(context, attributeSet) {
                override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
                    super.onSizeChanged(w, h, ow, oh)
                    this@WmWebView.onSizeChanged(w, h, ow, oh)
                }
            }
            x5WebView!!.let {
                it.settings.let {
                    WmWebSettings(it)
                }
            }
        }
    }

    /**
     * A null view, meaning the engine that was not built, is skipped, so onAttachedToWindow can
     * pass both fields without checking the mode.
     */
    private fun addWebView(view: View?) {
        view?.let { webView ->
            webView.let {
                this@WmWebView.addContentWebView(it)
            }
        }
    }

    /**
     * The engine view is added here rather than in init. onDetachedFromWindow removes it again, so
     * each attach adds it afresh and never to a view that still has a parent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addWebView(x5WebView)
        addWebView(systemWebView)
    }

    /**
     * removeAllViews is not overridden, so this empties the wrapper itself, taking out the engine
     * view, not the engine's own children.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
    }

    val settings: WmWebSettings
        get() = mSettings

    /**
     * super.addView is needed because this class overrides addView to forward children into the
     * engine; calling the override would put the engine view inside itself.
     */
    private fun addContentWebView(view: View) {
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        super.addView(view)
    }

    /**
     * Called from init, so an override runs before the subclass's own properties are initialized
     * and must not read them.
     */
    open fun isUseSystemWebView(): Boolean {
        return GlobalWebViewConfig.useSystemWebView()
    }

    /**
     * The matching field is non-null by the init invariant, so the !! always finds a view.
     */
    fun getRawWebView(): View {
        return if (useSystemWebView) systemWebView!! else x5WebView!!
    }

    fun createPrintDocumentAdapter(jobName: String): Any? {
        return if (useSystemWebView) systemWebView?.createPrintDocumentAdapter(jobName) else x5WebView?.createPrintDocumentAdapter(
            jobName
        )
    }

    /**
     * In system mode this reports 0 rather than asking the platform view.
     */
    public override fun computeHorizontalScrollOffset(): Int {
        return if (!useSystemWebView) x5WebView?.computeHorizontalScrollOffset()!! else 0
    }

    /**
     * Reached both from the normal layout pass and from the inner engine's relay in init.
     */
    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$w, $h, $ow, $oh", null, "unknown_file", "unknown_method", 0)
        super.onSizeChanged(w, h, ow, oh)
    }

    override fun setScrollBarStyle(style: Int) {
        // Inside apply the X5 view is the innermost receiver, so setScrollBarStyle resolves to the
        // engine's method, not back to this override.
        x5WebView?.apply {
            setScrollBarStyle(style)
        }
        systemWebView?.setScrollBarStyle(style)
    }

    fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        x5WebView?.apply {
            setHorizontalScrollbarOverlay(overlay)
        }
        systemWebView?.setHorizontalScrollbarOverlay(overlay)
    }

    fun setVerticalScrollbarOverlay(overlay: Boolean) {
        x5WebView?.apply {
            setVerticalScrollbarOverlay(overlay)
        }
        systemWebView?.setVerticalScrollbarOverlay(overlay)
    }

    override fun isVerticalScrollBarEnabled(): Boolean {
        return (if (useSystemWebView) systemWebView?.run {
            isVerticalScrollBarEnabled()
        } else x5WebView?.run {
            isVerticalScrollBarEnabled()
        })!!
    }

    override fun setVerticalScrollBarEnabled(enable: Boolean) {
        x5WebView?.apply {
            setVerticalScrollBarEnabled(enable)
        }
        systemWebView?.setVerticalScrollBarEnabled(enable)
    }

    override fun setHorizontalScrollBarEnabled(enable: Boolean) {
        x5WebView?.apply {
            setHorizontalScrollBarEnabled(enable)
        }
        systemWebView?.setHorizontalScrollBarEnabled(enable)
    }

    fun overlayHorizontalScrollbar(): Boolean {
        return (if (useSystemWebView) systemWebView?.run {
            overlayHorizontalScrollbar()
        } else x5WebView?.run {
            overlayHorizontalScrollbar()
        })!!
    }

    fun overlayVerticalScrollbar(): Boolean {
        return (if (useSystemWebView) systemWebView?.run {
            overlayVerticalScrollbar()
        } else x5WebView?.run {
            overlayVerticalScrollbar()
        })!!
    }

    override fun requestChildRectangleOnScreen(
        child: View,
        rect: Rect?,
        immediate: Boolean
    ): Boolean {
        return (if (useSystemWebView) systemWebView?.run {
            requestChildRectangleOnScreen(child, rect, immediate)
        } else x5WebView?.run {
            requestChildRectangleOnScreen(child, rect, immediate)
        })!!
    }

    /**
     * In system mode the platform view is not asked; 0 is returned for this and the next two
     * getters.
     */
    fun getWebScrollX(): Int {
        return if (useSystemWebView) 0 else x5WebView?.run {
            webScrollX
        }!!
    }

    fun getWebScrollY(): Int {
        return if (useSystemWebView) 0 else x5WebView?.run {
            webScrollY
        }!!
    }

    fun getVisibleTitleHeight(): Int {
        return if (useSystemWebView) 0 else x5WebView?.run {
            visibleTitleHeight
        }!!
    }

    fun getCertificate(): SslCertificate? {
        return if (useSystemWebView) systemWebView?.run {
            certificate
        } else x5WebView?.run {
            certificate
        }
    }

    @Deprecated("")
    fun setCertificate(certificate: SslCertificate?) {
        x5WebView?.apply {
            setCertificate(certificate)
        }
        systemWebView?.setCertificate(certificate)
    }

    @Deprecated("")
    fun savePassword(
        host: String,
        username: String,
        password: String
    ) {
        x5WebView?.apply {
            savePassword(host, username, password)
        }
        systemWebView?.savePassword(host, username, password)
    }

    fun setHttpAuthUsernamePassword(
        host: String?,
        realm: String?,
        username: String?,
        password: String?
    ) {
        x5WebView?.apply {
            setHttpAuthUsernamePassword(host, realm, username, password)
        }
        systemWebView?.setHttpAuthUsernamePassword(host, realm, username, password)
    }

    fun getHttpAuthUsernamePassword(
        host: String?,
        realm: String?
    ): Array<String>? {
        return if (useSystemWebView) systemWebView?.run {
            getHttpAuthUsernamePassword(host, realm)
        } else x5WebView?.run {
            getHttpAuthUsernamePassword(host, realm)
        }
    }

    open fun destroy() {
        x5WebView?.apply {
            destroy()
        }
        systemWebView?.destroy()
    }

    fun setNetworkAvailable(networkUp: Boolean) {
        x5WebView?.apply {
            setNetworkAvailable(networkUp)
        }
        systemWebView?.setNetworkAvailable(networkUp)
    }

    @Deprecated("")
    fun savePicture(
        outState: Bundle,
        destination: File
    ): Boolean {
        // The platform view has no equivalent, so system mode reports false without touching it.
        return if (useSystemWebView) {
            false // webView unsupported.
        } else x5WebView?.run {
            savePicture(outState, destination)
        }!!
    }

    @Deprecated("")
    fun restorePicture(
        inState: Bundle,
        destination: File
    ): Boolean {
        return if (useSystemWebView) {
            false // webView unsupported.
        } else x5WebView?.run {
            restorePicture(inState, destination)
        }!!
    }

    /**
     * Both branches wrap the engine's back/forward list in WmWebBackForwardList, so callers see
     * one type whatever engine ran.
     */
    fun restoreState(inState: Bundle): WmWebBackForwardList {
        return if (useSystemWebView) systemWebView!!.restoreState(inState)!!.let {
            WmWebBackForwardList(it)
        } else x5WebView!!.restoreState(inState).let {
            WmWebBackForwardList(it)
        }
    }

    /**
     * Only the X5 view supports this, so in system mode the result is null.
     */
    fun reportInitPerformance(
        startMs: Long,
        level: Int,
        endMs: Long,
        extra: Long
    ): JSONObject? {
        return x5WebView?.reportInitPerformance(startMs, level, endMs, extra)
    }

    open fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        x5WebView?.apply {
            loadUrl(url, additionalHttpHeaders)
        }
        systemWebView?.loadUrl(url, additionalHttpHeaders)
    }

    open fun loadUrl(url: String) {
        x5WebView?.apply {
            loadUrl(url)
        }
        systemWebView?.loadUrl(url)
    }

    /**
     * Both calls are static, so this switches debugging for every view of that engine type in the
     * process, not just this one.
     */
    fun setWebContentsDebuggingEnabled(enable: Boolean) =
        if (useSystemWebView) {
            WebView.setWebContentsDebuggingEnabled(enable)
        } else {
            X5WebView.setWebContentsDebuggingEnabled(enable)
        }

    /**
     * Without an X5 view this returns false.
     */
    fun showDebugView(viewName: String) =
        x5WebView?.run { this.showDebugView(viewName) } ?: false

    fun postUrl(url: String, postData: ByteArray) {
        x5WebView?.apply {
            postUrl(url, postData)
        }
        systemWebView?.postUrl(url, postData)
    }

    fun loadData(data: String, mimeType: String, encoding: String) {
        x5WebView?.apply {
            loadData(data, mimeType, encoding)
        }
        systemWebView?.loadData(data, mimeType, encoding)
    }

    fun loadDataWithBaseURL(
        baseUrl: String?, data: String, mimeType: String?,
        encoding: String?, historyUrl: String?
    ) {
        x5WebView?.apply {
            loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
        systemWebView?.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /**
     * Only the X5 view can carry this debug child; in system mode nothing happens.
     */
    protected fun removeTBSDebugView() {
        x5WebView?.apply {
            // Children are scanned from last to first so that removing index i-1 does not shift
            // any index not yet checked; with 3 children the indexes tried are 2, 1, then 0.
            for (i in childCount downTo 1) {
                // The name compared is the same string as X5_DEBUG_VIEW_NAME in the companion
                // object.
                if (getChildAt(i - 1).javaClass.name == "com.tencent.tbs.debug.plugin.DebugView") {
                    removeViewAt(i - 1)
                }
            }
        }
    }

    fun saveWebArchive(filename: String) {
        x5WebView?.apply {
            saveWebArchive(filename)
        }
        systemWebView?.saveWebArchive(filename)
    }

    fun saveWebArchive(filename: String, autoname: Boolean, callback: ValueCallback<String>) {
        x5WebView?.apply {
            saveWebArchive(filename, autoname, callback)
        }
        // The platform view receives the same callback object cast to the platform ValueCallback
        // type.
        systemWebView?.saveWebArchive(filename, autoname, callback as android.webkit.ValueCallback<String>)
    }

    fun stopLoading() {
        x5WebView?.apply {
            stopLoading()
        }
        systemWebView?.stopLoading()
    }

    fun reload() {
        x5WebView?.apply {
            reload()
        }
        systemWebView?.reload()
    }

    open fun canGoBack(): Boolean =
        if (useSystemWebView) systemWebView?.canGoBack()!! else x5WebView?.canGoBack()!!

    fun goBack() {
        x5WebView?.apply { goBack() }
        systemWebView?.goBack()
    }

    fun canGoForward(): Boolean =
        if (useSystemWebView) systemWebView?.canGoForward()!! else x5WebView?.canGoForward()!!

    fun goForward() {
        x5WebView?.apply {
            goForward()
        }
        systemWebView?.goForward()
    }

    fun canGoBackOrForward(steps: Int): Boolean =
        if (useSystemWebView) systemWebView?.canGoBackOrForward(steps)!! else x5WebView?.canGoBackOrForward(steps)!!

    open fun goBackOrForward(steps: Int) =
        if (useSystemWebView) systemWebView?.goBackOrForward(steps)!! else x5WebView?.goBackOrForward(steps)!!

    fun pageUp(top: Boolean): Boolean =
        if (useSystemWebView) systemWebView?.pageUp(top)!! else x5WebView?.pageUp(top)!!

    fun pageDown(bottom: Boolean): Boolean =
        if (useSystemWebView) systemWebView?.pageDown(bottom)!! else x5WebView?.pageDown(bottom)!!

    @Deprecated("")
    fun clearView() =
        if (useSystemWebView) systemWebView?.clearView()!! else x5WebView?.clearView()!!

    @Deprecated("")
    fun capturePicture(): Picture =
        if (useSystemWebView) systemWebView?.capturePicture()!! else x5WebView?.capturePicture()!!

    @Deprecated("")
    fun getScale(): Float =
        if (useSystemWebView) systemWebView?.getScale()!! else x5WebView?.getScale()!!

    fun setInitialScale(scale: Int) =
        if (useSystemWebView) systemWebView?.setInitialScale(scale)!! else x5WebView?.setInitialScale(scale)!!

    fun invokeZoomPicker() {
        systemWebView?.invokeZoomPicker()
        x5WebView?.invokeZoomPicker()
    }

    fun requestFocusNodeHref(msg: Message?) {
        systemWebView?.requestFocusNodeHref(msg)
        x5WebView?.requestFocusNodeHref(msg)
    }

    fun requestImageRef(msg: Message) {
        systemWebView?.requestImageRef(msg)
        x5WebView?.requestImageRef(msg)
    }

    /**
     * A null URL from the engine becomes "", as do null results in getOriginalUrl and getTitle.
     */
    val url: String
        get() = (if (useSystemWebView) systemWebView?.url ?: "" else x5WebView?.url ?: "")

    fun getOriginalUrl(): String =
        (if (useSystemWebView) systemWebView?.originalUrl ?: "" else x5WebView?.originalUrl ?: "")

    fun getTitle(): String =
        (if (useSystemWebView) systemWebView?.title ?: "" else x5WebView?.title ?: "")

    fun getFavicon(): Bitmap =
        (if (useSystemWebView) systemWebView?.favicon else x5WebView?.favicon)!!

    fun setRendererPriorityPolicy(rendererRequestedPriority: Int, waivedWhenNotVisible: Boolean) {
        systemWebView?.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
        x5WebView?.setRendererPriorityPolicy(rendererRequestedPriority, waivedWhenNotVisible)
    }

    fun getRendererRequestedPriority(): Int =
        (if (useSystemWebView) systemWebView?.rendererRequestedPriority else x5WebView?.rendererRequestedPriority)!!

    fun getRendererPriorityWaivedWhenNotVisible(): Boolean =
        (if (useSystemWebView) systemWebView?.rendererPriorityWaivedWhenNotVisible else x5WebView?.rendererPriorityWaivedWhenNotVisible)!!

    fun getWebChromeClient() =
        webViewChromeClient

    fun getWebViewClient() =
        webViewClient

    val progress: Int
        get() = (if (useSystemWebView) systemWebView?.progress else x5WebView?.progress)!!

    fun getContentHeight(): Int =
        (if (useSystemWebView) systemWebView?.contentHeight else x5WebView?.contentHeight)!!

    fun pauseTimers() {
        systemWebView?.pauseTimers()
        x5WebView?.pauseTimers()
    }

    fun resumeTimers() {
        systemWebView?.resumeTimers()
        x5WebView?.resumeTimers()
    }

    fun onPause() {
        systemWebView?.onPause()
        x5WebView?.onPause()
    }

    fun onResume() {
        systemWebView?.onResume()
        x5WebView?.onResume()
    }

    @Deprecated("")
    fun freeMemory() {
        systemWebView?.freeMemory()
        x5WebView?.freeMemory()
    }

    fun clearCache(includeDiskFiles: Boolean) {
        systemWebView?.clearCache(includeDiskFiles)
        x5WebView?.clearCache(includeDiskFiles)
    }

    fun clearFormData() {
        systemWebView?.clearFormData()
        x5WebView?.clearFormData()
    }

    fun clearHistory() {
        systemWebView?.clearHistory()
        x5WebView?.clearHistory()
    }

    fun clearSslPreferences() {
        systemWebView?.clearSslPreferences()
        x5WebView?.clearSslPreferences()
    }

    /**
     * Both engines' lists are wrapped in WmWebBackForwardList, as in restoreState.
     */
    fun copyBackForwardList(): WmWebBackForwardList =
        if (useSystemWebView) WmWebBackForwardList(systemWebView!!.copyBackForwardList()) else WmWebBackForwardList(x5WebView!!.copyBackForwardList()!!)

    fun setFindListener(listener: WebView.FindListener) {
        systemWebView?.setFindListener(listener)
        // The X5 view gets a lambda that forwards its three arguments to the platform
        // FindListener, so one listener type serves both engines.
        x5WebView?.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            listener.onFindResultReceived(
                activeMatchOrdinal,
                numberOfMatches,
                isDoneCounting
            )
        }
    }

    fun findNext(forward: Boolean) {
        systemWebView?.findNext(forward)
        x5WebView?.findNext(forward)
    }

    /**
     * Returns whatever the active engine's findAll returns; the Int? type allows null.
     */
    @Deprecated("")
    fun findAll(find: String): Int? =
        if (useSystemWebView) systemWebView?.findAll(find) else x5WebView?.findAll(find)

    fun findAllAsync(find: String) {
        systemWebView?.findAllAsync(find)
        x5WebView?.findAllAsync(find)
    }

    fun showFindDialog(text: String?, showIme: Boolean): Boolean =
        (if (useSystemWebView) systemWebView?.showFindDialog(text, showIme) else x5WebView?.showFindDialog(text, showIme))!!

    fun clearMatches() {
        systemWebView?.clearMatches()
        x5WebView?.clearMatches()
    }

    fun documentHasImages(msg: Message) {
        systemWebView?.documentHasImages(msg)
        x5WebView?.documentHasImages(msg)
    }

    /**
     * A null client changes neither engine's client but still clears the stored wrapper below.
     */
    fun setWebViewClient(client: WmWebClient?) {
        client?.let {
            if (useSystemWebView) {
                // The raw client is cast to the client type of the active engine, platform
                // WebViewClient here and the X5 client below.
                systemWebView?.setWebViewClient(it.getRawWebViewClient() as WebViewClient?)
            } else {
                x5WebView?.setWebViewClient(it.getRawWebViewClient() as X5WebViewClient?)
            }
        }
        // Stored after the engine is set, so getWebViewClient returns exactly what the caller last
        // passed, null included.
        webViewClient = client
    }

    fun setWebViewCallbackClient(client: WebViewCallbackClient) {
        x5WebView?.apply {
            setWebViewCallbackClient(client)
        }
    }

    fun customDiskCachePathEnabled(enable: Boolean, diskCachePath: String?) {
        x5WebView?.customDiskCachePathEnabled(enable, diskCachePath)
    }

    /**
     * One X5 DownloadListener serves both engines: the platform view gets an adapter that forwards
     * its five arguments.
     */
    fun setDownloadListener(listener: DownloadListener?) {
        // With a null listener the platform view still receives an adapter, one that does nothing
        // when a download starts.
        systemWebView?.setDownloadListener(object : android.webkit.DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
            }
        })
        x5WebView?.setDownloadListener(listener)
    }

    /**
     * Same pattern as setWebViewClient: null leaves the engine's client untouched but clears the
     * stored wrapper.
     */
    fun setWebChromeClient(webChromeClient: WmWebChromeClient?) {
        webChromeClient?.let {
            if (useSystemWebView) {
                systemWebView?.setWebChromeClient(it.getRawWebViewChromeClient() as WebChromeClient?)
            } else {
                x5WebView?.setWebChromeClient(it.getRawWebViewChromeClient() as X5WebChromeClient?)
            }
        }
        webViewChromeClient = webChromeClient
    }

    @Deprecated("")
    fun setPictureListener(listener: WebView.PictureListener?) {
        systemWebView?.setPictureListener(listener)
        // The X5 callback's view argument is dropped and null is passed as the WebView, since the
        // X5 view is not a platform WebView.
        x5WebView?.setPictureListener { _, x5Picture ->
            listener?.onNewPicture(null, x5Picture)
        }
    }

    fun addJavascriptInterface(obj: Any, name: String) {
        systemWebView?.addJavascriptInterface(obj, name)
        x5WebView?.addJavascriptInterface(obj, name)
    }

    fun removeJavascriptInterface(name: String) {
        systemWebView?.removeJavascriptInterface(name)
        x5WebView?.removeJavascriptInterface(name)
    }

    @Deprecated("")
    fun refreshPlugins(reloadOpenPages: Boolean) {
        x5WebView?.refreshPlugins(reloadOpenPages)
    }

    @Deprecated("")
    fun setMapTrackballToArrowKeys(name: String) {
        systemWebView?.removeJavascriptInterface(name)
        x5WebView?.removeJavascriptInterface(name)
    }

    fun flingScroll(vx: Int, vy: Int) {
        systemWebView?.flingScroll(vx, vy)
        x5WebView?.flingScroll(vx, vy)
    }

    @Deprecated("")
    fun getZoomControls(): View? {
        if (useSystemWebView) return null // webView unsupported.
        return x5WebView?.zoomControls ?: null
    }

    @Deprecated("")
    fun canZoomIn(): Boolean =
        if (useSystemWebView) systemWebView?.canZoomIn()!! else x5WebView?.canZoomIn()!!

    fun isPrivateBrowsingEnabled(): Boolean =
        if (useSystemWebView) systemWebView?.isPrivateBrowsingEnabled()!! else x5WebView?.isPrivateBrowsingEnabled()!!

    @Deprecated("")
    fun canZoomOut(): Boolean =
        if (useSystemWebView) systemWebView?.canZoomOut()!! else x5WebView?.canZoomOut()!!

    fun zoomIn(): Boolean =
        if (useSystemWebView) systemWebView?.zoomIn()!! else x5WebView?.zoomIn()!!

    fun zoomOut(): Boolean =
        if (useSystemWebView) systemWebView?.zoomOut()!! else x5WebView?.zoomOut()!!

    fun dumpViewHierarchyWithProperties(
        out: BufferedWriter,
        level: Int
    ) {
        x5WebView?.dumpViewHierarchyWithProperties(out, level)
    }

    fun findHierarchyView(
        className: String,
        hashCode: Int
    ): View? = x5WebView?.findHierarchyView(className, hashCode)

    override fun computeScroll() {
        x5WebView?.computeScroll()
        systemWebView?.computeScroll()
    }

    override fun setBackgroundColor(color: Int) {
        x5WebView?.setBackgroundColor(color)
        systemWebView?.setBackgroundColor(color)
    }

    /**
     * In system mode this is the WebView itself. setOnTouchListener relies on this result.
     */
    fun getView(): View? =
        if (useSystemWebView) systemWebView else x5WebView?.getView()

    fun getX5WebViewExtension(): IX5WebViewExtension? =
        x5WebView?.getX5WebViewExtension()

    fun getSettingsExtension(): IX5WebSettingsExtension? =
        x5WebView?.getSettingsExtension()

    fun setWebViewClientExtension(extension: IX5WebViewClientExtension?) {
        x5WebView?.setWebViewClientExtension(extension)
    }

    fun getWebChromeClientExtension(): IX5WebChromeClientExtension? =
        x5WebView?.webChromeClientExtension

    fun getWebViewClientExtension(): IX5WebViewClientExtension? =
        x5WebView?.getWebViewClientExtension()

    fun evaluateJavascript(script: String, callback: ValueCallback<String>) {
        x5WebView?.apply {
            evaluateJavascript(script, callback)
        }
        systemWebView?.evaluateJavascript(script, callback as android.webkit.ValueCallback<String>)
    }

    /**
     * Asks the SDK statically with the given context, so it answers in system mode too and does
     * not depend on this view.
     */
    fun getTbsCoreVersion(context: Context?): Int =
        QbSdk.getTbsVersion(context)

    /**
     * In system mode the platform view is not asked and false is returned.
     */
    fun setVideoFullScreen(context: Context, flag: Boolean): Boolean =
        if (useSystemWebView) {
            false
        } else {
            x5WebView?.setVideoFullScreen(context, flag)!!
        }

    override fun setOnTouchListener(l: OnTouchListener?) {
        getView()?.setOnTouchListener(l)
    }

    fun switchNightMode(nightMode: Boolean) {
        x5WebView?.switchNightMode(nightMode)
    }

    fun switchToNightMode() {
        x5WebView?.apply { switchToNightMode() }
    }

    fun setDayOrNight(isDay: Boolean) {
        x5WebView?.setDayOrNight(isDay)
    }

    fun setARModeEnable(enable: Boolean) {
        x5WebView?.apply { setARModeEnable(enable) }
    }

    /**
     * System mode reports false here without asking the platform view.
     */
    fun isDayMode(): Boolean = if (useSystemWebView) {
        false
    } else {
        x5WebView?.isDayMode()!!
    }

    /**
     * NIGHT_MODE_ALPHA is static on the X5 WebView class, so the getter and setter share one value
     * across every X5 view in the process, in either mode.
     */
    fun getSysNightModeAlpha(): Int = X5WebView.NIGHT_MODE_ALPHA

    fun setSysNightModeAlpha(`val`: Int) {
        X5WebView.NIGHT_MODE_ALPHA = `val`
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        systemWebView?.setOnLongClickListener(l)
        x5WebView?.setOnLongClickListener(l)
    }

    /**
     * Children go into the engine view, not into this FrameLayout; addContentWebView uses
     * super.addView for that reason.
     */
    override fun addView(child: View?) {
        systemWebView?.addView(child)
        x5WebView?.addView(child)
    }

    override fun removeView(child: View?) {
        systemWebView?.removeView(child)
        x5WebView?.removeView(child)
    }

    override fun getScrollBarDefaultDelayBeforeFade(): Int =
        (if (useSystemWebView) systemWebView?.getScrollBarDefaultDelayBeforeFade() else x5WebView?.getScrollBarDefaultDelayBeforeFade())!!

    override fun getScrollBarFadeDuration(): Int =
        (if (useSystemWebView) systemWebView?.getScrollBarFadeDuration() else x5WebView?.getScrollBarFadeDuration())!!

    override fun getScrollBarSize(): Int =
        (if (useSystemWebView) systemWebView?.getScrollBarSize() else x5WebView?.getScrollBarSize())!!

    override fun getScrollBarStyle(): Int =
        (if (useSystemWebView) systemWebView?.getScrollBarStyle() else x5WebView?.getScrollBarStyle())!!

    /**
     * The wrapper's own visibility is left as it is; only the inner engine view changes.
     */
    override fun setVisibility(visibility: Int) {
        systemWebView?.setVisibility(visibility)
        x5WebView?.setVisibility(visibility)
    }

    /**
     * Stays false in system mode or when the X5 view is missing.
     */
    fun getIsX5Core(): Boolean {
        var ret = false
        if (!useSystemWebView) {
            try {
                x5WebView?.let {
                    // getMethod finds public methods only; the result is cast to Boolean and
                    // invoked on the X5 view.
                    it.javaClass.getMethod("getIsX5Core").let {
                        it.isAccessible = true
                        ret = it.invoke(x5WebView) as Boolean
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ret = $ret", null, "unknown_file", "unknown_method", 0)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any failure in the lookup, the call or the cast is logged here and the method
                // returns false.
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message.toString(), null, "unknown_file", "unknown_method", 0)
            }
        }
        return ret
    }

    override fun setLayerType(layerTypeSoftware: Int, paint: Paint?) {
        x5WebView?.apply {
            setLayerType(layerTypeSoftware, paint)
        }
        systemWebView?.setLayerType(layerTypeSoftware, paint)
    }

    /**
     * Posts to this wrapper's queue, while postDelayed below posts through the engine view.
     */
    override fun post(action: Runnable): Boolean {
        return super.post(action)
    }

    /**
     * The function is wrapped in a Runnable for the engine's postDelayed; since only one engine
     * exists, it runs once.
     */
    fun postDelayed(function: () -> Unit, l: Long) {
        x5WebView?.postDelayed(Runnable { function() }, l)
        systemWebView?.postDelayed(Runnable { function() }, l)
    }

    fun onLongClick(v: View): Boolean {
        return false
    }

    companion object {
        /**
         * Matches the class name that removeTBSDebugView compares against.
         */
        const val X5_DEBUG_VIEW_NAME = "com.tencent.tbs.debug.plugin.DebugView"
    }

}
