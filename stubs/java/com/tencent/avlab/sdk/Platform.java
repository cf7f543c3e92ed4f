// Stand-in for the media engine's platform helper com.tencent.avlab.sdk.Platform (native engine, not served):
// its log goes to the device log (tag "xcast"); a release build, logging from info up.
package com.tencent.avlab.sdk;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Platform {
    private static final String TAG = "xcast";
    /** Log levels as android.util.Log numbers them (3 debug, 4 info, 5 warn, 6 error). */
    private static final int LOG_LEVEL = Log.INFO;

    public static boolean isDebugBuild = false;

    private Platform() {
    }

    public static boolean debug() {
        return isDebugBuild;
    }

    public static boolean isDebugLevel() {
        return isLogLevel(Log.DEBUG);
    }

    public static boolean isLogLevel(int level) {
        return level >= LOG_LEVEL;
    }

    public static void log(int level, String msg) {
        if (isLogLevel(level)) {
            Log.println(level, TAG, msg);
        }
    }

    public static void logDebug(String msg) {
        log(Log.DEBUG, msg);
    }

    public static void logInfo(String msg) {
        log(Log.INFO, msg);
    }

    public static void logError(String msg) {
        log(Log.ERROR, msg);
    }

    public static String getTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
