/*
 * Ends a preload by detaching this client and recycling the web view once the main page finishes
 * or fails. A client built for service-worker preloading logs the same events but leaves the view
 * alone. The shared isFinishing flag makes recycling happen at most once per client, however many
 * finish and error callbacks arrive. The request-based error and HTTP error callbacks recycle only
 * for main-frame requests, while the legacy error and SSL error callbacks recycle on any error.
 */
package com.tencent.wemeet.components.webview.preload

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.tencent.wemeet.components.webview.ReuseWebView

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmProxyWebViewClient
import com.tencent.wemeet.websdk.wmwebview.WmSslErrorHandler
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * With isPreloadServiceWorker true, no callback ever recycles the view; it defaults to false.
 */
class PreloadWebviewClient(
    private val webView: WmWebView,
    private val isPreloadServiceWorker: Boolean = false
) : WmProxyWebViewClient(webView) {

    /**
     * Set before the recycle attempt and never reset, so a later terminal callback, such as
     * onPageFinished after an error, does nothing.
     */
    private var isFinishing = false

    /**
     * Synchronization makes the check and set of isFinishing atomic when callbacks come from
     * different threads.
     */
    @Synchronized
    private fun recycleWebView(webview: WmWebView?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $webview", null, "unknown_file", "unknown_method", 0)
        if (isFinishing) {
            return
        }
        isFinishing = true
        // If the view is not a ReuseWebView, the cast yields null and both calls below are
        // skipped, but isFinishing is already true.
        val reuseWebView = (webview as? ReuseWebView)
        try {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "recycle webview: $reuseWebView",
                null, "unknown_file", "unknown_method", 0
            )
            // The client is cleared before recycling, so this instance is no longer the view's
            // client.
            reuseWebView?.setWebViewClient(null)
            reuseWebView?.recycle(false)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "doMainStep_WarnUpWebView error:$e",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    override fun onPageFinished(view: WmWebView?, url: String) {
        super.onPageFinished(view, url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "unknown_file", "unknown_method", 0)
        // Service-worker preloads keep the view after the page finishes.
        if (!isPreloadServiceWorker) {
            recycleWebView(view)
        }
    }

    override fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webview: $view", null, "unknown_file", "unknown_method", 0)
    }

    override fun onReceivedError(
        webview: WmWebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(webview, errorCode, description, failingUrl)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $webview, errorCode: $errorCode, description: $description",
            null, "unknown_file", "unknown_method", 0
        )
        // This legacy callback carries no request, so any reported error recycles the view.
        if (!isPreloadServiceWorker) {
            recycleWebView(webview)
        }
    }

    override fun onReceivedError(webview: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
        super.onReceivedError(webview, request, error)
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "webview: $webview, errorCode: ${error.errorCode}, errorMsg: ${error.description}",
            null, "unknown_file", "unknown_method", 0
        )
        // A failing sub-resource such as an image does not end the preload; only a main-frame
        // failure does.
        if (!isPreloadServiceWorker && request.isForMainFrame) {
            recycleWebView(webview)
        }
    }

    override fun onReceivedHttpError(
        webview: WmWebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse
    ) {
        super.onReceivedHttpError(webview, request, response)
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $webview, statusCode: ${response.statusCode}",
            null, "unknown_file", "unknown_method", 0
        )
        // A null request compares unequal to true, so it never triggers recycling.
        if (!isPreloadServiceWorker && request?.isForMainFrame == true) {
            recycleWebView(webview)
        }
    }

    override fun onReceivedSslError(
        webview: WmWebView?,
        handler: WmSslErrorHandler,
        error: SslError?
    ) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "webview: $webview, errorCode: ${error?.primaryError}, errorMsg: ${error?.certificate}",
            null, "unknown_file", "unknown_method", 0
        )
        // The base client still receives the handler after logging.
        super.onReceivedSslError(webview, handler, error)

        // Unlike the resource callbacks, any SSL error recycles, whichever frame it came from.
        if (!isPreloadServiceWorker) {
            recycleWebView(webview)
        }
    }

}
