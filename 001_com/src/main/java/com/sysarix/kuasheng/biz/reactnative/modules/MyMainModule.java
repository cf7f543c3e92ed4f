/*
 * Bridges React Native scripts to native screen control under the JS name "MyMainModule". The
 * constructor registers the module for activity results and host lifecycle events on the given
 * context. closeLoading and finishCurrentActivity act through EventBus events or the current
 * activity. finishCurrentActivity may wait on a callback from an optional H5 service before
 * finishing. onActivityResult hands a scan result to the pending callback once, then clears it.
 * The other bridge methods and lifecycle hooks only log.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.sysarix.kuasheng.api.IH5Service;
import com.sysarix.kuasheng.biz.reactnative.event.BaseFactory;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.router.PluginService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyMainModule extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener {
    /**
     * onActivityResult acts only on a result carrying this request code.
     */
    private static final int SCAN_REQUEST_CODE = 100;
    private static final int SCAN_RESULT_CODE = 1000;
    /**
     * Pending JS callback for a scan result; onActivityResult invokes it at most once and then
     * sets it to null, since a React Native callback may be invoked only once.
     */
    private Callback mCallBack;
    /**
     * Parsed with Long.parseLong in finishCurrentActivity, so it must hold decimal digits, e.g.
     * "12" becomes 12L; null or other text throws NumberFormatException there.
     */
    private String mMenuId;

    public MyMainModule(ReactApplicationContext reactContext, String menuId) {
        super(reactContext);
        // Without these registrations the context would not deliver onActivityResult or the
        // onHost* callbacks to this module.
        reactContext.addActivityEventListener(this);
        reactContext.addLifecycleEventListener(this);
        this.mMenuId = menuId;
    }

    @Override
    public Map<String, Object> getConstants() {
        // Exports no constants to JS.
        return new HashMap<>();
    }

    @ReactMethod
    public void closeLoading() {
        KyLog.i("ReactContextBaseJavaModule", "closeLoading");
        try {
            // Posts to the default EventBus; the close is done by whichever subscriber handles
            // CloseEvent.
            EventBus.getDefault().post(new BaseFactory.CloseEvent());
        } catch (IllegalViewOperationException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void finishCurrentActivity() {
        KyLog.i("ReactContextBaseJavaModule", "finishCurrentActivity");
        try {
            // Null when no activity is attached to the React context.
            final Activity activity = getCurrentActivity();
            if (activity != null) {
                IH5Service h5Service = PluginService.getService(IH5Service.class);
                if (h5Service != null) {
                    // The activity finishes only when the service calls back. A
                    // non-FragmentActivity host or a bad menu id throws, the catch below logs it,
                    // and the activity stays open.
                    h5Service.checkEvaluative((FragmentActivity) activity, Long.parseLong(mMenuId), result -> activity.finish());
                } else {
                    activity.finish();
                }
            } else {
                // With no activity to finish, an EventBus subscriber of CloseActivityEvent must
                // close the screen.
                EventBus.getDefault().post(new BaseFactory.CloseActivityEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void InitVoice() {
        KyLog.i("ReactContextBaseJavaModule", "InitVoice");
    }

    @ReactMethod
    public void voiceRecognition() {
        KyLog.i("ReactContextBaseJavaModule", "voiceRecognition");
    }

    @ReactMethod
    public void rnScanCallNative(String msg, Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "rnScanCallNative");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        try {
            KyLog.i("ReactContextBaseJavaModule", "onActivityResult");
            // Cancelled scans and results for other request codes are ignored and leave mCallBack
            // untouched.
            if (requestCode == SCAN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Null if the extra is missing; a null intent throws here and is logged by the
                // catch.
                String content = intent.getStringExtra("scan_result");
                if (mCallBack != null) {
                    final Activity currentGetActivity = getCurrentActivity();
                    // The result is dropped when the activity is gone or finishing, but the
                    // callback is still cleared below.
                    if (currentGetActivity != null && !currentGetActivity.isFinishing()) {
                        mCallBack.invoke(content);
                    }
                    mCallBack = null;
                }
            }
        } catch (Exception e) {
            KyLog.e("ReactContextBaseJavaModule", "onActivityResult e:" + e.toString());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        KyLog.i("ReactContextBaseJavaModule", "onNewIntent");
    }

    @Override
    public void onHostResume() {
        KyLog.i("ReactContextBaseJavaModule", "onHostResume");
    }

    @Override
    public void onHostPause() {
        KyLog.i("ReactContextBaseJavaModule", "onHostPause");
    }

    @Override
    public void onHostDestroy() {
        KyLog.i("ReactContextBaseJavaModule", "onHostDestroy");
    }

    @ReactMethod
    public void rnScanCallNativeV2(String msg) {
        KyLog.i("ReactContextBaseJavaModule", "rnScanCallNativeV2");
    }

    @ReactMethod
    public void openSetting() {
        KyLog.i("ReactContextBaseJavaModule", "openSetting");
    }

    /**
     * rn提交备注的回调
     *
     * @param remarkStr  备注数据
     * @param remarkType 备注类型
     */
    @ReactMethod
    public void upLoadRemark(String remarkStr, String remarkType) {
        KyLog.i("ReactContextBaseJavaModule", "upLoadRemark");
    }

    @Override
    public String getName() {
        return "MyMainModule";
    }
}
