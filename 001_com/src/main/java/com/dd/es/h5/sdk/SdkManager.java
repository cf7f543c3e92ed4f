/*
 * Lazily created singleton that links the host app with the web page. init stores the web view,
 * and release clears both the view and the listener. Commands arriving from JS are relayed to the
 * registered listener, and callJs forwards app commands to the view's bridge. Without a stored
 * view or listener, these calls are dropped without error.
 */
package com.dd.es.h5.sdk;

import android.app.Activity;

public class SdkManager {

    public static final String TAG = "SdkManager";

    // Current sdk version.
    private static final String SDK_VERSION = "1.0.0";

    private static SdkManager instance;

    // Main web view.
    private BaseWebView webView;

    // JS call listener
    private OnJsCallListener onJsCallListener;

    /**
     * Synchronized so that two threads calling it first cannot create two instances.
     */
    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }

        return instance;
    }

    private SdkManager() {
    }

    void init(BaseWebView webView) {
        DebugLog.i(TAG, "init");

        this.webView = webView;
    }

    void release() {
        DebugLog.i(TAG, "release");

        webView = null;
        onJsCallListener = null;
    }

    void handleCallFromJs(String cmd, String msg) {
        // Notifies to js call listener.
        DebugLog.i(TAG, "handleCallFromJs, " + cmd + ", " + msg);
        if (onJsCallListener != null) {
            onJsCallListener.onJsCall(cmd, msg);
        }
    }

    public void startWebActivity(Activity activity, String url) {
        DebugLog.i(TAG, "startWebActivity, " + url);

        // Utils.isEmpty also rejects blank URLs and the literal text "null".
        if (activity == null || Utils.isEmpty(url)) {
            // Params error.
            return;
        }

        BaseWebActivity.startMe(activity, url);
    }

    public void setOnJsCallListener(OnJsCallListener callListener) {
        DebugLog.i(TAG, "setOnJsCallListener");
        this.onJsCallListener = callListener;
    }

    public void callJs(String cmd, String params) {
        DebugLog.i(TAG, "callJs, " + cmd + ", " + params);

        // Both the view and its bridge may be absent, for example after release.
        if (webView != null && webView.getJsBridge() != null) {
            webView.getJsBridge().callJs(cmd, params);
        }
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
