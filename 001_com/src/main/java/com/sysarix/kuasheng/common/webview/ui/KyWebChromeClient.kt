/*
 * Logs X5 WebView chrome events and forwards them to an IX5WebPageView host: full-screen video,
 * loading progress, titles, JS prompts, file choosers and console messages. Full-screen video is
 * tracked through mCustomView and the stored callback. onShowCustomView switches to landscape,
 * hides the web view and mounts the custom view, and onHideCustomView undoes these steps in
 * portrait. For prompts and file choosers the host answers first, and the SDK default runs only
 * when the host returns false. isFirstLoadFinish lets the host tell the first full progress from
 * later ones.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.webview.web.IX5WebPageView
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class KyWebChromeClient(private val mIX5WebPageView: IX5WebPageView) : WebChromeClient() {
    /**
     * Starts true and is cleared after the first progress of 100, so onProgressFinish gets true
     * only on that first report unless a caller sets it back.
     */
    var isFirstLoadFinish = true

    var mCustomView: View? = null
    private var callback: IX5WebChromeClient.CustomViewCallback? = null

    override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback) {
        KyLog.i("KyWebChromeClient:onShowCustomView")
        mIX5WebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) // 横屏
        mIX5WebPageView.hindWebView()
        // If a custom view is already mounted, the new one is turned down by telling the SDK it is
        // hidden at once; the orientation change and hindWebView above have still run.
        if (mCustomView != null) {
            customViewCallback.onCustomViewHidden()
        } else {
            mIX5WebPageView.fullViewAddView(view)
            mCustomView = view
            callback = customViewCallback
            mIX5WebPageView.showVideoFullView()
        }
    }

    override fun onHideCustomView() {
        KyLog.i("KyWebChromeClient:onHideCustomView")
        // Acts only while a custom view is mounted; callback is set in the same branch of
        // onShowCustomView that sets mCustomView.
        if (mCustomView != null) {
            mIX5WebPageView.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏
            mCustomView?.visibility = View.GONE
            if (mIX5WebPageView.videoFullView != null) mIX5WebPageView.videoFullView?.removeView(mCustomView)
            // Clearing mCustomView here lets a later onShowCustomView mount a new view instead of
            // turning it down.
            mCustomView = null
            mIX5WebPageView.hindVideoFullView()
            callback!!.onCustomViewHidden()
            mIX5WebPageView.showWebView()
        }
    }

    private var view: View? = null

    override fun getVideoLoadingProgressView(): View {
        KyLog.i("KyWebChromeClient:getVideoLoadingProgressView")
        // The progress view is requested from the host once and then reused on every later call.
        if (view == null) {
            view = mIX5WebPageView.getVideoLoadingProgressView()
        }
        return view!!
    }

    override fun onProgressChanged(webview: WebView, progress: Int) {
        super.onProgressChanged(webview, progress)
        KyLog.i("KyWebChromeClient:onProgressChanged progress:$progress")
        mIX5WebPageView.onProgressChanged(progress)
        // Each progress of 100 reports a finish; for example, two page loads give
        // onProgressFinish(true) and then onProgressFinish(false).
        if (progress == 100) {
            mIX5WebPageView.onProgressFinish(isFirstLoadFinish)
            isFirstLoadFinish = false
        }
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        KyLog.i("KyWebChromeClient:onReceivedTitle var2:$title")
        mIX5WebPageView.onReceivedTitle(webView, title)
    }

    override fun onJsPrompt(webView: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        KyLog.i("KyWebChromeClient:onJsPrompt p1:" + url + ", p2:" + message + ", p3:" + defaultValue + ", p4:" + result)
        // A true from the host means it handled the prompt; otherwise the SDK default decides the
        // result.
        return if (mIX5WebPageView.onJsPrompt(webView, url, message, defaultValue, result)) {
            true
        } else {
            super.onJsPrompt(webView, url, message, defaultValue, result)
        }
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        super.openFileChooser(uploadMsg, acceptType, capture)
        mIX5WebPageView.openFileChooser(uploadMsg, acceptType, capture)
        KyLog.i("KyWebChromeClient:openFileChooser p1:" + acceptType + ", p2:" + capture)
    }

    /**
     * 关于此接口的返回值
     * X5文档返回值:
     * The host application should return {@code true} if it is
     * handling this call.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        KyLog.i("KyWebChromeClient:onShowFileChooser p2:${fileChooserParams}")
        return if (mIX5WebPageView.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
            true
        } else {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return try {
            // Only error and warning messages are logged, but messages of every level reach the
            // SDK default; an exception on this path returns false.
            if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR
                    || consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                KyLog.i("KyWebChromeClient:onConsoleMessage ${consoleMessage?.messageLevel()}" + ", message:" + consoleMessage?.message())
            }
            super.onConsoleMessage(consoleMessage)
        } catch (e: Exception) {
            KyLog.e("KyWebChromeClient:onConsoleMessage e:$e")
            false
        }
    }
}
