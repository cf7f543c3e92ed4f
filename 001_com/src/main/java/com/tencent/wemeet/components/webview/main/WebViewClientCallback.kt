/*
 * Callbacks for page load start and finish, URL loading decisions and load errors from a
 * WmWebView.
 */
package com.tencent.wemeet.components.webview.main

import android.graphics.Bitmap
import android.webkit.WebResourceRequest

import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView

interface WebViewClientCallback {

    fun onPageStarted(view: WmWebView?, url: String?, favicon: Bitmap?)

    /**
     * The default returns false, so only implementers that need to claim a URL override it.
     */
    fun overrideUrlLoading(view: WmWebView, url: String): Boolean {
        return false
    }

    fun onPageFinished(view: WmWebView?, url: String?)

    fun onReceivedError(view: WmWebView?, request: WebResourceRequest?, error: WmWebResourceError?)

}
