/*
 * Thin wrappers over android.util.Log that print only while the static LOG_FLAG is true, plus a
 * helper that turns a throwable and its cause chain into one string.
 */
package com.android.volley.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class HttpLog {

    /**
     * False by default, so nothing is logged until a caller sets it. It is a plain static field
     * with no synchronization.
     */
    public static boolean LOG_FLAG;

    public static void exceptionOut(String tag, String msg, Exception e) {
        if (LOG_FLAG) {
            Log.e(tag, msg, e);
        }
    }

    public static void v(String tag, String msg) {
        if (LOG_FLAG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LOG_FLAG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LOG_FLAG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LOG_FLAG) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_FLAG) {
            Log.e(tag, msg);
        }
    }

    public static void printStackTrace(Throwable t) {

        if (LOG_FLAG) {
            t.printStackTrace();
        }
    }

    public static String getExceptionMsg(Throwable t) {

        if (t ==null) {
            return "";
        }

        // Prints the stack trace of t and then that of each cause in turn. printStackTrace already
        // includes the cause chain, so each cause's trace appears more than once in the result. A
        // null t gives an empty string.
        StringBuffer sb = new StringBuffer();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        t.printStackTrace(pw);

        Throwable cause = t.getCause();
        while(cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        pw.close();
        return sb.append(sw.toString()).toString();
    }
}
