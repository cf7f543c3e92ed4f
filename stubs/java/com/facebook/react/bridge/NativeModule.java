// Stands in for React Native (com.facebook.react, not served in the version the code calls): a native module JS can call.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
