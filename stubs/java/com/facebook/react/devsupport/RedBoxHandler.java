// Stands in for React Native (com.facebook.react, not served in the version the code calls): receives JS errors (the red box).
package com.facebook.react.devsupport;

import android.content.Context;

import com.facebook.react.devsupport.interfaces.StackFrame;

public interface RedBoxHandler {
    enum ErrorType {
        JS, NATIVE
    }

    interface ReportCompletedListener {
        void onReportSuccess(android.text.SpannedString spannedString);

        void onReportError(android.text.SpannedString spannedString);
    }

    void handleRedbox(String title, StackFrame[] stack, ErrorType errorType);

    boolean isReportEnabled();

    void reportRedbox(Context context, String title, StackFrame[] stack, String sourceUrl, ReportCompletedListener reportCompletedListener);
}
