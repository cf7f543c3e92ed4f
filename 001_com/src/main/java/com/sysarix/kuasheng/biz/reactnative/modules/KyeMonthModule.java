/*
 * Registers a React Native module named KyeMonthModule that listens to both activity results and
 * host lifecycle events of its React context. A pending JavaScript callback in mCallBack is
 * answered from onActivityResult when a result with request code 100 and result code 1000 arrives,
 * carrying the scan_result string extra. The callback is then cleared, so it fires at most once
 * per pending request. The other bridge methods take titles and a callback for pickers, and an
 * attendance tip flag.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置月份是否显示 上月/下月 和 返回日期
 */

public class KyeMonthModule extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener {

    /**
     * The launching call must use this request code; onActivityResult ignores results with any
     * other code.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    /**
     * Custom result code the returning activity must set, instead of RESULT_OK, for the result to
     * be accepted.
     */
    private static final int SCAN_RESULT_CODE = 1000;
    private static final String SCAN_RESULT = "scan_result";
    private Callback mCallBack;

    @Override
    public Map<String, Object> getConstants() {
        // Returns an empty map, so the module exports no constants to JavaScript.
        return new HashMap<>();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_REQUEST_CODE && resultCode == SCAN_RESULT_CODE) {
            try {
                // A null data intent throws here; the empty catch swallows it and leaves mCallBack
                // set for a later result.
                String result = data.getStringExtra(SCAN_RESULT);
                if (null != mCallBack) {
                    Activity currActivity = getCurrentActivity();
                    if(currActivity != null && !currActivity.isFinishing()){
                        mCallBack.invoke(result);
                    }
                    // Cleared even when the activity is finishing, because a React Native callback
                    // may be invoked only once and a stale one must not be reused.
                    mCallBack = null;
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }

    public KyeMonthModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Both registrations happen once per instance; without them, neither onActivityResult nor
        // the onHost methods are called.
        reactContext.addActivityEventListener(this);
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "KyeMonthModule";
    }

    @ReactMethod
    public void saveSmartAttendanceTip(boolean title, final Callback callback) {

    }
    @ReactMethod
    public void showAttendanceTimePickeStartTime(String title, String lastMonthText, Callback callback) {
    }
    @ReactMethod
    public void showMonthPicker(String title, String lastMonthText, String nextMonthText, Callback callback) {

    }
}
