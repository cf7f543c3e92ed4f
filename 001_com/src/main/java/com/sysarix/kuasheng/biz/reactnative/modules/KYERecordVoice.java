/*
 * Registers a React Native module named KYERecordVoice whose bridge methods take callbacks and
 * voice paths or URLs from JavaScript. It also hooks into the React context's activity events, so
 * onActivityResult and onNewIntent are delivered to it. The two private playVoiceFile overloads
 * split a playback request by source: a URL string or a local File.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

/**
 * desc   :使用RN 公共组件
 */
public class KYERecordVoice extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = "KYERecordVoice";
    private Callback mCallback;


    public KYERecordVoice(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registering in the constructor ties the listener to the React context's lifetime; each
        // new instance adds one more listener.
        reactContext.addActivityEventListener(this);
    }

    @ReactMethod
    public void recordeVoiceV2(Callback callback) {

    }

    @ReactMethod
    public void recordeVoice(Callback callback) {

    }

    @ReactMethod
    public void playVoiceV2(final String voicePathUrl, final Callback callback) {
    }

    @ReactMethod
    public void playVoiceV3(final String voicePathUrl, final Callback callback) {

    }


    @ReactMethod
    public void playVoice(String voicePath, Callback callback) {

    }

    @ReactMethod
    public void stopVoice() {

    }

    @ReactMethod
    public void deleteVoice() {

    }

    @Override
    public String getName() {
        return "KYERecordVoice";
    }

    /**
     * Receives results for every activity started through this React context, not only its own, so
     * any handling here must filter on requestCode.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Overload chosen when the source is a remote or path string; the File overload below takes an
     * already resolved local file.
     */
    private void playVoiceFile(String audiUrl, Callback callback){

    }

    private void playVoiceFile(File audioFile, Callback callback){

    }
}
