/*
 * Opens web addresses in an outside app and checks whether a URL's host is on an allow list.
 * openBrowser lower-cases an upper-case scheme and passes a view intent to launchIntent, which
 * turns a failed start into a warning toast; rawLaunchIntent does the start itself. isWebAPP
 * compares the URL's host, ignoring case, with the host that entryHost takes from each list entry.
 */
package com.sysarix.kuasheng.biz.h5.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 跳转第三方网页
 */
public class WebViewHelper {


    private static final String TAG = "WebViewHelper";


    public static void openBrowser(final Context context,  String url) {
        if (url.startsWith("HTTP://")) {
            url = "http" + url.substring(4);
        } else if (url.startsWith("HTTPS://")) {
            url = "https" + url.substring(5);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            launchIntent(context, intent);
        } catch (ActivityNotFoundException ex) {

            KyLog.dt(TAG,
                    "Nothing available to handle " + intent);
        }
    }

    /**
     * Turns a launch failure into a warning toast instead of an exception, so callers need no
     * handler of their own.
     */
    private static void launchIntent(Context context, Intent intent) {
        try {
            rawLaunchIntent(context, intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showWarn("打开Url出现错误");
        }
    }

    /**
     * A null intent does nothing. FLAG_ACTIVITY_NEW_DOCUMENT opens the target as its own document
     * task.
     */
    private static void rawLaunchIntent(Context context, Intent intent) {
        if (intent != null) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                KyLog.dt(TAG, "Launching intent: " + intent + " with extras: " + intent.getExtras());
                // Any exception from startActivity is printed here and passed on to callers as an
                // ActivityNotFoundException.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                throw e instanceof ActivityNotFoundException ? (ActivityNotFoundException) e
                        : new ActivityNotFoundException(String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * 通过URL进行判断是否属于工作台APP
     * @param mSSoRemoteConfig 额外的白名单，可为空
     */
    public static boolean isWebAPP(String[] mSSoRemoteConfig, String url) {
        String host = null;
        try {
            URL uri = new URL(url);
            host = uri.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // host is still null here when new URL threw, for example on a string with no scheme. Such
        // input never matches.
        if (null == host) {
            return false;
        }

        List<String> lists = new ArrayList<>();
        lists.add("workbench-h5-dev.corp-portal.example");
        lists.add("workbench-h5-uat.corp-portal.example");
        lists.add("workbench-h5-stg.corp-portal.example");
        lists.add("workbench-h5.corp-portal.example");
        lists.add("workbench-h5.corp-portal-alt.example");

        lists.add("https://doc-uat.corp-tech.example");
        lists.add("https://doc-stg.corp-tech.example");
        lists.add("https://doc.corp-tech.example");

        lists.add("m.shop-mall.example");
        lists.add("im.shop-mall.example");
        lists.add("a2.m.shop-mall.example");
        lists.add("www.shop-mall.example");
        lists.add("shop-mall.example");
        lists.add("chat-im.corp-portal.example");
        lists.add( "mclient.alipay.com");
        lists.add("www.ubtrip.com.cn");


        lists.add("workbench-h5-cdn.corp-portal.example");
        lists.add("workbench-h5-uat-cdn.corp-portal.example");//工作台h5 uat 白名单
        lists.add("workbench-h5-stg.corp-portal.example");//工作台h5 stg
        lists.add("doc-uat-web.corp-lb.example");//UAT文档系统
        lists.add("doc-stg-web.corp-lb.example");//STG文档系统
        lists.add("docs.corp-tech.example");//PROD文档系统
        lists.add("m-uat.shop-mall.example");//UAT商城
        lists.add("im-uat.shop-mall.example");
        lists.add("m-stg.shop-mall.example");//STG商城
        lists.add("im-stg.shop-mall.example");//STG聊天

        // Extra entries from the caller go after the built-in ones. A null array adds nothing, and
        // null elements inside it are skipped by the loop below.
        if (null != mSSoRemoteConfig) {
            List<String> serverData = Arrays.asList(mSSoRemoteConfig);
            for (String urlS : serverData) {
                lists.add(urlS);
            }
        }


        boolean flag = false;
        // A linear scan that stops at the first entry whose host equals the URL's host, ignoring
        // case. Matching is exact: a subdomain of a listed host does not match it, and the URL's
        // port and path play no part.
        for (int i = 0; i < lists.size(); i++) {
            String url_ = lists.get(i);
            if (url_ != null && host.equalsIgnoreCase(entryHost(url_))) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 取出白名单条目中的主机名，条目可以是主机名或完整URL
     */
    private static String entryHost(String entry) {
        String value = entry.trim();
        if (!value.contains("://")) {
            value = "http://" + value;
        }
        return Uri.parse(value).getHost();
    }

}
