/*
 * Exposes a React Native bridge object named "RNBrigeObj" whose only working method, call, opens
 * the phone dialer with a number filled in. The constructor registers the module for activity
 * events. The camera methods and both activity-event handlers have empty bodies.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNBrigeObj extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final int REQUEST_CODE = 0x11111;
    private static final String TAG = "RNBrigeObj";
    private static final int PORTRAIT_IMAGE_WIDTH = 720;
    private boolean isV2 = false;
    private Callback mCameraCallback;

    public RNBrigeObj(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        //RN页面可通过这个名字获取到这个类
        return TAG;
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码字符串
     */
    @ReactMethod
    public void call(String phoneNum) {
        try {
            // ACTION_DIAL only opens the dialer and lets the user place the call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            // Uri.encode escapes reserved characters, e.g. "400 123" becomes "tel:400%20123", so
            // '#' or spaces cannot break the URI.
            dialIntent.setData(Uri.parse("tel:" + Uri.encode(phoneNum)));
            // Needed because the start comes from the application context, not an activity;
            // without it Android throws.
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(dialIntent);
        } catch (Exception e) {
            // Failures such as no dialer app are only printed; JS gets no error.
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void showCamera(String tip, int isSquare, Callback callback) {
    }

    @ReactMethod
    public void showCameraV2(String tip, int isSquare, Callback callback) {
    }

    @ReactMethod
    public void takeByCamera(Callback callback) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
