// Stands in for React Native (com.facebook.react, not served in the version the code calls): base of native modules.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class BaseJavaModule implements NativeModule {
    /** Constants the module exports to JS; none unless overridden. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
