/*
 * A WebView subclass that configures itself on construction, owns a horizontal progress bar and a
 * JS bridge, and routes events from its own client classes outward. The chrome client drives the
 * progress bar and passes titles to an IEmailWebViewCallBack. The view client passes finished
 * pages to an IEmailWebViewInterface, which EmailJsSdkManager installs. It must be built with an
 * Activity context, which the view client uses to launch intents.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.sysarix.kuasheng.biz.email.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 基础WebView，处理业务逻辑
 */
public class KyeEmailWebView extends WebView {
    private Activity mContainerActivity;
    private ProgressBar mProgressBar;
    private boolean mNeedShowProgressBar = true;
    private IEmailWebViewCallBack mWebViewCallBack;
    private IEmailWebViewInterface mIWebViewInterface;
    private EmailJsBridge jsBridge;//JS 交互桥

    public KyeEmailWebView(Context context) {
        super(context);
        init(context);
    }

    public KyeEmailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KyeEmailWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor. The Activity check comes first because KyeEmailWebViewClient,
     * created below, reads getContainerActivity in its constructor.
     */
    public void init(Context context) {
        if (!(context instanceof Activity)) {
            throw new RuntimeException("BaseWebView only support Activity context");
        }
        mContainerActivity = (Activity) context;

        jsBridge=new EmailJsBridge(this);
        WebSettings setting = getSettings();

        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setLoadsImagesAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setBuiltInZoomControls(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setJavaScriptCanOpenWindowsAutomatically(false);
        setting.setGeolocationEnabled(true);
        setting.setGeolocationDatabasePath(context.getFilesDir().getPath());

        // Appends " kyeH5sdk/<version>" to the default agent, e.g. "... kyeH5sdk/0.0.1"; an empty
        // version adds nothing.
        StringBuilder stringBuilder = new StringBuilder(setting.getUserAgentString());
        String aliSdkVersion = EmailWebSdk.getSdkVersion();
        if (!TextUtils.isEmpty(aliSdkVersion)) {
            stringBuilder.append(" ").append("kyeH5sdk/").append(aliSdkVersion);
        }
        setting.setUserAgentString(stringBuilder.toString());
        boolean isDebugBuild = isApkDebug(context);
        if (isDebugBuild) {
            setWebContentsDebuggingEnabled(true);
        }

        // https页面只加载http图片等被动资源，不执行http脚本
        setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Each view gets fresh client instances bound to itself; installing other clients later
        // would cut off progress, title and page-finished forwarding.
        setWebViewClient(new KyeEmailWebViewClient(this));
        setWebChromeClient(new KyeEmailWebChromeClient(this));

        addProgressView();
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app info; any exception yields false.
     */
    public static boolean isApkDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Inflates the bar layout without attaching it, then adds only the progress_horizontal view as
     * a hidden child. Any failure is printed and swallowed, and the progress methods guard against
     * a null bar.
     */
    private void addProgressView() {
        try {
            View email_progress_bar = LayoutInflater.from(getContext()).inflate(R.layout.email_progress_bar, this, false);
            mProgressBar = email_progress_bar.findViewById(R.id.progress_horizontal);
            mProgressBar.setVisibility(GONE);
            addView(mProgressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing false removes and discards the bar for good. Passing true later only sets the flag,
     * because nothing recreates the bar after init.
     */
    public void setNeedShowProgressBar(boolean flag) {
        mNeedShowProgressBar = flag;
        if (!flag) {
            if (mProgressBar != null) {
                removeView(mProgressBar);
                mProgressBar = null;
            }
        }
    }

    /**
     * Does nothing while the flag is off or the bar is missing; the first call of a load makes the
     * hidden bar visible.
     */
    public void showLoadProgress(int current) {
        if (mNeedShowProgressBar) {
            if (mProgressBar != null) {
                if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
                mProgressBar.setProgress(current);
            }
        }
    }

    /**
     * Hides the bar regardless of the flag, so a bar shown earlier still disappears at 100.
     */
    public void hiddenLoadProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
    }

    public Activity getContainerActivity() {
        return mContainerActivity;
    }

    public void setWebViewCallBack(IEmailWebViewCallBack webViewCallBack) {
        mWebViewCallBack = webViewCallBack;
    }

    /**
     * Only one listener is held; EmailJsSdkManager.init sets its shared fan-out listener here.
     */
    public void setIWebViewInterface(IEmailWebViewInterface mIWebViewInterface) {
        this.mIWebViewInterface = mIWebViewInterface;
    }

    public void onReceivedTitle(String title) {
        if (mWebViewCallBack != null) {
            mWebViewCallBack.changeTitle(title);
        }
    }

    public void onPageFinished(String url) {
        if (mIWebViewInterface != null) {
            mIWebViewInterface.onPageFinished(url);
        }
    }

    public EmailJsBridge getJsBridge() {
        return jsBridge;
    }
}
