package com.dd.es.h5.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWebViewClient extends WebViewClient {
    private final BaseWebView baseWebView;

    public BaseWebViewClient(BaseWebView baseWebView) {
        this.baseWebView = baseWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLog.i(SdkManager.TAG, "shouldOverrideUrlLoading, " + url);
        if (Utils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // tel:, mailto: and other app schemes are handed to the system.
        Activity activity = baseWebView.getContainerActivity();
        if (activity != null && !activity.isFinishing()) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                DebugLog.e(SdkManager.TAG, "no app for " + url);
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        baseWebView.showLoadProgress(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        baseWebView.hiddenLoadProgress();
    }
}
