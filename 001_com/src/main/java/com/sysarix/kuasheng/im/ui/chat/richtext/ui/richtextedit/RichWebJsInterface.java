/*
 * Bridges calls from page JavaScript to native code. Each @JavascriptInterface method logs the
 * call, forwards it to the listener given at construction and returns the listener's answer to the
 * script. When no listener is set, each method returns a fixed default instead of failing.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit;

import android.webkit.JavascriptInterface;

import com.sysarix.kuasheng.common.kit.log.KyLog;

public class RichWebJsInterface {

    private static final String TAG = "RichWebJsInterface";

    public static final String INTERFACE_NAME = "richweb";

    /**
     * May be null; every bridge method checks it before delegating, so a null listener turns each
     * call into its default return.
     */
    private OnRichWebJsInterfaceListener mOnRichWebJsInterfaceListener;

    public RichWebJsInterface(OnRichWebJsInterfaceListener onRichWebJsInterfaceListener) {
        mOnRichWebJsInterfaceListener = onRichWebJsInterfaceListener;
    }


    /**
     * 关闭
     */
    @JavascriptInterface
    public boolean nativeClose() {
        KyLog.it(TAG, "nativeClose: ");
        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.nativeClose();
        }
        // Without a listener, the close, send, at and load-complete calls all report true to the
        // page.
        return true;
    }


    /**
     * 发送
     */
    @JavascriptInterface
    public boolean nativeSend() {
        KyLog.it(TAG, "nativeSend: ");
        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.nativeSend();
        }
        return true;
    }


    /**
     * 点击@
     */
    @JavascriptInterface
    public boolean nativeAt() {
        KyLog.it(TAG, "nativeAt: ");

        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.nativeAt();
        }
        return true;
    }


    /**
     * 是否显示@按钮
     */
    @JavascriptInterface
    public boolean hideAtBtn() {
        KyLog.it(TAG, "hideAtBtn: ");

        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.hideAtBtn();
        }
        // Unlike the other boolean methods, this default is false, so the page receives false here
        // when no listener is set.
        return false;
    }


    /**
     * 加载完成
     */
    @JavascriptInterface
    public boolean pageLoadComplete() {
        KyLog.it(TAG, "pageLoadComplete: ");

        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.pageLoadComplete();
        }
        return true;
    }


    /**
     * 获取群聊名称
     */
    @JavascriptInterface
    public String getSessionName() {
        KyLog.it(TAG, "getSessionName: ");

        if (mOnRichWebJsInterfaceListener != null) {
            return mOnRichWebJsInterfaceListener.getSessionName();
        }
        // Empty string rather than null, so the script still gets a string when no listener is
        // set.
        return "";
    }


    /**
     * Implemented by the host to answer page requests; WebView invokes bridge methods on its own
     * background thread, not the UI thread, so implementations must not assume the main thread.
     */
    public interface OnRichWebJsInterfaceListener {

        /**
         * 退出
         */
        boolean nativeClose();


        /**
         * 发送
         */
        boolean nativeSend();


        /**
         * at
         */
        boolean nativeAt();


        /**
         * 获取群聊名称
         */
        String getSessionName();


        /**
         * 是否显示@按钮
         */
        boolean hideAtBtn();


        /**
         * 页面加载完成
         */
        boolean pageLoadComplete();

    }
}
