/*
 * Checks run from web view navigation callbacks. In UrlChecker, true means the URL has been sent
 * outside the web view.
 */
package com.sysarix.kuasheng.common.webview.web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

interface IUrlChecker {


    /**
     * webView shouldOverrideUrlLoading 检查
     */
    fun shouldInterruptUrlOverride(webView: WebView?, url: String): Boolean

    /**
     * onPageStart 检查
     */
    fun shouldInterruptPageStart(webView: WebView?, pageUrl: String?, favicon: Bitmap?): Boolean

}
