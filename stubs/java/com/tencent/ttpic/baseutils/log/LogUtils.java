// Stand-in for the beauty SDK's log com.tencent.ttpic.baseutils.log.LogUtils (not served): the device log.
package com.tencent.ttpic.baseutils.log;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
