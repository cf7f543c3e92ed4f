/*
 * Native methods that page script can call through @JavascriptInterface. They save a Base64 image
 * to the photo album on a background executor, answer a fixed channel check, and open a URL in the
 * web activity started by SdkManager. The JsApiObj passed to the constructor supplies the Activity
 * used for toasts and for starting pages. When it or its Activity is null, those steps are
 * skipped.
 */
package com.sysarix.kuasheng.biz.h5.js;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.dd.es.h5.sdk.SdkManager;
import com.sysarix.kuasheng.biz.h5.core.JsApiObj;
import com.sysarix.kuasheng.common.kit.executor.KyExecutor;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.Base64Utils;
import com.sysarix.kuasheng.common.kit.util.BitmapUtils;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.webview.web.IJsInterface;

/**
 * 提供JS回调java原生的方法
 */
public class JsNativeInterface implements IJsInterface {

    /**
     * May be null; every use checks it and its Activity before touching the UI.
     */
    private JsApiObj mJsApiObj;

    public JsNativeInterface(JsApiObj jsApiObj) {
        this.mJsApiObj = jsApiObj;
    }

    @Override
    public String getName() {
        return "kyeks";
    }

    /**
     * 保存图片
     * @param img base64格式图片
     */
    @JavascriptInterface
    public void saveImage(String img) {
        // Decoding and saving run on KyExecutor instead of the calling JavaScript bridge thread;
        // any exception in the three steps, such as malformed Base64, ends in the warning toast
        // instead.
        KyExecutor.INSTANCE.execute(0, () -> {
            try {
                byte[] decode = Base64Utils.decode(img);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                BitmapUtils.saveImageToPhotos(AppGlobals.get(), bitmap, true, null);
            } catch (Exception e) {
                if (mJsApiObj != null && mJsApiObj.getActivity() != null) {
                    // The toast is posted to the UI thread because this lambda runs on an executor
                    // thread.
                    mJsApiObj.getActivity().runOnUiThread(() -> ToastUtil.showWarn("保存失败"));
                }
            }
        });
    }

    /**
     * JS调用判断是否在KS渠道运行
     * @return 始终为 true
     */
    @JavascriptInterface
    public boolean isKs() {
        return true;
    }

    @JavascriptInterface
    public void emailLogin(String email, String param, String authToken) {
    }


    @JavascriptInterface
    public void isDiDi() {
    }


    /**
     * 应用内打开webview
     * @param url 打开地址
     */
    @JavascriptInterface
    public void openDiDiWebView(String url) {
        KyLog.e(JsNativeInterface.class.getSimpleName(), "openDiDiWebView", true);
        // Without a live Activity, the call is dropped silently after the log line.
        if (mJsApiObj != null && mJsApiObj.getActivity() != null) {
            SdkManager.getInstance().startWebActivity(mJsApiObj.getActivity(), url);
        }
    }
}
