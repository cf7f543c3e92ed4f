// Stands in for React Native (com.facebook.react, not served in the version the code calls): the state a React instance starts in.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
