// Stands in for React Native (com.facebook.react, not served in the version the code calls): host activity lifecycle for modules.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
