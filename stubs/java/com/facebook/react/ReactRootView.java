// Stands in for React Native (com.facebook.react, not served in the version the code calls): the view a React application renders into.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager manager;
    private String moduleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.manager = reactInstanceManager;
        this.moduleName = moduleName;
        reactInstanceManager.attachRootView(this);
    }

    public void unmountReactApplication() {
        if (manager != null) {
            manager.detachRootView(this);
        }
        manager = null;
    }

    public String getJSModuleName() {
        return moduleName;
    }
}
