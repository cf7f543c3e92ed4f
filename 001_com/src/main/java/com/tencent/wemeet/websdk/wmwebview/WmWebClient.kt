/*
 * Turns the callbacks of either the X5 (com.tencent.smtt) WebView client or the platform
 * android.webkit.WebViewClient into one set of overridable methods that all receive the wrapping
 * WmWebView instead of the kernel's own view. The constructor asks wmWebView once which kernel is
 * in use and builds exactly one anonymous client for it. Each callback on that client converts
 * kernel-specific requests, responses, errors and handlers into Wm wrappers or platform types,
 * then forwards to the same-named method here. Subclasses change behaviour by overriding the open
 * methods, and getRawWebViewClient hands the built client to whoever attaches it to the matching
 * kernel view.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * WebViewClient封装，兼容x5和系统webview
 */
open class WmWebClient(private val wmWebView: WmWebView) {

    /**
     * Holds the fallback reason phrase that getSafeReasonPhrase substitutes when a response
     * carries no usable reason.
     */
    companion object {
        /**
         * Used whenever a response's reason phrase is null or empty, before it is placed in a
         * newly built response object.
         */
        const val UNKNOWN_REASON = "unknown"
    }
    /**
     * Read only once, at construction, and never reassigned here, so it fixes which client init
     * builds and which one getRawWebViewClient returns for the life of this object.
     */
    private var systemWebView = wmWebView.isUseSystemWebView()
    /**
     * Non-null only when the X5 kernel is in use; it stays null on the system path.
     */
    private var x5WebClient: com.tencent.smtt.sdk.WebViewClient? = null
    /**
     * Non-null only when the system kernel is in use; it stays null on the X5 path.
     */
    private var systemWebClient: android.webkit.WebViewClient? = null

    init {
        // 根据内核类型初始化相应的webclient
        if (!systemWebView) {
            // Every override in this X5 client ignores the kernel's webView argument and passes
            // the captured wmWebView, so handlers see the same wrapper object whichever kernel
            // fired the event.
            x5WebClient = object : com.tencent.smtt.sdk.WebViewClient() {
                override fun onLoadResource(webView: com.tencent.smtt.sdk.WebView?, url: String?) {
                    return onLoadResource(wmWebView, url)
                }

                // Returning true tells the kernel the URL was handled elsewhere; the default base
                // method returns false, so the kernel loads it.
                override fun shouldOverrideUrlLoading(
                    webView: com.tencent.smtt.sdk.WebView?,
                    url: String
                ): Boolean {
                    return shouldOverrideUrlLoading(wmWebView, url)
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    webView: com.tencent.smtt.sdk.WebView,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest
                ): Boolean {
                    // Copies the six X5 request fields into a WmWebResourceRequest, which is
                    // handed to the overload typed for the platform
                    // android.webkit.WebResourceRequest, so one handler serves both kernels.
                    return shouldOverrideUrlLoading(
                        wmWebView,
                        WmWebResourceRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        )
                    )
                }

                override fun onPageStarted(
                    webView: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    return onPageStarted(wmWebView, url, favicon)
                }

                override fun onPageFinished(webView: com.tencent.smtt.sdk.WebView?, url: String) {
                    return onPageFinished(wmWebView, url)
                }

                override fun onReceivedError(
                    webView: com.tencent.smtt.sdk.WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // Legacy error callback: the integer code, description and failing URL pass
                    // through unchanged.
                    return onReceivedError(wmWebView, errorCode, description, failingUrl)
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    webView: com.tencent.smtt.sdk.WebView,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
                    error: com.tencent.smtt.export.external.interfaces.WebResourceError
                ) {
                    // Only the error code and description of the X5 error survive the conversion
                    // into WmWebResourceError; both kernels deliver this same error type.
                    return onReceivedError(
                        wmWebView,
                        WmWebResourceRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        ),
                        WmWebResourceError(error.errorCode, error.description)
                    )
                }

                // Rebuilds the X5 response as a platform WebResourceResponse because the shared
                // onReceivedHttpError handler takes the platform type.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedHttpError(
                    webView: com.tencent.smtt.sdk.WebView?,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
                    response: com.tencent.smtt.export.external.interfaces.WebResourceResponse
                ) {
                    // The platform constructor rejects an empty reason phrase, so it goes through
                    // getSafeReasonPhrase first; a response with reason "" arrives as "unknown",
                    // while "Not Found" is kept. The body stream is handed over as the same
                    // object, not read or copied here.
                    val systemResponse = android.webkit.WebResourceResponse(
                        response.mimeType,
                        response.encoding,
                        response.statusCode,
                        getSafeReasonPhrase(response.reasonPhrase),
                        response.responseHeaders,
                        response.data
                    )

                    return onReceivedHttpError(
                        wmWebView, WmWebResourceRequest(
                            request.url,
                            request.isForMainFrame,
                            request.isRedirect,
                            request.hasGesture(),
                            request.method,
                            request.requestHeaders
                        ), systemResponse
                    )
                }

