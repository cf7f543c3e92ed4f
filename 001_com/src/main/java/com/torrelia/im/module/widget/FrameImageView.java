/*
 * An image view that can send a fixed event to JavaScript: onReceiveNativeEvent emits a map with
 * one "message" entry under the touch-start event name, addressed by this view's id.
 */
package com.torrelia.im.module.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.events.TouchEventType;

public class FrameImageView extends AppCompatImageView {
    public FrameImageView(Context context) {
        super(context);
    }

    public void onReceiveNativeEvent() {
        WritableMap event = Arguments.createMap();
        event.putString("message", "MyMessage");
        // The context must be a ReactContext; views built by FrameImageManager get a
        // ThemedReactContext, which is one.
        ReactContext reactContext = (ReactContext) getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                getId(),
                TouchEventType.START.getJSEventName(),
                event);
    }
}
