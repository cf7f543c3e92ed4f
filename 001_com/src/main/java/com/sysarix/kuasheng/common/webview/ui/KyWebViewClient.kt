/*
 * Forwards X5 WebView navigation and error events to an optional IX5WebPageView host and logs each
 * one. URL overrides, page start and page finish go to the host when there is one. With no host,
 * URL loading falls back to the SDK default and page events are only logged. Error callbacks log
 * details, and an HTTP 404 reported through the older callback replaces the page body with a short
 * message. SSL errors always cancel the load, and a zoom jump of more than 7 resets the initial
 * scale.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.graphics.Bitmap
import android.text.TextUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.webview.web.IX5WebPageView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class KyWebViewClient(private val mIX5WebPageView: IX5WebPageView?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        KyLog.i("KyWebViewClient:shouldOverrideUrlLoading url:" + url)
        // An empty url returns false without asking the host or the SDK, leaving the WebView to
        // handle the load itself.
        var ret = false
        if (!TextUtils.isEmpty(url)) {
            if (mIX5WebPageView != null) {
                ret = mIX5WebPageView.onShouldOverrideUrlLoading(webView, url)
            } else {
                ret = super.shouldOverrideUrlLoading(webView, url)
            }
        }
        return ret
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        KyLog.i("KyWebViewClient:onPageStarted var2:$url")
        mIX5WebPageView?.onPageStart(webView, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        KyLog.i("KyWebViewClient:onPageFinished var2:$url")
        mIX5WebPageView?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Each error callback wraps its work in try/catch, so an exception from the super call or
        // from logging is only logged.
        try {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // For 404 the page body is overwritten with fixed text through a javascript: URL;
            // other codes are only logged.
            if (errorCode == 404) {
                view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + '"'.toString() + "")
            }
            KyLog.e("KyWebViewClient:onReceivedError var2:${errorCode},var3:${description},var4:${failingUrl}")
        } catch (e: Exception) {
            KyLog.e("KyWebViewClient:onReceivedError e:$e")
        }
    }

    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
        try {
            super.onReceivedError(webView, webResourceRequest, webResourceError)
            KyLog.e("KyWebViewClient:onReceivedError2 p2.errorCode:${webResourceError?.errorCode},p2.description:${webResourceError?.description}")
        } catch (e: Exception) {
            KyLog.e("KyWebViewClient:onReceivedError2 e:$e")
        }
    }

    override fun onReceivedHttpError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceResponse: WebResourceResponse?) {
        try {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
            // The request is serialised with CommonHelper.toJson; a null response is written as
            // null without being serialised.
            KyLog.e("KyWebViewClient:onReceivedHttpError p1:${CommonHelper.toJson(webResourceRequest)} p2:${if (webResourceResponse != null) CommonHelper.toJson(webResourceResponse) else null}")
        } catch (e: Exception) {
            KyLog.e("KyWebViewClient:onReceivedHttpError e:$e")
        }
    }

    override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
        try {
            // The handler is cancelled whatever the error type, so the load never goes on past an
            // SSL error.
            sslErrorHandler.cancel()
            KyLog.e("KyWebViewClient:onReceivedSslError var3:$sslError")
        } catch (e: Exception) {
            KyLog.e("KyWebViewClient:onReceivedSslError e:$e")
        }
    }

    override fun onScaleChanged(webView: WebView, scale: Float, newScale: Float) {
        try {
            super.onScaleChanged(webView, scale, newScale)
            // Only a jump of more than 7 triggers a reset; for example, going from scale 1.0 to
            // 9.0 differs by 8 and sets the initial scale to (1.0 / 9.0 * 100).toInt() = 11
            // percent.
            if (newScale - scale > 7f) {
                webView.setInitialScale((scale / newScale * 100).toInt())
            }
            KyLog.i("KyWebViewClient:onScaleChanged var2:$scale, var2:$newScale")
        } catch (e: Exception) {
            KyLog.e("KyWebViewClient:onScaleChanged e:$e")
        }
    }
}
