/*
 * Default URL checker that keeps http and https pages in the web view. It hands APK links and
 * every other scheme to the system through an ACTION_VIEW intent.
 */
package com.sysarix.kuasheng.common.webview.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.sysarix.kuasheng.common.webview.WebSdk
import com.tencent.smtt.sdk.WebView

class UrlChecker : IUrlChecker {


    override fun shouldInterruptUrlOverride(webView: WebView?, url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            if (TextUtils.equals("http", uri.scheme) ||
                TextUtils.equals("https", uri.scheme)
            ) {
                // Matches the whole URL, so "a.apk?v=1" stays in the web view.
                if (url.endsWith(".apk")) {
                    openSystemWebView(uri)
                    return true
                }
                return false
            } else {
                openSystemWebView(uri)
                return true
            }
        } catch (e: Throwable) {
            false
        }
    }


    /**
     * Never interrupts page start.
     */
    override fun shouldInterruptPageStart(webView: WebView?, pageUrl: String?, favicon: Bitmap?): Boolean {
        return false
    }


    companion object {

        /**
         * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required. Nothing
         * starts when WebSdk.app is null, and exceptions such as a missing handler are printed and
         * swallowed.
         */
        private fun openSystemWebView(uri: Uri) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                WebSdk.app?.startActivity(intent)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
