// Stands in for React Native (com.facebook.react, not served in the version the code calls): what a host activity does with a back press the JS side leaves to it.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
