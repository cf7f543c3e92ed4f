/*
 * Registers a React Native module named KYEUserInfoModule that exposes one bridge method,
 * getUserInfoV1, which takes a JavaScript callback as its only argument.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * desc   :使用RN 公共组件
 */
public class KYEUserInfoModule extends ReactContextBaseJavaModule {
    public KYEUserInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYEUserInfoModule";
    }

    @ReactMethod
    public void getUserInfoV1(final Callback callback) {

    }


}
