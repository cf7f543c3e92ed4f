// Stands in for React Native (com.facebook.react, not served in the version the code calls): a native view type JS can render.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();
}
