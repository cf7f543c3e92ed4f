/*
 * Hands APK links and tel: links to other apps through the container Activity, and reports
 * finished pages to the owning KyeEmailWebView.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 拦截apk下载和拨号链接，交给系统处理
 */
public class KyeEmailWebViewClient extends WebViewClient {
    private Activity activity;
    private static final String TAG = "KyeWebViewClient";
    private final KyeEmailWebView baseWebView;

    public KyeEmailWebViewClient(KyeEmailWebView baseWebView) {
        activity = baseWebView.getContainerActivity();
        this.baseWebView = baseWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        KyLog.et(TAG,"shouldOverrideUrlLoading==>" + url);
        // The superclass result is the default answer for ordinary URLs. If that call fails, the
        // failure is printed and result stays false, so the WebView loads the URL itself.
        boolean result = false;
        try {
            result = super.shouldOverrideUrlLoading(view, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url.contains(".apk")) {
            result = true;
            Uri parse = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            activity.startActivity(intent);
            return result;
        } else if (url.startsWith("tel:")) {
            result = true;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse(url);
            intent.setData(data);
            activity.startActivity(intent);
            return result;
        }
        return result;

    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        this.baseWebView.onPageFinished(s);
    }

}
