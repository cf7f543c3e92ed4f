package com.sysarix.kuasheng.biz.h5.js;

import android.webkit.JavascriptInterface;

import com.sysarix.kuasheng.biz.h5.WebAppContainerActivity;
import com.sysarix.kuasheng.biz.h5.core.JsApiObj;
import com.sysarix.kuasheng.biz.h5.impl.OnJsCallback;
import com.sysarix.kuasheng.common.webview.web.IJsInterface;

/**
 * 系统提供JS回调java原生的方法
 */
public class JsSdkInterface implements IJsInterface {

    private JsApiObj mJsApiObj;
    private OnJsCallback mOnJsCallback;

    public JsSdkInterface(JsApiObj jsApiObj, OnJsCallback jsCallback) {
        this.mJsApiObj = jsApiObj;
        this.mOnJsCallback = jsCallback;
    }

    @Override
    public String getName() {
        // Name under which this object is exposed to page JavaScript.
        return "kyeAndroid";
    }

    /**
     * 通知java客户端登陆授权完成
     * @param token 生成的token
     */
    @JavascriptInterface
    public void loginAuthCallback(String token) {
    }

    /**
     * 执行相应的java方法拦截返回值
     * @param action 拦截的返回值
     */
    @JavascriptInterface
    public void callAction(String action) {
        // The action goes to hijackJsPrompt first, and the callback is told only after that has
        // returned.
        if (mJsApiObj != null) {
            mJsApiObj.getJsApi().hijackJsPrompt(action);
            if (mOnJsCallback != null) {
                mOnJsCallback.hijackJsPromptFinish(action);
            }
        }
    }

    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void reloadUrl() {
        // Only a WebAppContainerActivity can reload; any other host ignores the call.
        if (mJsApiObj != null && mJsApiObj.getActivity() != null && mJsApiObj.getActivity() instanceof WebAppContainerActivity) {
            ((WebAppContainerActivity) mJsApiObj.getActivity()).reload(null);
        }
    }


    /**
     * 切换缓存模式
     * @param isCache WebSettings 缓存模式
     */
    @JavascriptInterface
    public void cacheMode(int isCache) {
        if (mJsApiObj != null && mJsApiObj.getActivity() != null && mJsApiObj.getJsApi().getWebView() != null) {
            // The int is passed straight to WebSettings.setCacheMode, so it must be one of the
            // WebSettings LOAD_* constants. The settings are changed on the UI thread, as the
            // web view asks.
            mJsApiObj.getActivity().runOnUiThread(() -> mJsApiObj.getJsApi().getWebView().getSettings().setCacheMode(isCache));
        }
    }
}
