// Stands in for React Native (com.facebook.react, not served in the version the code calls): the touch event names JS listens to.
package com.facebook.react.uimanager.events;

public enum TouchEventType {
    START("topTouchStart"),
    END("topTouchEnd"),
    MOVE("topTouchMove"),
    CANCEL("topTouchCancel");

    private final String jsName;

    TouchEventType(String jsName) {
        this.jsName = jsName;
    }

    public String getJSEventName() {
        return jsName;
    }
}
