package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.torrelia.im.ActivityRequestCodes;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.faceopencv.AttFdActivity;
import com.torrelia.im.module.faceopencv.FaceCollectionActivity;

import java.util.HashMap;

import pub.devrel.easypermissions.EasyPermissions;

//所有模块都要继承ReactContextBaseJavaModule
//继承ActivityEventListener才能接收到回复

public class SignInModule extends ReactContextBaseJavaModule implements ActivityEventListener {
        /**
         * Static, so it is shared by all instances; the most recently constructed module's context
         * is the one used.
         */
        private static ReactContext sReactContext;
        /**
         * Static map that holds the pending Sign callback until a result arrives; getCallbackMap
         * exposes it to other code.
         */
        private static HashMap<String, Callback> callbackMap = new HashMap<>();


    public SignInModule(ReactApplicationContext reactContext) {
        super(reactContext);
        sReactContext = reactContext;
    }

    @Override
    public String getName() {
        //此处返回的SignInModule是在RN中通过NativeModules调用此类的值
        return "SignInModule";
    }


    //通过@ReactMethod注解的item才能被映射到JS的原生方法
    @ReactMethod
    public void Sign(String number,ReadableMap map,Callback callback) {
        // Passed as the options bundle to startActivityForResult, and in branch "1" also attached
        // to the intent as extras.
        Bundle extras = new Bundle();
        if (callback != null) {
            // A null callback keeps any earlier entry, while a new callback replaces it.
            callbackMap.put("Sign", callback);
        }
        //开启 falceCollecionActivity
        Activity currentActivity = sReactContext.getCurrentActivity();
        String[] perms = {Manifest.permission.CAMERA};


        // Without camera permission, the module requests it and returns, so no activity starts and
        // the callback stays stored.
        if (!EasyPermissions.hasPermissions(sReactContext, perms)) {
            EasyPermissions.requestPermissions(currentActivity, "请检查相机权限是否打开", 101, perms);
            return;
        }

        // "0" starts face collection under FACE_COLLECT, "1" starts AttFdActivity under ATT_FD,
        // and any other value starts nothing.
        if ("0".equals(number)) {
            sReactContext.startActivityForResult(new Intent(sReactContext, FaceCollectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), ActivityRequestCodes.FACE_COLLECT, extras);
        }else if ("1".equals(number)){
            // The map is read only in this branch; a null map throws NullPointerException here.
            String checkLongitude = map.getString("checkLongitude"); //打卡经度
            String checkLatitude = map.getString("checkLatitude"); //打卡纬度
            String equipmentCZdepart = map.getString("equipmentCZdepart");
            String locationDK = map.getString("locationDK");   //打卡精确地址

            Intent intent =  new Intent(sReactContext, AttFdActivity.class);
            extras.putString("checkLongitude",checkLongitude);
            extras.putString("checkLatitude",checkLatitude);
            extras.putString("equipmentCZdepart",equipmentCZdepart);
            extras.putString("locationDK",locationDK);
            intent.putExtras(extras);
            sReactContext.startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), ActivityRequestCodes.ATT_FD, extras);
        }
    }
    //连接Android 和 JS交互  传参到 JS
    @ReactMethod
    public void getUserName(Callback callback) {
        // The UUID is passed straight to JavaScript.
        callback.invoke(KyeApplication.getInstance().getUserInfo().getUUID());
    }

    @Override
    public void onNewIntent(Intent arg0) { }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The reply mirrors the number given to Sign. Non-OK results leave the callback stored for
        // a later result.
        if (requestCode == ActivityRequestCodes.FACE_COLLECT && resultCode == Activity.RESULT_OK) {
            callBackSign("0");
        }else if (requestCode == ActivityRequestCodes.ATT_FD && resultCode == Activity.RESULT_OK) {
            callBackSign("1");
        }
    }

    private void callBackSign(String result) {
        if (callbackMap.containsKey("Sign")) {
            // A React Native callback may be invoked only once, so the entry is removed right
            // after use.
            callbackMap.get("Sign").invoke(result);
            callbackMap.remove("Sign");
        }

    }

    public static HashMap<String, Callback> getCallbackMap() {
        return callbackMap;
    }
}
