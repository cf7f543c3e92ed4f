/*
 * Answers JS queries about the device and app: model, preferred CPU ABI, app name, version name,
 * version code and OS release. Getters that answer read their value from Build or SystemUtil and
 * pass it as one string argument to the callback, but only while a live activity exists.
 * Otherwise, or when an exception is thrown, which is only printed, the callback never fires and
 * JS gets no reply.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.os.Build;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.SystemUtil;

public class KYEDeviceInfoModule extends ReactContextBaseJavaModule {


    public KYEDeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYEDeviceInfoModule";
    }

    @ReactMethod
    public void getIpAddress(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getIpAddress");
    }

    @ReactMethod
    public void getDiviceName(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getDiviceName");
        try {
            // Build.MODEL is the end-user model string set by the device maker.
            String modelName = android.os.Build.MODEL;
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(modelName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getCPUProcessor(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getCPUProcessor");
        try {
            String cPUProcessor = "other";
            // SUPPORTED_ABIS exists from API 21 and is ordered by preference, so index 0 is the
            // ABI the device favors, e.g. "arm64-v8a"; older releases fall back to the single
            // CPU_ABI field.
            if (Build.VERSION.SDK_INT >= 21) {
                String[] abis = Build.SUPPORTED_ABIS;
                // An empty ABI array sends nothing to JS.
                if (abis.length > 0) {
                    cPUProcessor = abis[0];
                    Activity activity = getCurrentActivity();
                    if (activity != null && !activity.isFinishing()) {
                        callback.invoke(cPUProcessor);
                    }
                }
            } else {
                cPUProcessor = Build.CPU_ABI;
                Activity activity = getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    callback.invoke(cPUProcessor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用名称
     *
     * @param callback
     */
    @ReactMethod
    public  void getBundleName(Callback callback){
        try {
            // Passes whatever SystemUtil.getAppName returns for the application context.
            String apkPackageName = SystemUtil.getAppName(getReactApplicationContext());
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(apkPackageName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * APP版本
     *
     * @param callback
     */
    @ReactMethod
    public void getBundleVersion(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getBundleVersion");
        try {
            // The version name string from SystemUtil is passed unchanged.
            String avppackageVersion = SystemUtil.getVersionName(getReactApplicationContext());
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(avppackageVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * APP版 Build号
     *
     * @param callback
     */
    @ReactMethod
    public void getBuildVersion(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getBuildVersion");
        try {
            int versionCode = SystemUtil.getVersionCode(getReactApplicationContext());
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                // The int code is sent as a string, e.g. 42 becomes "42".
                callback.invoke(String.valueOf(versionCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 系統本版
     *
     * @param callback
     */
    @ReactMethod
    public void getSystemVersion(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getSystemVersion");
        try {
            // RELEASE is the user-visible OS version string, e.g. "13".
            String systemVersion = android.os.Build.VERSION.RELEASE;
            Activity activity = getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                callback.invoke(systemVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CPU
     *
     * @param callback
     */
    @ReactMethod
    public void getCPUsage(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getCPUsage");
    }

    /**
     * 推荐最大系统内存
     *
     * @param callback
     */
    @ReactMethod
    public void getAvailableMemorySize(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getAvailableMemorySize");
    }

    /**
     * 当前使用内存
     *
     * @param callback
     */
    @ReactMethod
    public void getUsedMemory(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getUsedMemory");
    }

    /**
     * 设备Id
     *
     * @param callback
     */
    @ReactMethod
    public void getDeviceId(Callback callback) {
        KyLog.i("ReactContextBaseJavaModule", "getDeviceId");
    }

}
