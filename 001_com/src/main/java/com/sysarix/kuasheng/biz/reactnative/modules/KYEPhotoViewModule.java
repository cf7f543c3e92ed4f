/*
 * Registers a React Native native module under the name returned by getName. Its bridge methods
 * accept a ReadableMap, an image URL, or a QR-code URL with a share title. None takes a callback
 * or returns a value, so JavaScript gets no result back from these calls.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * desc   :使用RN 公共组件
 */
public class KYEPhotoViewModule extends ReactContextBaseJavaModule {
    private static final String TAG = "KYEPhotoViewModule";
    public KYEPhotoViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void photoBoswerV2(ReadableMap readableMap) {
    }

    @ReactMethod
    public void photoBoswer(ReadableMap readableMap) {
    }

    /**
     * 保存图片到相册
     */
    @ReactMethod
    public void saveToAlbum(final String imageUrl) {

    }

    @ReactMethod
    public void screenCapture(String qrCodeUrl, String shareTitle) {

    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string under NativeModules; renaming it
        // breaks every caller.
        return "KYEPhotoViewModule";
    }

}
