/*
 * Connects the web view's chrome callbacks to the JsWebViewActivity that hosts it. JavaScript
 * alerts are logged and then handled by the superclass. Progress, title and custom-view events go
 * to the activity. A file-chooser request first asks the activity for read-storage permission. If
 * it is granted, the page's callback is stored on the activity and an image picker is launched; if
 * it is denied, the page gets null at once.
 */
package com.tencent.wemeet.components.webview

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebChromeClient
import com.tencent.wemeet.websdk.wmwebview.WmWebView

/**
 * The activity runs the permission prompt, the picker launch and all UI updates. The web view is
 * only passed on to the superclass.
 */
open class WebChromeClientBase constructor(private val jsWebViewActivity: JsWebViewActivity, private val webView: WmWebView) : WmWebChromeClient(webView) {

    companion object {
        private const val TAG = "WebChromeClientBase"
    }

    override fun onX5JsAlert(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // The alert is only logged here, and the superclass still decides how it is shown.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.onX5JsAlert(webview, url, message, result)
    }

    override fun onJsAlert(
        webview: WmWebView,
        url: String?,
        message: String?,
        result: android.webkit.JsResult?
    ): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "url:$url, message:$message", null, "unknown_file", "unknown_method", 0)
        return super.onJsAlert(webview, url, message, result)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WmWebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // The page's callback is not answered here. The permission result answers it later,
        // through one of the two overrides below.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "request read storage permission", null, "unknown_file", "unknown_method", 0)
        val appName = PackageUtil.getAppName(jsWebViewActivity)
        val rationale = jsWebViewActivity.getString(R.string.wm_permission_storage_rationale, appName)
        val settings = jsWebViewActivity.getString(R.string.wm_permission_storage_settings)
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        jsWebViewActivity.requestPermission(permission, rationale, settings, object :  BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                super.onDenied(permission, ifAskAgain)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "denied permission: $permission, ifAskAgain: $ifAskAgain", null, "unknown_file", "unknown_method", 0)
                // Null tells the page that no file was chosen, which ends its pending chooser
                // request.
                filePathCallback.onReceiveValue(null)
            }

            override fun onGranted(permission: String) {
                super.onGranted(permission)
                showFileChooesr(filePathCallback)
            }
        })
        // Returning true claims the chooser request, so the web view waits for filePathCallback
        // rather than handling it itself.
        return true
    }

    fun showFileChooesr(filePathCallback: ValueCallback<Array<Uri>>){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowFileChooser", null, "unknown_file", "unknown_method", 0)
        // The callback is kept on the activity, which receives the picker's result from
        // startActivityForResult. This lets the callback outlive this call.
        jsWebViewActivity.mFilePathCallback = filePathCallback
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        // Only images are offered, whatever accept types fileChooserParams carries.
        i.type = "image/*"
        try {
            // The request code 10000 comes back with the result delivered to the activity.
            jsWebViewActivity.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 10000)
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "ActivityNotFoundException:$e", null, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onProgressChanged(view: WmWebView, newProgress: Int) {
        // The superclass is not called, so progress reaches only the activity.
        jsWebViewActivity.onProgressChanged(newProgress)
    }

    override fun onReceivedTitle(view: WmWebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A title that is just the page URL is not shown
        if (title == null || title.startsWith("https://") || title.startsWith("http://")) {
            jsWebViewActivity.onReceivedTitle("");
        } else {
            jsWebViewActivity.onReceivedTitle(title)
        }
    }
    override fun onHideCustomView() {
        // The superclass hides the view first, and then the activity updates its own layout.
        super.onHideCustomView()
        jsWebViewActivity.onHideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        jsWebViewActivity.onShowCustomView(view, callback)
    }

}
