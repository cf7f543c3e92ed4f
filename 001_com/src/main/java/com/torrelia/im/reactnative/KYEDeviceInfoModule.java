/*
 * Answers JavaScript queries about the device and the app. Each method invokes its callback once
 * with a single value taken from Build, DeviceUtils or NetworkUtils. The CPU ABI query is the
 * exception and may not answer at all. The version code and the CPU usage are turned into strings
 * before they are returned.
 */
package com.torrelia.im.reactnative;

import android.os.Build;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.torrelia.im.utils.NetworkUtils;
import com.sysarix.lib.util.DeviceUtils;

/**
 * 获取设备信息的类
 */
public class KYEDeviceInfoModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext mReactApplicationContext;

    public KYEDeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactApplicationContext = reactContext;
    }

    @ReactMethod
    public void getIpAddress(Callback callback) {

        callback.invoke(DeviceUtils.getIpAddress(mReactApplicationContext));
    }

    @ReactMethod
    public void getDiviceName(Callback callback) {
        // Build.MODEL is the end-user model name reported by the device.
        String phoneName = Build.MODEL;
        callback.invoke(phoneName);
    }

    @ReactMethod
    public void getCPUProcessor(Callback callback) {
        // On API 21 and later, the first SUPPORTED_ABIS entry is the device's preferred ABI. If
        // that array is empty, the callback is never invoked. Older releases fall back to the
        // single CPU_ABI field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(Build.SUPPORTED_ABIS.length>0){
                callback.invoke(Build.SUPPORTED_ABIS[0]);
            }
        } else {
            callback.invoke(Build.CPU_ABI);
        }
    }

    @ReactMethod
    public void getBundleName(Callback callback) {
        callback.invoke(DeviceUtils.getPackageName(mReactApplicationContext));
    }


    @ReactMethod
    public void getBundleVersion(Callback callback) {
        // Returns the app's versionName as reported by DeviceUtils.
        callback.invoke(DeviceUtils.getVersionName(mReactApplicationContext));
    }

    @ReactMethod
    public void getBuildVersion(Callback callback) {
        // The integer version code is returned as a string, so 42 arrives as "42".
        callback.invoke(String.valueOf(DeviceUtils.getVersionCode(mReactApplicationContext)));
    }

    @ReactMethod
    public void getSystemVersion(Callback callback) {
        // RELEASE is the user-visible Android version string, not the numeric API level.
        callback.invoke(Build.VERSION.RELEASE);
    }

    @ReactMethod
    public void getCPUsage(Callback callback) {
        // The CPU usage number is converted to a string before being returned.
        callback.invoke(String.valueOf(DeviceUtils.getCpuUsage()));
    }

    @ReactMethod
    public void getAvailableMemorySize(Callback callback) {
        callback.invoke(DeviceUtils.getAvailableMemory(mReactApplicationContext));
    }

    @ReactMethod
    public void getUsedMemory(Callback callback) {
        callback.invoke(DeviceUtils.getUsedMemory(mReactApplicationContext));
    }

    @ReactMethod
    public void getDeviceId(Callback callback) {
        callback.invoke(NetworkUtils.getDeviceId());
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "KYEDeviceInfoModule";
    }
}
