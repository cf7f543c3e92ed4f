// Stand-in for the media engine's audio log com.tencent.xcast.audio.QLog (not served): the device log.
package com.tencent.xcast.audio;

import android.util.Log;

public final class QLog {
    private QLog() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
