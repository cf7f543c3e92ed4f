/*
 * Bridges React Native to device info under the JS name "SplashScreenModule". Its only working
 * method, getSystemModel, passes the device model string to a JS callback. Every other method has
 * an empty body. The constructor does not call addActivityEventListener.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class SplashScreenModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SplashScreenModule";
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void btnClick(ReadableMap readableMap) {
    }

    public void btnClick(String buttonClickStr) {
    }

    @ReactMethod
    public void getIdentifier(ReadableMap readableMap, Callback callback) {
    }

    /**
     * 获取系统型号
     *
     * @param callback rn回调函数
     */
    @ReactMethod
    public void getSystemModel(Callback callback) {
        try {
            // Build.MODEL is the manufacturer-set model name of the device.
            String md = Build.MODEL;
            Activity currentActivity = getCurrentActivity();
            // When no live activity exists the callback is never invoked, so the JS side gets no
            // answer at all.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                callback.invoke(md);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void showTimePicker(String msg, Callback callback) {
    }

    @ReactMethod
    public void jumpToSelectDate(String msg, Callback callback) {
    }

    @ReactMethod
    public void print(String msg, Callback callback) {
    }
}
