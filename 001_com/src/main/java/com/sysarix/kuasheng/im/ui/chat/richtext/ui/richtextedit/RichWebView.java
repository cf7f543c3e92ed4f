/*
 * A WebView subclass that hosts the rich-text editor page and sends it commands. After
 * construction, init() applies the base settings, the layout and geolocation settings, and the
 * chrome and page clients, in that order. Native code drives the page through helpers such as
 * addAtUser and setCurrentHtml. Each helper escapes its arguments into a single-quoted JavaScript
 * literal and passes the script to exec, which runs it on the UI thread. Load progress reaches an
 * optional listener, and the other page events are only logged.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIPackageHelper;

import java.util.Locale;

public class RichWebView extends WebView {

    public static final String TAG = "RichWebView";
    // 新的
    public static final String SETUP_HTML = "file:///android_asset/new/index.html";
    // 通告
    public static final String SETUP_ANNOUNCE_HTML = "file:///android_asset/announce/index.html";

    private OnRichWebViewListener mOnRichWebViewListener;

    /**
     * Assigned to this view by init(); until then updateCacheMode has nothing to act on.
     */
    private WebView mWebView;

    public RichWebView(Context context) {
        this(context, null);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public RichWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化
     */
    public void init() {
        mWebView = this;

        init(this, getContext());

        setWebSettings(this);

        setListener();
    }


    /**
     * 初始化
     */
    protected void init(WebView webView, final Context context) {

        // Settings are applied in order, so a later call for the same property replaces an earlier
        // one; the cache mode set here is LOAD_CACHE_ONLY until updateCacheMode changes it.
        WebSettings webSettings = webView.getSettings();

        // 开启javaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //设置默认字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // 启用dom存储API
        webSettings.setDomStorageEnabled(true);
        // 启用缓存API
        webSettings.setAppCacheEnabled(true);
        // 仅使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        // 文字缩放固定为100%
        webSettings.setTextZoom(100);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 禁止文件方案URL中的脚本访问其他文件URL
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁止文件方案URL中的脚本访问任何源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 版本低于18采用高性能渲染
        if (Build.VERSION.SDK_INT < 18) {
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above this runs after the compatibility-mode call and replaces it, so
            // the effective mode is always-allow.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 安全漏洞系统隐藏接口
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            // These three interface names are removed only on API levels 11 to 16; other versions
            // skip the calls.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibilityTraversal");
            webView.removeJavascriptInterface("accessibility");
        }

        // 修改UA
        String screenInfo = QMUIDisplayHelper.getScreenWidth(context) + "x" + QMUIDisplayHelper.getScreenHeight(context);
        // Builds a suffix such as kye_ks/<version> (Android; 28; Screen/1080x1920; Scale/3.0) for
        // a 1080x1920 screen at density 3.0 on SDK 28.
        String webUserAgent = "kye_ks/" + QMUIPackageHelper.getAppVersion(context) + " (Android; " + Build.VERSION.SDK_INT + "; Screen/" + screenInfo + "; Scale/" + QMUIDisplayHelper.getDensity(context) + ")";
        String userAgent = webView.getSettings().getUserAgentString();


        // The contains check keeps the suffix from being appended twice when init runs again on
        // the same view.
        if (userAgent == null || !userAgent.contains(webUserAgent)) {
            webSettings.setUserAgentString(userAgent + " " + webUserAgent);
        }

    }


    /**
     * 更改缓存模式
     */
    public void updateCacheMode(int mode) {

        // Does nothing until init() has assigned mWebView.
        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();

            webSettings.setCacheMode(mode);
        }
    }


    /**
     * 设置webView属性
     */
    public void setWebSettings(WebView webView) {

        WebSettings webSettings = webView.getSettings();

        webSettings.setSupportMultipleWindows(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setNeedInitialFocus(true);

        webSettings.setDefaultFontSize(16);

        webSettings.setMinimumFontSize(8);

        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        String dir = webView.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation data is stored in the app-private database directory from getDir, which
        // creates that directory if it is missing.
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

    }

    /**
     * 监听
     */
    public void setListener() {
        // Only progress is forwarded, to the optional listener; title, console, URL and
        // page-finished events are just logged.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                KyLog.it(TAG, "onProgressChanged: newProgress = " + newProgress);

                if(mOnRichWebViewListener != null){
                    mOnRichWebViewListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                KyLog.it(TAG, "onReceivedTitle: title = " + title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage != null) {
                    KyLog.it(TAG, "onConsoleMessage: consoleMessage = " + consoleMessage.message());
                }
                // Returning true marks each console message as handled, so WebView's own console
                // logging is suppressed.
                return true;
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KyLog.it(TAG, "shouldOverrideUrlLoading url = " + url);
                // Defers to the default behaviour, so URL loads are logged but not intercepted.
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                KyLog.it(TAG, "onPageFinished : url = " + url);
            }

        });
    }


    /**
     * 添加 @好友
     */
    public void addAtUser(String user) {

        exec("javascript:addAtUser('" + escapeJsString(user) + "');");
    }


    /**
     * 获取编辑器HTML
     */
    public void getEditorHtml(ValueCallback<String> result) {

        // The page's return value reaches result only on API 19 and above; on older versions exec
        // uses loadUrl and never calls the callback.
        exec("javascript:getEditorHtml()", result);
    }


    /**
     * 设置当前编辑内容
     */
    public void setCurrentHtml(String html, String htmlText) {

        exec("javascript:setCurrentHtml('" + escapeJsString(html) + "', '" + escapeJsString(htmlText) + "');");
    }

    /**
     * 设置当前编辑会话信息
     */
    public void setSessionInfo(String sessionInfo) {

        exec("javascript:setSessionInfo('" + escapeJsString(sessionInfo) + "');");
    }


    /**
     * 是否显示 @好友按钮
     */
    public void hideAtBtn() {

        exec("javascript:hideAtBtn();");
    }


    /**
     * 准备文件上传
     */
    public void prepareUploudFile(String taskId) {

        exec("javascript:prepareUploudFile('" + escapeJsString(taskId) + "');");
    }


    /**
     * wap 文件上传
     */
    public void uploadFile(String uploadItem) {

        exec("javascript:uploadFile('" + escapeJsString(uploadItem) + "');");

    }


    /**
     * 转义为JS字符串字面量内容
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns null into the text "null", so a null argument reaches the script as
        // that word.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * 执行交互信息
     */
    public void exec(final String text) {
        exec(text, null);
    }


    /**
     * 执行交互信息
     */
    public void exec(final String text, final ValueCallback<String> completionHandler) {

        // Posting queues the script on the view's UI thread, so exec can be called from any
        // thread, including bridge callbacks; the script runs later, not during this call.
        post(new Runnable() {
            @Override
            public void run() {

                // evaluateJavascript exists from API 19; below that the javascript: text is loaded
                // as a URL and any completionHandler is ignored.
                if (Build.VERSION.SDK_INT >= 19) {
                    evaluateJavascript(text, completionHandler);

                } else {
                    loadUrl(text);
                }

            }
        });

    }

    public OnRichWebViewListener getOnRichWebViewListener() {
        return mOnRichWebViewListener;
    }

    public void setOnRichWebViewListener(OnRichWebViewListener onRichWebViewListener) {
        mOnRichWebViewListener = onRichWebViewListener;
    }

    /**
     * Receives the page's load progress from the chrome client, reported by WebView on a 0 to 100
     * scale.
     */
    public interface OnRichWebViewListener {

        void onProgressChanged(int newProgress);
    }

}
