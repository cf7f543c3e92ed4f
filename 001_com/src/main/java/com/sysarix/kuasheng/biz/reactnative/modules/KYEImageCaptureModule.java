/*
 * Declares a JS module named "KYEImageCaptureModule" with camera entry points and a call method
 * that opens the phone dialer prefilled with a number; the constructor registers the module for
 * activity results.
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

public class KYEImageCaptureModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    private static final String TAG = "KYEImageCaptureModule";
    private static final int REQUEST_CODE = 0x110;
    private Callback mCameraCallback;

    private static final int PORTRAIT_IMAGE_WIDTH = 720;

    public KYEImageCaptureModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void imageCapture(Callback callback) {
    }

    /**
     * 调用摄像头功能
     *
     * @param prefix   摄像头名称的前缀
     * @param isOpen   0（前置）|  1（后置）
     * @param callback
     */
    @ReactMethod
    public void showCamera(String prefix, int isOpen, Callback callback) {

    }

    /**
     * 根据电话号码拨打电话
     *
     * @param phoneNumber
     */
    @ReactMethod
    public void call(String phoneNumber) {
        try {
            // ACTION_DIAL only shows the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The number is appended escaped; a null number becomes "tel:null".
            intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
            // The start uses the application context rather than an activity, which Android
            // accepts only with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        } catch (Exception e) {
            // Failures such as no app handling the dial intent are printed and dropped; JS is not
            // told.
            e.printStackTrace();
        }
    }
}
