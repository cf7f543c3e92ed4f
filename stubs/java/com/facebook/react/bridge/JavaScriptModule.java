// Stands in for React Native (com.facebook.react, not served in the version the code calls): a JS-side module native code calls into.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
