/*
 * Turns any exception from a native module call into a CloseReactAppEvent on the default EventBus,
 * carrying the hash code given at construction; the exception itself is not passed on.
 */
package com.sysarix.kuasheng.biz.reactnative;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.sysarix.kuasheng.biz.reactnative.event.CloseReactAppEvent;

import org.greenrobot.eventbus.EventBus;

public class KyeNativeModuleCallExceptionHandler implements NativeModuleCallExceptionHandler {

    private final int hashCode;

    public KyeNativeModuleCallExceptionHandler(int hashCode){
        this.hashCode = hashCode;
    }

    @Override
    public void handleException(Exception e) {
        EventBus.getDefault().post(new CloseReactAppEvent(hashCode));
    }
}
