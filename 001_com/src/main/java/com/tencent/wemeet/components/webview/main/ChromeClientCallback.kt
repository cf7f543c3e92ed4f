/*
 * Receiver for events relayed from the web view's chrome client: console messages, page titles,
 * loading progress, page finish, and showing or hiding a custom view.
 */
package com.tencent.wemeet.components.webview.main

import android.view.View
import android.webkit.ConsoleMessage

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebView

interface ChromeClientCallback {

    fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean

    fun onReceivedTitle(title: String)

    fun onProgressChanged(curProgress: Int)

    fun onHideCustomView()

    fun onPageFinish(view: WebView)

    fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?)
}
