/*
 * Carries a web page's verification result back to Android. The verify id becomes the "id" result
 * extra of the current web activity, which then finishes.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.sysarix.kuasheng.common.webview.WebSdk
import com.sysarix.kuasheng.common.webview.web.IJsInterface

// 安全验证，凭证返回
class LoginAuthJsInterface : IJsInterface {

    override fun getName(): String {
        return "kyeAndroid"
    }

    @JavascriptInterface
    fun loginAuthCallback(verifyId: String?) {
        // JavaScript calls arrive on a background thread, so setting the result and finishing are
        // posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            val intent = Intent()
            intent.putExtra("id", verifyId)
            WebSdk.currentWebViewActivityRef?.get()?.let {
                if (!it.isFinishing) {
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }

            // 移除js监听，下次用新实例
            WebSdk.removeJavascriptInterface(this)
        }
    }
}
