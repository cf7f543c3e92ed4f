/*
 * Bridge object for a WebView's JavaScript: JSCallNative forwards each request, along with the URL
 * from urlProvider (or an empty string), to the activity.
 */
package com.tencent.wemeet.components.webview

import android.webkit.JavascriptInterface
import com.tencent.wemeet.components.webview.activity.JsWebViewActivity
import java.lang.ref.WeakReference

class JSCallJavaMgr(
        webViewBaseActivity: JsWebViewActivity,
        private val urlProvider: (() -> String)? = null
) {

  /**
   * Held weakly, so once the activity is collected, calls do nothing.
   */
  private val webViewBaseActivityRef = WeakReference<JsWebViewActivity>(webViewBaseActivity)

  @JavascriptInterface
  fun JSCallNative(params: String) {
    // An empty params string throws IllegalStateException.
    check(params.isNotEmpty())
    webViewBaseActivityRef.get()?.handleJsRequest(urlProvider?.invoke() ?: "", params)
  }

  companion object {
      const val JS_INTERFACE_NAME = "JSCallJavaMgr"
  }
}
