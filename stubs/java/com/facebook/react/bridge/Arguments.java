// Stands in for React Native (com.facebook.react, not served in the version the code calls): makes maps and arrays to hand to JS.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
