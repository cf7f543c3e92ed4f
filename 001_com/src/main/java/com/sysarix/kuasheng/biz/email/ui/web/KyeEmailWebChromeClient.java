/*
 * Relays WebView progress, console output and titles back to the owning KyeEmailWebView.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebChromeClient
 */
public class KyeEmailWebChromeClient extends WebChromeClient {

    private static final String TAG = "BaseWebChromeClient";

    private final KyeEmailWebView baseWebView;

    public KyeEmailWebChromeClient(KyeEmailWebView baseWebView) {
        this.baseWebView = baseWebView;
    }

    @Override
    public void onProgressChanged(WebView webView, int current) {
        // Progress below 100 updates the bar, e.g. 45 shows it at 45; exactly 100 hides it.
        if (current < 100) {
            baseWebView.showLoadProgress(current);
        } else {
            baseWebView.hiddenLoadProgress();
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Console messages are logged at warning level, and the return value stays the
            // superclass's.
            KyLog.w(TAG,consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // The title goes on to the web view, which passes it to its IEmailWebViewCallBack if one
        // is set.
        baseWebView.onReceivedTitle(s);
    }
}
