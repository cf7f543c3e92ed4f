package com.tencent.midas.api;

import android.app.Activity;

/**
 * Stand-in for the Midas payment SDK (not served): its H5 pay bridge, which PayWebViewActivity sets
 * up on the pay page's web view after each page load. There is no payment service here, so no
 * bridge is installed and a page's pay call reaches nothing.
 */
public final class APMidasPayAPI {
    private APMidasPayAPI() {
    }

    public static void h5PayInit(Activity activity, android.webkit.WebView webView) {
    }

    public static void h5PayInitX5(Activity activity, com.tencent.smtt.sdk.WebView webView) {
    }
}
