/*
 * Object exposed to page JavaScript as JSCallJavaMgr; JSCallNative forwards each message with the
 * URL from urlProvider, or an empty string, to WebViewMain.handleJsRequest.
 */
package com.tencent.wemeet.components.webview.main

import android.webkit.JavascriptInterface

import java.lang.ref.WeakReference

class JSCallJavaMgrMain(
    webViewMain: WebViewMain,
    private val urlProvider: (() -> String)? = null
) {

    companion object {
        const val JS_INTERFACE_NAME = "JSCallJavaMgr"
    }

    private val webViewBaseRef: WeakReference<WebViewMain> = WeakReference(webViewMain)

    @JavascriptInterface
    fun JSCallNative(params: String) {

        // An empty message throws IllegalStateException; calls after WebViewMain is collected do
        // nothing.
        check(params.isNotEmpty())

        webViewBaseRef.get()?.handleJsRequest(urlProvider?.invoke() ?: "", params)
    }
}
