package com.sysarix.kuasheng.biz.h5.utils;

import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.common.webview.ui.X5WebView;
import com.tencent.smtt.sdk.WebSettings;

public class WebViewUserAgentUtils {
    //设置自定义UA
    public static void setUserAgent(X5WebView webview, String appVersion) {
        WebSettings webSettings = webview.getSettings();
        String userAgent = webSettings.getUserAgentString();

        String environment = KvEnvironmentKvUtils.INSTANCE.getCurrentEnvironment();
        // A non-zero environment type takes the dev tag; only type 0 is tagged prod.
        if (KvEnvironmentKvUtils.INSTANCE.getEnvironmentType(0) != 0) {
            // 表示开发环境，需要添加标记
            webSettings.setUserAgentString(String.format("%s%s %s ksapp-%s", userAgent, "dev KuaSheng-2.0 NewKS pingjia", environment, appVersion));
        } else {
            // userAgent is passed as a format argument, so a '%' in the original user agent
            // is kept as is.
            webSettings.setUserAgentString(String.format("%s%s %s ksapp-%s", userAgent, "prod KuaSheng-2.0 NewKS pingjia", environment, appVersion));

        }
    }
}
