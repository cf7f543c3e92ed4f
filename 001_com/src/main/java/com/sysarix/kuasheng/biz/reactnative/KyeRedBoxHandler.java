/*
 * Implements React Native's red-box handler: isReportEnabled answers true, while handleRedbox and
 * reportRedbox take no action on the message and stack frames they receive.
 */
package com.sysarix.kuasheng.biz.reactnative;

import android.content.Context;

import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.devsupport.interfaces.StackFrame;

public class KyeRedBoxHandler implements RedBoxHandler {

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public void handleRedbox(String message, StackFrame[] stack, ErrorType errorType) {

    }

    @Override
    public void reportRedbox(Context context, String message, StackFrame[] stack, String sourceScript, ReportCompletedListener reportCompletedListener) {

    }
}
