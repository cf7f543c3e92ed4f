/*
 * Page view that Tencent X5 web view clients report to. It receives load progress, page start and
 * finish, titles, JavaScript prompts and URL overrides. It also handles file selection and showing
 * or hiding the web view and a full-screen video container.
 */
package com.sysarix.kuasheng.common.webview.web

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

interface IX5WebPageView {

    /**
     * Takes an array-of-Uri callback, while openFileChooser below takes a single-Uri callback with
     * an accept type.
     */
    fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean

    fun onReceivedTitle(webView: WebView?, title: String?)

    fun onPageStart(webView: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(webView: WebView?, url: String?)

    fun showWebView()

    fun hindWebView()

    fun hindVideoFullView()

    fun showVideoFullView()

    fun fullViewAddView(view: View?)

    fun getVideoLoadingProgressView(): View?

    fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?)

    fun onProgressChanged(progress: Int)

    fun setRequestedOrientation(requestedOrientation: Int)

    fun onShouldOverrideUrlLoading(view: WebView?, url: String): Boolean

    val videoFullView: FrameLayout?

    fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean

    /**
     * The flag tells the implementer whether this completion is the first one.
     */
    fun onProgressFinish(isFirstLoadFinish: Boolean)
}
