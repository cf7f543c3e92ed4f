// Stands in for React Native (com.facebook.react, not served in the version the code calls): a JS callback handed to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