                @SuppressLint("NewApi")
                override fun shouldInterceptRequest(
                    webView: com.tencent.smtt.sdk.WebView?,
                    url: String?
                ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                    // Asks the url-only shared handler first; a null answer means no interception,
                    // and the kernel's default from super is returned instead.
                    val response = shouldInterceptRequest(wmWebView, url)
                    return if (response == null) {
                        super.shouldInterceptRequest(webView, url)
                    } else {
                        // A non-null platform response is rebuilt field by field as an X5
                        // response, again with the reason phrase passed through
                        // getSafeReasonPhrase.
                        WebResourceResponse(
                            response.mimeType,
                            response.encoding,
                            response.statusCode,
                            getSafeReasonPhrase(response.reasonPhrase),
                            response.responseHeaders,
                            response.data
                        ) as com.tencent.smtt.export.external.interfaces.WebResourceResponse
                    }
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldInterceptRequest(
                    webView: com.tencent.smtt.sdk.WebView,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest
                ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                    // Same flow as the url-only variant: wrap the request, ask the shared handler,
                    // fall back to super on null, otherwise convert the platform response into the
                    // X5 type.
                    val wmRequest = WmWebResourceRequest(
                        request.url,
                        request.isForMainFrame,
                        request.isRedirect,
                        request.hasGesture(),
                        request.method,
                        request.requestHeaders
                    )
                    val response = shouldInterceptRequest(wmWebView, wmRequest)
                    return if (response == null) {
                        super.shouldInterceptRequest(webView, request)
                    } else {
                        WebResourceResponse(
                            response.mimeType,
                            response.encoding,
                            response.statusCode,
                            getSafeReasonPhrase(response.reasonPhrase),
                            response.responseHeaders,
                            response.data
                        ) as com.tencent.smtt.export.external.interfaces.WebResourceResponse
                    }
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
                override fun shouldInterceptRequest(
                    webView: com.tencent.smtt.sdk.WebView,
                    request: com.tencent.smtt.export.external.interfaces.WebResourceRequest,
                    bundle: Bundle
                ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                    // This variant also carries the kernel's Bundle; it is forwarded unchanged to
                    // the three-argument shared handler and to super.
                    val wmRequest = WmWebResourceRequest(
                        request.url,
                        request.isForMainFrame,
                        request.isRedirect,
                        request.hasGesture(),
                        request.method,
                        request.requestHeaders
                    )
                    val response = shouldInterceptRequest(wmWebView, wmRequest, bundle)
                    return if (response == null) {
                        super.shouldInterceptRequest(webView, request, bundle)
                    } else {
                        WebResourceResponse(
                            response.mimeType,
                            response.encoding,
                            response.statusCode,
                            getSafeReasonPhrase(response.reasonPhrase),
                            response.responseHeaders,
                            response.data
                        ) as com.tencent.smtt.export.external.interfaces.WebResourceResponse
                    }
                }

                // Forwards history updates with the reload flag unchanged; the base method does
                // nothing.
                override fun doUpdateVisitedHistory(
                    webView: com.tencent.smtt.sdk.WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    return doUpdateVisitedHistory(wmWebView, url, isReload)
                }

                // The first Message is the one the base onFormResubmission sends to its target, so
                // by default this decides the resubmission outcome.
                override fun onFormResubmission(
                    webView: com.tencent.smtt.sdk.WebView?,
                    message: Message,
                    resend: Message?
                ) {
                    return onFormResubmission(wmWebView, message, resend)
                }

                override fun onReceivedHttpAuthRequest(
                    view: com.tencent.smtt.sdk.WebView,
                    handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    // WmHttpAuthHandler receives the X5 handler in its first slot and null in its
                    // second; the system path fills the opposite slot, so exactly one slot is set
                    // per instance.
                    return onReceivedHttpAuthRequest(
                        wmWebView,
                        WmHttpAuthHandler(handler, null),
                        host,
                        realm
                    )
                }

                @TargetApi(Build.VERSION_CODES.FROYO)
                override fun onReceivedSslError(
                    webView: com.tencent.smtt.sdk.WebView?,
                    handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler,
                    error: com.tencent.smtt.export.external.interfaces.SslError
                ) {
                    // The X5 SSL error is rebuilt as a platform SslError from only its primary
                    // error code and certificate, so the shared handler sees one error type for
                    // both kernels; the handler goes into the X5 slot of WmSslErrorHandler.
                    return onReceivedSslError(
                        wmWebView,
                        WmSslErrorHandler(handler, null),
                        android.net.http.SslError(error.primaryError, error.certificate)
                    )
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedClientCertRequest(
                    webView: com.tencent.smtt.sdk.WebView?,
                    request: com.tencent.smtt.export.external.interfaces.ClientCertRequest
                ) {
                    // Key types, principals, host and port are copied out, and the raw X5 request
                    // is also kept in the fifth slot with null in the sixth, mirroring the
                    // two-slot handler wrappers.
                    return onReceivedClientCertRequest(
                        wmWebView,
                        WmClientCertRequest(
                            request.keyTypes,
                            request.principals,
                            request.host,
                            request.port,
                            request,
                            null
                        )
                    )
                }

                // Scale changes, unhandled key events and key override checks below forward their
                // arguments unchanged.
                override fun onScaleChanged(
                    webView: com.tencent.smtt.sdk.WebView?,
                    oldScale: Float,
                    newScale: Float
                ) {
                    return onScaleChanged(wmWebView, oldScale, newScale)
                }

                override fun onUnhandledKeyEvent(
                    webView: com.tencent.smtt.sdk.WebView?,
                    event: KeyEvent?
                ) {
                    return onUnhandledKeyEvent(wmWebView, event)
                }

                override fun shouldOverrideKeyEvent(
                    webView: com.tencent.smtt.sdk.WebView?,
                    event: KeyEvent?
                ): Boolean {
                    return shouldOverrideKeyEvent(wmWebView, event)
                }

                // Deprecated redirect callback; both messages pass through, and the base method
                // sends neither.
                @Deprecated("")
                override fun onTooManyRedirects(
                    webView: com.tencent.smtt.sdk.WebView?,
                    cancelMessage: Message?,
                    continueMessage: Message?
                ) {
                    return onTooManyRedirects(wmWebView, cancelMessage, continueMessage)
                }

                override fun onReceivedLoginRequest(
                    webView: com.tencent.smtt.sdk.WebView?,
                    realm: String?,
                    account: String?,
                    args: String?
                ) {
                    return onReceivedLoginRequest(wmWebView, realm, account, args)
                }

                // The X5 callback has no view argument and its signature equals
                // WmWebClient.onDetectedBlankScreen, so the explicit outer qualifier is required;
                // an unqualified call would resolve to this override and recurse.
                override fun onDetectedBlankScreen(url: String?, status: Int) {
                    return this@WmWebClient.onDetectedBlankScreen(url, status)
                }

                override fun onPageCommitVisible(
                    webView: com.tencent.smtt.sdk.WebView?,
                    url: String?
                ) {
                    return onPageCommitVisible(wmWebView, url)
                }

                // Takes the process-gone detail as Any? so one shared handler can accept whatever
                // either kernel provides; the outer qualifier routes the call to WmWebClient.
                fun onRenderProcessGone(
                    webView: com.tencent.smtt.sdk.WebView?,
                    detail: Any?
                ): Boolean {
                    return this@WmWebClient.onRenderProcessGone(wmWebView, detail)
                }
            }
        } else {
            // The system client needs far fewer conversions: platform requests, responses and SSL
            // errors already match the shared handler types and are passed through directly.
            systemWebClient = object : android.webkit.WebViewClient() {
                override fun onLoadResource(webView: android.webkit.WebView?, url: String?) {
                    return onLoadResource(wmWebView, url)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    webView: android.webkit.WebView?,
                    url: String
                ): Boolean {
                    return shouldOverrideUrlLoading(wmWebView, url)
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(
                    webView: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest
                ): Boolean {
                    // The platform request is forwarded as-is, with no WmWebResourceRequest copy
                    // as on the X5 path.
                    return shouldOverrideUrlLoading(wmWebView, request)
                }

                override fun onPageStarted(
                    webView: android.webkit.WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    return onPageStarted(wmWebView, url, favicon)
                }

                override fun onPageFinished(webView: android.webkit.WebView?, url: String) {
                    return onPageFinished(wmWebView, url)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    webView: android.webkit.WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    return onReceivedError(wmWebView, errorCode, description, failingUrl)
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    webView: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest,
                    error: android.webkit.WebResourceError
                ) {
                    // The platform error is still copied into WmWebResourceError, so
                    // onReceivedError receives the same error type from both kernels.
                    return onReceivedError(
                        wmWebView,
                        request,
                        WmWebResourceError(error.errorCode, error.description)
                    )
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedHttpError(
                    webView: android.webkit.WebView?,
                    request: android.webkit.WebResourceRequest?,
                    response: android.webkit.WebResourceResponse
                ) {
                    // Request and response are passed unchanged; unlike the X5 path no
                    // reason-phrase sanitising is needed because no new response is constructed.
                    return onReceivedHttpError(wmWebView, request, response)
                }

                @Deprecated("Deprecated in Java")
                @SuppressLint("NewApi")
                override fun shouldInterceptRequest(
                    webView: android.webkit.WebView?,
                    url: String?
                ): android.webkit.WebResourceResponse? {
                    // A non-null response from the shared handler is returned directly; null falls
                    // back to the platform default from super.
                    val response = shouldInterceptRequest(wmWebView, url)
                    return if (response == null) {
                        super.shouldInterceptRequest(webView, url)
                    } else {
                        response
                    }
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldInterceptRequest(
                    webView: android.webkit.WebView,
                    request: android.webkit.WebResourceRequest
                ): android.webkit.WebResourceResponse? {
                    // Same null-means-default rule for the request-based interception callback.
                    val response = shouldInterceptRequest(wmWebView, request)
                    return if (response == null) {
                        super.shouldInterceptRequest(webView, request)
                    } else {
                        response
                    }
                }

                override fun doUpdateVisitedHistory(
                    webView: android.webkit.WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    return doUpdateVisitedHistory(wmWebView, url, isReload)
                }

                override fun onFormResubmission(
                    webView: android.webkit.WebView?,
                    message: Message,
                    resend: Message?
                ) {
                    return onFormResubmission(wmWebView, message, resend)
                }

                override fun onReceivedHttpAuthRequest(
                    view: android.webkit.WebView,
                    handler: android.webkit.HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    // The platform handler goes into the second slot of WmHttpAuthHandler, the
                    // reverse of the X5 path.
                    return onReceivedHttpAuthRequest(
                        wmWebView,
                        WmHttpAuthHandler(null, handler),
                        host,
                        realm
                    )
                }

                @TargetApi(Build.VERSION_CODES.FROYO)
                override fun onReceivedSslError(
                    view: android.webkit.WebView?,
                    handler: android.webkit.SslErrorHandler?,
                    error: android.net.http.SslError?
                ) {
                    // Both the handler and the error may be null on this path and are passed on
                    // without checks, so onReceivedSslError overrides must tolerate a null error.
                    return onReceivedSslError(
                        wmWebView,
                        WmSslErrorHandler(null, handler),
                        error
                    )
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onReceivedClientCertRequest(
                    view: android.webkit.WebView?,
                    request: android.webkit.ClientCertRequest
                ) {
                    // The platform request is passed raw, while the X5 path supplies a
                    // WmClientCertRequest in the same parameter.
                    return onReceivedClientCertRequest(wmWebView, request)
                }

                override fun onScaleChanged(
                    webView: android.webkit.WebView?,
                    oldScale: Float,
                    newScale: Float
                ) {
                    return onScaleChanged(wmWebView, oldScale, newScale)
                }

                override fun onUnhandledKeyEvent(webView: android.webkit.WebView?, event: KeyEvent?) {
                    return onUnhandledKeyEvent(wmWebView, event)
                }

                override fun shouldOverrideKeyEvent(
                    webView: android.webkit.WebView?,
                    event: KeyEvent?
                ): Boolean {
                    return shouldOverrideKeyEvent(wmWebView, event)
                }

                @Deprecated("")
                override fun onTooManyRedirects(
                    webView: android.webkit.WebView?,
                    cancelMessage: Message?,
                    continueMessage: Message?
                ) {
                    return onTooManyRedirects(wmWebView, cancelMessage, continueMessage)
                }

                override fun onReceivedLoginRequest(
                    webView: android.webkit.WebView?,
                    realm: String?,
                    account: String?,
                    args: String?
                ) {
                    return onReceivedLoginRequest(wmWebView, realm, account, args)
                }

                // Forwards the commit-visible event with the URL unchanged.
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun onPageCommitVisible(webView: android.webkit.WebView?, url: String?) {
                    return onPageCommitVisible(wmWebView, url)
                }

                @TargetApi(Build.VERSION_CODES.O)
                fun onRenderProcessGone(
                    webView: android.webkit.WebView?,
                    detail: Any?
                ): Boolean {
                    // Forwards to the shared onRenderProcessGone, whose base version returns
                    // false.
                    return this@WmWebClient.onRenderProcessGone(wmWebView, detail)
                }
            }
        }
    }

    /**
     * 获取安全的HTTP响应状态码描述
     * 如果reason为空文本则返回默认值
     */
    private fun getSafeReasonPhrase(reason: String?): String {
        // isNullOrEmpty covers both cases, so null and "" each become "unknown"; any other text,
        // even whitespace only, is returned unchanged.
        return if (reason.isNullOrEmpty()) {
            UNKNOWN_REASON
        } else {
            reason
        }
    }

    /**
     * Logs each loaded resource URL at level 7; Kotlin's toString on a nullable value turns a null
     * URL into the text "null" rather than throwing.
     */
    open fun onLoadResource(webView: WmWebView?, url: String?) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, url.toString(), null, "unknown_file", "unknown_method", 0)
    }
    /**
     * Default answer for the url-only callback: false, so the kernel loads the URL itself.
     */
    open fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        return false
    }

    /**
     * Request-based counterpart; the X5 path reaches it with a WmWebResourceRequest, the system
     * path with the platform request.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldOverrideUrlLoading(
        view: WmWebView,
        request: android.webkit.WebResourceRequest
    ): Boolean {
        return false
    }

    open fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {}

    /**
     * Logs the finished page URL at level 6; nothing else happens by default.
     */
    open fun onPageFinished(view: WmWebView?, url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, url, null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Legacy error hook reached by both kernels; empty by default.
     */
    open fun onReceivedError(
        webview: WmWebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
    }

    /**
     * Request-based error hook; both kernels deliver a WmWebResourceError here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    open fun onReceivedError(
        webview: WmWebView,
        request: android.webkit.WebResourceRequest,
        error: WmWebResourceError,
    ) {
    }

    /**
     * On the X5 path the response passed here is a platform copy whose reason phrase has already
     * been sanitised.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun onReceivedHttpError(
        webview: WmWebView?,
        request: android.webkit.WebResourceRequest?,
        response: android.webkit.WebResourceResponse
    ) {
    }

    /**
     * Declared final, so subclasses cannot replace it: it only logs the URL (null becomes "null")
     * and returns null, which makes both url-only interception callbacks fall back to the kernel
     * default.
     */
    fun shouldInterceptRequest(view: WmWebView?, url: String?): android.webkit.WebResourceResponse? {
        LoggerHolder.log(7, LogTag.DEFAULT.name, url.toString(), null, "unknown_file", "unknown_method", 0)
        return null
    }

    /**
     * Open hook for supplying a response; returning null lets the kernel fetch the resource
     * normally, and a non-null response is converted for X5 or returned directly for the system
     * kernel.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    open fun shouldInterceptRequest(
        webView: WmWebView,
        webResourceRequest: android.webkit.WebResourceRequest
    ): android.webkit.WebResourceResponse? {
        LoggerHolder.log(7, LogTag.DEFAULT.name, webResourceRequest.url.toString(), null, "unknown_file", "unknown_method", 0)
        return null
    }

    /**
     * Final like the url-only variant; with a null request, request?.url yields null and its
     * toString logs "null".
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun shouldInterceptRequest(
        view: WmWebView,
        request: android.webkit.WebResourceRequest?,
        bundle: Bundle?,
    ): android.webkit.WebResourceResponse? {
        // Always returns null after logging, so the bundle-carrying X5 callback always falls back
        // to super.
        LoggerHolder.log(7, LogTag.DEFAULT.name, request?.url.toString(), null, "unknown_file", "unknown_method", 0)
        return null
    }

    /**
     * Default does nothing with history updates.
     */
    open fun doUpdateVisitedHistory(view: WmWebView?, url: String?, isReload: Boolean) {}

    /**
     * Sends the first message passed in, the one the platform names dontResend, so by default the
     * form is not submitted again.
     */
    fun onFormResubmission(view: WmWebView?, message: Message, resend: Message?) {
        message.sendToTarget()
    }

    /**
     * Override to answer the credential request through the wrapper, which holds whichever kernel
     * handler was supplied.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    open fun onReceivedHttpAuthRequest(
        webView: WmWebView,
        handler: WmHttpAuthHandler,
        host: String,
        realm: String,
    ) {
    }

    /**
     * Override to decide on the certificate error through the wrapper; the base method makes no
     * call on it.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    open fun onReceivedSslError(
        webview: WmWebView?,
        handler: WmSslErrorHandler,
        error: android.net.http.SslError?,
    ) {
    }

    /**
     * Final and empty; on the X5 path the request argument is the WmClientCertRequest built by the
     * client.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun onReceivedClientCertRequest(
        view: WmWebView?,
        request: android.webkit.ClientCertRequest
    ) {
    }

    /**
     * Final no-op reached by both kernels for scale changes.
     */
    fun onScaleChanged(view: WmWebView?, oldScale: Float, newScale: Float) {}

    fun onUnhandledKeyEvent(view: WmWebView?, event: KeyEvent?) {}

    /**
     * Returning false leaves every key event to the kernel.
     */
    fun shouldOverrideKeyEvent(view: WmWebView?, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Final no-op for the deprecated redirect callback.
     */
    @Deprecated("")
    fun onTooManyRedirects(
        view: WmWebView?,
        cancelMessage: Message?,
        continueMessage: Message?
    ) {
    }

    fun onReceivedLoginRequest(view: WmWebView?, realm: String?, account: String?, args: String?) {}

    /**
     * Reached only from the X5 client; the system client defines no such callback, so it never
     * fires there.
     */
    fun onDetectedBlankScreen(url: String?, status: Int) {}

    fun onPageCommitVisible(view: WmWebView?, url: String?) {}

    /**
     * Returns false by default, the value both kernel clients pass back from their process-gone
     * methods.
     */
    @TargetApi(Build.VERSION_CODES.O)
    fun onRenderProcessGone(view: WmWebView?, detail: Any?) = false

    /**
     * Returns the client built in init, typed as Any because the two kernels' client classes share
     * no common type; the caller must cast it to the matching kernel class.
     */
    fun getRawWebViewClient(): Any {
        // The !! holds because init always fills the field that matches systemWebView, and that
        // flag does not change afterwards.
        return if (systemWebView) {
            systemWebClient!!
        } else {
            x5WebClient!!
        }
    }
}
