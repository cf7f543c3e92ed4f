/*
 * Supplies the version KyeEmailWebView appends to its user agent as kyeH5sdk/0.0.1.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

public class EmailWebSdk {

    private static final String TAG = "WebSdk";

    public static final String webSdkVersion="0.0.1";


    public static String getSdkVersion()
    {
        return webSdkVersion;
    }
}
