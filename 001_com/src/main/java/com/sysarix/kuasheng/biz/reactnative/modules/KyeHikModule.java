/*
 * Registers a React Native module named KyeHikModule whose bridge methods take camera data, titles
 * and video URLs from JavaScript. playback has three overloads that chain from fewest to most
 * arguments, filling the trailing ones with null. Only the five-argument form is annotated, so it
 * is the one JavaScript can call.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * desc   :使用RN 公共组件
 */
public class KyeHikModule extends ReactContextBaseJavaModule {
    private static final String TAG = "KyeHikModule";

    public KyeHikModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KyeHikModule";
    }

    @ReactMethod
    public void playDidiLiveVideoWithCameraDatas(ReadableMap params, ReadableMap datas, String title){

    }

    //直播
    @ReactMethod
    public void playLiveVideoWithSelectedIndex(final int index, final String cameraDatas, final String selectedDatas, final String title) {

    }

    //直播
    @ReactMethod
    public void playCarVideoWithSelectedIndex(final ReadableMap cameraDatas,final String title) {

    }

    @ReactMethod
    public void playKyeVideo(String url) {

    }

    @ReactMethod
    public void playVideo(String url, String fileName, String fileTpye) {

    }

    public void playback(final String appKey, final String secret, final String accessToken) {
        playback(appKey, secret, accessToken, null);
    }

    public void playback(final String appKey, final String secret, final String accessToken, final String message) {
        playback(appKey, secret, accessToken, null, null);
    }

    //回放
    @ReactMethod
    public void playback(final String appKey, final String secret, final String accessToken, final String message, String messageExtra) {
    }

}
