/*
 * Keeps JS callbacks in a static map and answers the one stored under "Sign" with an activity
 * result code. onActivityResult hands the result code to callBackSign, which invokes that callback
 * once and then removes it.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.sysarix.kuasheng.common.kit.log.KyLog;

import java.util.HashMap;

public class FaceCollectModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = "FaceCollectModule";
    /**
     * Static, so every instance shares this map; the "Sign" key holds at most one pending
     * callback.
     */
    private static HashMap<String, Callback> callbackMap = new HashMap<>();

    public FaceCollectModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only the result code is forwarded; the request code and intent are ignored.
        callBackSign(resultCode);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * With no live activity the entry stays in the map for a later result; removal after invoke
     * matters because a React Native callback may fire only once.
     */
    private void callBackSign(int resultCode){
        Activity activity = getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            if (callbackMap.containsKey("Sign")) {
                Callback callback = callbackMap.get("Sign");
                callback.invoke(resultCode);
                callbackMap.remove("Sign");
            }
        }
    }


    @ReactMethod
    public void Sign(int type, ReadableMap param,Callback callback){
        KyLog.i(TAG,"Sign");
    }



    @Override
    public String getName() {
        return TAG;
    }


}
