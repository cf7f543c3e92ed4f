package com.sysarix.lib.location;

import com.alibaba.fastjson.JSON;

/**
 * Hands the app's request parameters to the web location search page once it has loaded, so that
 * the page can call the gateway as the signed-in user: the page's address is a setting
 * (setTargetUrl), and the page takes the parameters in window.setRequestParams(json).
 */
public class LocationSearchAdapter {
    private static String targetUrl;

    public static void setTargetUrl(String url) {
        targetUrl = url;
    }

    public static boolean isTargetUrl(String url) {
        return targetUrl != null && url != null && url.startsWith(targetUrl);
    }

    public static String buildJsUrl(Object params) {
        return "javascript:window.setRequestParams && window.setRequestParams(" + JSON.toJSONString(params) + ")";
    }
}
