/*
 * Contract for opening a URL in the in-app web view or the system browser.
 */
package com.tencent.wemeet.sdk.base.router

import android.content.Context

/**
 * 用于打开内部或者系统浏览器
 */
interface BrowserNavigator {

    fun openUrl(context: Context, url: String, useInnerWebView: Boolean = true, webViewTitle: String = "", addNewTaskFlag: Boolean = false)
}
