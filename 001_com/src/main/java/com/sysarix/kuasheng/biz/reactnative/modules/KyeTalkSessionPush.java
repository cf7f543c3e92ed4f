/*
 * Registers a React Native module named KyeTalkSessionPush with two bridge methods, openSession
 * and openProfile. Each takes a single id string from JavaScript and returns nothing.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class KyeTalkSessionPush extends ReactContextBaseJavaModule {


    public KyeTalkSessionPush(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KyeTalkSessionPush";
    }

    @ReactMethod
    public void openSession(String id) {
    }

    @ReactMethod
    public void openProfile(String id) {
    }
}
