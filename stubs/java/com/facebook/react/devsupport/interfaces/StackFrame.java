// Stands in for React Native (com.facebook.react, not served in the version the code calls): one frame of a JS error's stack.
package com.facebook.react.devsupport.interfaces;

public interface StackFrame {
    String getFile();

    String getMethod();

    int getLine();

    int getColumn();
}
