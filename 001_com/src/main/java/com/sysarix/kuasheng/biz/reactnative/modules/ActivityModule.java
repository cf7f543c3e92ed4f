/*
 * Relays host lifecycle changes to JS over the device event emitter as string codes: "1" on
 * resume, "2" on pause, "3" on destroy. The constructor registers the module with the React
 * context for lifecycle and activity callbacks, so codes start flowing from the first host change
 * after construction. Resume and pause go through sendLifecycleEvent, which needs a live activity,
 * while destroy emits directly. Activity results and new intents are received but ignored.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * 将宿主生命周期以 "LifecycleEvent" 事件发送给 JS
 */
public class ActivityModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {

    private static final String TAG = "ActivityModule";

    /**
     * Codes are sent as strings, so JS listeners must compare against "1", "2" and "3", not
     * numbers.
     */
    private static final String LIFECYCLE_EVENT_RESUME = "1";
    private static final String LIFECYCLE_EVENT_PAUSE = "2";
    private static final String LIFECYCLE_EVENT_DESTROY = "3";

    public ActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(this);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public void onHostResume() {
        sendLifecycleEvent(LIFECYCLE_EVENT_RESUME);
    }

    @Override
    public void onHostPause() {
        sendLifecycleEvent(LIFECYCLE_EVENT_PAUSE);
    }

    @Override
    public void onHostDestroy() {
        // When the host is destroyed, the current activity is usually finishing or null, so this
        // event is emitted without the live-activity check.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("LifecycleEvent", LIFECYCLE_EVENT_DESTROY);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * The returned name is the key JS uses to look the module up.
     */
    @Override
    public String getName() {
        return TAG;
    }

    private void sendLifecycleEvent(String event) {
        // Events are dropped when there is no live activity, so JS can miss pause
        // notifications.
        Activity activity = getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("LifecycleEvent", event);
        }
    }

}
