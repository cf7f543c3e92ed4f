// Stands in for React Native (com.facebook.react, not served in the version the code calls): receives exceptions thrown by native module calls.
package com.facebook.react.bridge;

public interface NativeModuleCallExceptionHandler {
    void handleException(Exception e);
}
