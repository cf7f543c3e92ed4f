/*
 * Applies a second, fuller set of WebSettings to an existing KyeEmailWebView, and adds helpers
 * that clear cookies and switch network loading on or off. KyeEmailWebView configures itself in
 * its constructor, so calling setWebSettings afterwards overrides several of those values. For
 * example, cache mode LOAD_DEFAULT becomes LOAD_NO_CACHE, file access false becomes true, and
 * plugin state ON becomes ON_DEMAND.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import android.content.Context;
import android.os.Build;

import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 配置WebSettings
 **/
public class EmailWebViewConfig {

    /**
     * 配置WebSettings
     *
     * @param webView
     */
    public static void setWebSettings(KyeEmailWebView webView) {

        WebSettings webSetting = webView.getSettings();
        //设置ua 后面追加
        String ua = webSetting.getUserAgentString();
        // Any environment type other than 0, with 0 passed as the default, gets the dev tag; type
        // 0 gets the prod tag.
        if(KvEnvironmentKvUtils.INSTANCE.getEnvironmentType(0) != 0)
        {
            webSetting.setUserAgentString(ua+"dev KuaSheng-2.0 NewKS pingjia");
        }
        else {
            webSetting.setUserAgentString(ua+"prod KuaSheng-2.0 NewKS pingjia");
        }

        // 设置是否支持JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // 插件按需加载
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 设置 WebView 属性，能够执行 JavaScript 脚本
        webSetting.setJavaScriptEnabled(true);

        // 缓存模式，LOAD_NO_CACHE 不使用缓存，只从网络加载
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 是否支持缩放
        webSetting.setSupportZoom(true);

        // 是否支持内置缩放控件，响应触控操作
        webSetting.setBuiltInZoomControls(false);

        // 是否保存密码
        webSetting.setSavePassword(false);

        // 设置渲染优先级，高
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置文字缩放百分比，默认为100
        webSetting.setTextZoom(100);

        // 应用可以访问文件
        webSetting.setAllowFileAccess(true);

        // 是否允许文件从文件 URL 方案中的 JavaScript 进行访问
        webSetting.setAllowFileAccessFromFileURLs(false);

        // 是否允许文件从任意来源 URL 方案中的 JavaScript 进行访问
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // 缩小内容以适应屏幕宽度
        webSetting.setLoadWithOverviewMode(true);

        // 设置是否支持JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置是否缓存应用程序
        webSetting.setAppCacheEnabled(true);

        // 设置是否使用 DOM storage API
        webSetting.setDomStorageEnabled(true);

        // 设置是否加载图像资源
        webSetting.setLoadsImagesAutomatically(true);

        // 设置是否支持多窗口
        webSetting.setSupportMultipleWindows(false);

        // 使用宽视口
        webSetting.setUseWideViewPort(true);

        // 是否需要初始焦点
        webSetting.setNeedInitialFocus(true);

        webSetting.setDefaultTextEncodingName("utf-8");//设置默认为utf-8

        // 不阻止加载网络图片
        webSetting.setBlockNetworkImage(false);

        // 字体大小
        webSetting.setDefaultFontSize(16);

        // 最小字体大小
        webSetting.setMinimumFontSize(8);

        // SINGLE_COLUMN lays content out in one column as wide as the view.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //启用地理定位
        webSetting.setGeolocationEnabled(true);
        // 设置定位数据库
        webSetting.setGeolocationDatabasePath(AppGlobals.get().getDir("database", Context.MODE_PRIVATE).getPath());

        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);   //设置 缓存大小

        // https页面只加载http图片等被动资源，不执行http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 进入检查调试模式
        if (KyeEmailWebView.isApkDebug(webView.getContext())) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


    }


    /**
     * 清除Cookie
     * @param webView
     */
    public static void clearWebCache(KyeEmailWebView webView) {
        // Works on the process-wide CookieManager, so it removes session cookies and then every
        // cookie for all web views, not only the one passed in.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
    }

    /**
     * 设置是否加载资源图片
     *
     * @param mWebView
     * @param flag     true 加载全部图片，false 断开网络图片加载
     */
    public static void setWebLoadResources2(KyeEmailWebView mWebView, boolean flag) {
        WebSettings webSettings = mWebView.getSettings();
        // true lifts both image blocking and general network blocking; false blocks network
        // fetches of images and of every other resource.
        if (flag) {
            webSettings.setBlockNetworkImage(false);//显示图片
            webSettings.setBlockNetworkLoads(false);
            webSettings.setLoadsImagesAutomatically(true);//正常显示
        } else {
            webSettings.setBlockNetworkImage(true);//禁止显示图片
            webSettings.setBlockNetworkLoads(true);
            webSettings.setLoadsImagesAutomatically(false);//不显示图片
        }
    }
}
