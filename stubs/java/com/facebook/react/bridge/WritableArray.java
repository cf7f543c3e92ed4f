// Stands in for React Native (com.facebook.react, not served in the version the code calls): an array native code builds for JS.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushNull();

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushInt(int value);

    void pushString(String value);

    void pushMap(WritableMap map);

    void pushArray(WritableArray array);
}
