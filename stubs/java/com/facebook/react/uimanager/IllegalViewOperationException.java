// Stands in for React Native (com.facebook.react, not served in the version the code calls): thrown for an invalid view operation.
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
    public IllegalViewOperationException(String msg) {
        super(msg);
    }
}
