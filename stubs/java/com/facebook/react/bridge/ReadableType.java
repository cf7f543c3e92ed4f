// Stands in for React Native (com.facebook.react, not served in the version the code calls): value types of maps and arrays passed from JS.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
