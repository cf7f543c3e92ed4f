/*
 * Two-way bridge between a web page's JavaScript and Java. The constructor registers the object on
 * the view under a fixed name. JS calls to callJava are forwarded to the SdkManager singleton.
 * callJs builds a javascript: URL that invokes onJavaCall in the page and loads it on the main
 * thread.
 */
package com.dd.es.h5.sdk;

import android.webkit.JavascriptInterface;

class JsBridge {

    // Name injected to JS.
    private static final String JS_OBJ_NAME = "esAppSdk";

    // JS prefix to call Js function.
    private static final String JS_CALLBACK = "javascript:onJavaCall('%s', '%s')";

    private BaseWebView webView;

    public JsBridge(BaseWebView webView) {
        this.webView = webView;

        // Inject js obj.
        webView.addJavascriptInterface(this, JS_OBJ_NAME);
    }

    @JavascriptInterface
    public void callJava(final String cmd, final String msg) {
        DebugLog.i(SdkManager.TAG, "jsbridge: callJava, " + cmd + ", " + msg);

        SdkManager.getInstance().handleCallFromJs(cmd, msg);
    }

    public void callJs(final String cmd, final String params) {
        // WebView methods must run on the main thread, and callers may be on other threads, so the
        // load is posted.
        UiThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    // Escaping keeps each argument inside its quotes, e.g. cmd "it's" becomes
                    // 'it\'s'.
                    String str = String.format(JS_CALLBACK, escapeJs(cmd), escapeJs(params));

                    DebugLog.i(SdkManager.TAG, "jsbridge: callJs, " + str);
                    webView.loadUrl(str);
                }
            }
        });
    }

    // Escapes a value for use inside a single-quoted JS string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            // A null value stays null, so String.format writes the text null into the call.
            return null;
        }
        // Backslashes are doubled first, otherwise the backslashes added for quotes and newlines
        // would be doubled too.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
