/*
 * A WebView that must be built with an Activity context and configures itself in every
 * constructor. JavaScript, DOM storage, caching and geolocation are switched on, file access is
 * switched off, and the user agent gets an SDK version suffix. It installs its own view and chrome
 * clients, which call back into showLoadProgress, hiddenLoadProgress and onReceivedTitle. A thin
 * horizontal progress bar is added as a child view and stays hidden until loading starts. The
 * container activity and a JsBridge bound to this view are kept for other classes to fetch.
 */
package com.dd.es.h5.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

class BaseWebView extends WebView {
    private JsBridge jsBridge;
    private Activity mContainerActivity;

    /**
     * When false, showLoadProgress does nothing even if the bar exists.
     */
    private boolean mNeedShowProgressBar = true;
    private ProgressBar mProgressBar;
    private IWebViewCallBack mWebViewCallBack;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Activity getContainerActivity() {
        return mContainerActivity;
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    public void setWebViewCallBack(IWebViewCallBack webViewCallBack) {
        this.mWebViewCallBack = webViewCallBack;
    }

    /**
     * Titles are dropped while no callback is set.
     */
    public void onReceivedTitle(String title) {
        if (null != mWebViewCallBack) {
            mWebViewCallBack.changeTitle(title);
        }
    }

    private void init(Context context) {
        // Any other context throws here, and init runs in every constructor, so
        // getContainerActivity never returns null on a constructed view.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("BaseWebView only support Activity context");
        }
        mContainerActivity = (Activity) context;
        jsBridge = new JsBridge(this);

        WebSettings settings = getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setGeolocationEnabled(true);

        // The geolocation database is kept in the app's private files directory.
        String appCachePath = context.getFilesDir().getPath();
        settings.setGeolocationDatabasePath(appCachePath);

        // UserAgent
        StringBuilder sb = new StringBuilder(settings.getUserAgentString());
        // If getSdkVersion returned "v", the agent would gain the suffix " h5sdk/v"; an empty
        // version leaves the agent unchanged.
        String sdkVersion = SdkManager.getSdkVersion();
        if (!TextUtils.isEmpty(sdkVersion)) {
            sb.append(" ");
            sb.append("h5sdk/" + sdkVersion);
        }
        settings.setUserAgentString(sb.toString());

        // Render priority is set only below API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }

        // Remote debugging of page contents is turned on only on API 19 and above, and only when
        // Utils.isApkDebug is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Utils.isApkDebug(context)) {
            setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Android 3.0 -> Android 4.1
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            // On API levels 11 through 16 these three named interfaces are removed from the view.
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibilityTraversal");
            removeJavascriptInterface("accessibility");
        }

        // Both clients are given this view, so progress and title events come back to its methods.
        setWebViewClient(new BaseWebViewClient(this));

        setWebChromeClient(new BaseWebChromeClient(this));

        addProgressView();
    }

    private void addProgressView() {
        try {
            // The bar is 6 pixels high and as wide as the view. Its drawable is a solid colour
            // clipped from the left, so progress 40 shows the left 40 percent.
            mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            ClipDrawable d = new ClipDrawable(new ColorDrawable(Color.rgb(0x1E, 0x96, 0xFA)), Gravity.LEFT, ClipDrawable.HORIZONTAL);
            mProgressBar.setProgressDrawable(d);
            mProgressBar.setVisibility(View.GONE);
            addView(mProgressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNeedShowProgressBar(boolean need) {
        mNeedShowProgressBar = need;
        // Once removed, the bar is not recreated; passing true later only sets the flag, and
        // showLoadProgress still returns early because the bar is null.
        if (!need && mProgressBar != null) {
            removeView(mProgressBar);
            mProgressBar = null;
        }
    }

    public void showLoadProgress(int progress) {
        if (!mNeedShowProgressBar) {
            return;
        }
        if (mProgressBar == null) {
            return;
        }
        // The bar becomes visible on the first progress report of a load.
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        mProgressBar.setProgress(progress);
    }

    public void hiddenLoadProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
