/*
 * Declares a JS module named "KYECameraModule" whose jumpCamera entry takes a callback; the
 * constructor registers it for activity results in the React context.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 摄像头模块
 */
public class KYECameraModule extends ReactContextBaseJavaModule implements ActivityEventListener {


    private static final int REQUEST_CODE = 69905;

    private Callback mCameraCallback;

    private boolean isV2 = false;

    public KYECameraModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // After this, onActivityResult is called for every activity result in the context,
        // whatever the request code.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "KYECameraModule";
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @ReactMethod
    public void jumpCamera(Callback callback) {
    }

}
