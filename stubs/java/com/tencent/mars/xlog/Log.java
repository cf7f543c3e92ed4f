// Stand-in for the Tencent Mars xlog SDK (native, not served): hands each line on to android.util.Log.
package com.tencent.mars.xlog;

/**
 * The static log calls of Mars xlog that the app makes. The real SDK writes an encrypted log file
 * through its native library; here each line goes to logcat under the same tag and level.
 */
public class Log {

    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
