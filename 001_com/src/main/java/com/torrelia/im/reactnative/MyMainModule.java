/*
 * Connects JavaScript to native screens and events. It closes the loading animation and
 * activities, triggers voice initialization and recognition, pushes voice results back to
 * JavaScript, and opens a QR scanner. Most calls only post an event on the default EventBus for a
 * subscriber to act on. The React context is kept in a static field so the static sendVoice can
 * emit without an instance, which means sendVoice works only after a module has been constructed.
 * Scanning first requests camera permission, stores the JS callback, and answers it from
 * onActivityResult with the scan text.
 */
package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.event.ActivityLifecycleHelper;
import com.torrelia.im.module.business.appmodule.MainActivity;
import com.torrelia.im.module.business.scan.KyeCaptureQrCodeActivity;
import com.torrelia.im.utils.ActivityUtils;
import com.sysarix.lib.util.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class MyMainModule extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener {
    /**
     * Static and overwritten by each new instance, so sendVoice emits through the most recently
     * created context.
     */
    private static ReactContext sReactContext;
    /**
     * The request code sent with the scanner launch and the result code the scanner must return
     * for onActivityResult to read the scan.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    private static final int SCAN_RESULT_CODE = 1000;
    /**
     * Set only after camera permission is granted; a later scan request replaces it.
     */
    private Callback mCallBack;


    public MyMainModule(ReactApplicationContext reactContext) {
        super(reactContext);
        sReactContext = reactContext;
        sReactContext.addActivityEventListener(this);
        sReactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "MyMainModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        // No constants are exported to JavaScript.
        return new HashMap<>();
    }

    /**
     * 关闭loading动画
     */
    @ReactMethod
    public void closeLoading() {
        try {
            // Whatever subscribes to CloseEvent on the default bus does the actual closing.
            EventBus.getDefault().post(new ActivityLifecycleHelper.CloseEvent());
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * finish当前activity
     */
    @ReactMethod
    public void finishCurrentActivity() {
        Activity activity = getCurrentActivity();
        // Fallbacks run in order: the React activity if it is alive; otherwise the application's
        // activity, but only when it is a MainActivity; otherwise a CloseActivityEvent for
        // subscribers.
        if (activity != null && !activity.isFinishing()) {
            ActivityUtils.finishActivity(activity);
            return;
        }

        Activity mActivity = KyeApplication.getInstance().getmActivity();
        if (mActivity instanceof MainActivity) {
            ActivityUtils.finishActivity(mActivity);
            return;
        }

        EventBus.getDefault().post(new ActivityLifecycleHelper.CloseActivityEvent());
    }

    /**
     * 初始化语音
     */
    @ReactMethod
    public void InitVoice() {
        EventBus.getDefault().post(new ActivityLifecycleHelper.InitVoiceEvent());
    }

    /**
     * 识别语音
     */
    @ReactMethod
    public void voiceRecognition() {
        EventBus.getDefault().post(new ActivityLifecycleHelper.VoiceRecognitionEvent());
    }

    /**
     * 将语音返回给React Native
     */
    static public void sendVoice(String event) {
        // Emits the string as a "voiceXunFei" device event, so JS listeners must subscribe to that
        // event name.
        sReactContext.getJSModule(DeviceEventManagerModule
                .RCTDeviceEventEmitter.class)
                .emit("voiceXunFei", event);
    }

    /**
     * 打开二维码扫描界面
     */
    @ReactMethod
    public void rnScanCallNative(String callJsName, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            activity = KyeApplication.getInstance().getmActivity();
        }
        final Activity finalActivity = activity;
        // Permission is requested against the resolved activity, and the scan starts only once
        // camera access is granted.
        RxPermissions rxPermissions = RxPermissions.getInstance(activity);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean results) {
                if (results) {
                    mCallBack = callback;
                    Bundle bundle = new Bundle();
                    // Started through the React context so that the result reaches this module's
                    // onActivityResult via the listener registered in the constructor.
                    Intent intent = new Intent(sReactContext, KyeCaptureQrCodeActivity.class);
                    sReactContext.startActivityForResult(intent, SCAN_REQUEST_CODE, bundle);
                } else {
                    LogUtil.debug("permissions", "获取相机权限失败");
                    // On denial a confirm dialog explains that the camera is unavailable, and the
                    // JS callback is never invoked.
                    ConfirmDialog.show(finalActivity, finalActivity.getString(R.string.can_not_use_camera),
                            finalActivity.getString(R.string.camera_tip), null,
                            false, null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Any other code, such as a cancelled scan, leaves the callback uninvoked.
        if (requestCode == SCAN_REQUEST_CODE && resultCode == SCAN_RESULT_CODE) {
            String scanResult = intent.getStringExtra("scan_result");
            if (mCallBack != null) {
                // mCallBack is not cleared here, so it stays set for later results.
                mCallBack.invoke(scanResult);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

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


}
