/*
 * Runs a JavaScript snippet in its web view after a short delay, using evaluateJavascript or a
 * javascript: URL depending on the Android version.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import android.os.Build;
import android.os.Handler;

public class EmailJsBridge {
    private KyeEmailWebView webView;
    public EmailJsBridge(KyeEmailWebView webView) {
        this.webView = webView;
    }
    public void callJs(String param)
    {
        // Handler() binds to the calling thread's Looper, which callers must have; the script runs
        // 150 ms later.
        new Handler().postDelayed(() -> {
            if (webView != null) {
                String url = String.format("javascript:%s",param);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(url, null);
                } else {
                    webView.loadUrl(url);
                }
            }
        },150);
    }

}
