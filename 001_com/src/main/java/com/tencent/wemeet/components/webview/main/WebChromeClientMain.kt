/*
 * Extends WmWebChromeClient to log JavaScript alerts and progress, and to forward console
 * messages, titles, progress and custom-view events to an optional ChromeClientCallback, which
 * setCallback can replace or clear at any time. Most overrides also call the superclass;
 * onProgressChanged does not.
 */
package com.tencent.wemeet.components.webview.main

import android.app.Activity
import android.view.View
import android.webkit.ConsoleMessage

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

open class WebChromeClientMain(private val activity: Activity, webView: WmWebView, private var mCallback: ChromeClientCallback?= null) : WmWebChromeClient(webView) {

    override fun onX5JsAlert(webview: WmWebView, url: String?, message: String?, result: JsResult?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.onX5JsAlert(webview, url, message, result)
    }

    override fun onJsAlert(webview: WmWebView, url: String?, message: String?, result: android.webkit.JsResult?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.onJsAlert(webview, url, message, result)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        mCallback?.onConsoleMessage(consoleMessage)
        // The callback's Boolean is discarded; the superclass decides whether the message counts
        // as handled.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WmWebView, newProgress: Int) {
        mCallback?.onProgressChanged(newProgress)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "progress = $newProgress ", null, "unknown_file", "unknown_method", 0)
    }

    override fun onReceivedTitle(view: WmWebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (title?.startsWith("https://") == true || title?.startsWith("http://") == true) mCallback?.onReceivedTitle("")
        else mCallback?.onReceivedTitle(title ?: "")
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        mCallback?.onHideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // Superclass handling runs before the callback hears about the view.
        mCallback?.onShowCustomView(view, callback)
    }

    fun setCallback(callback: ChromeClientCallback?) {
        this.mCallback = callback
    }

}
