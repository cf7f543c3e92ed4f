/*
 * Static wrappers over android.util.Log that keep its tags, messages and levels, with each method
 * forwarding its call only when DEBUG is true. DEBUG is a constant false, so every method here
 * currently logs nothing.
 */
package com.dd.es.h5.sdk;

import android.util.Log;

final class DebugLog {

    /**
     * Setting this to true turns on every wrapper below; because it is a compile-time constant,
     * the compiler can drop the guarded calls while it is false.
     */
    @SuppressWarnings("all")
    public static final boolean DEBUG = false;

    /**
     * The private constructor prevents instances; the class has only static methods.
     */
    private DebugLog() {

    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg,Throwable tr) {
        if (DEBUG) {
            Log.v(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.i(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.w(tag, msg, tr);
        }
    }

    public static void w(String tag, Throwable tr) {
        if (DEBUG) {
            Log.w(tag, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }
}
