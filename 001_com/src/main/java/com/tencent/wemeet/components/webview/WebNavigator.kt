/*
 * Sends requests to open a browser page to GestureUIWebViewActivity, passing every argument
 * through unchanged.
 */
package com.tencent.wemeet.components.webview

import android.content.Context
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.base.router.BrowserNavigator

/**
 * Declared as an object, so one stateless navigator is shared by every caller.
 */
object WebNavigator : BrowserNavigator {

    override fun openUrl(context: Context, url: String, useInnerWebView: Boolean, webViewTitle: String, addNewTaskFlag: Boolean) {
        GestureUIWebViewActivity.openUrl(context, url, useInnerWebView, webViewTitle, addNewTaskFlag)
    }
}
