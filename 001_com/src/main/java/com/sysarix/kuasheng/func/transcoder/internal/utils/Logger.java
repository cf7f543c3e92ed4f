package com.sysarix.kuasheng.func.transcoder.internal.utils;

import android.util.Log;

/**
 * Tagged log of the transcoder.
 */
public class Logger {
    private final String mTag;

    public Logger(String tag) {
        mTag = tag;
    }

    public void i(String message) {
        Log.i(mTag, message);
    }

    public void w(String message) {
        Log.w(mTag, message);
    }

    public void e(String message) {
        Log.e(mTag, message);
    }

    public void e(String message, Throwable error) {
        Log.e(mTag, message, error);
    }
}
