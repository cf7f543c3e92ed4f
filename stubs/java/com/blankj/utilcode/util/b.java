package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for AndroidUtilCode's log helper (LogUtils) under the renamed name b that the older app's
 * location screens call (the library is not on this build's classpath): a(contents) writes the
 * contents to the debug log, the first of several as the tag.
 */
public final class b {
    private b() {
    }

    public static void a(Object... contents) {
        if (contents.length > 1) {
            StringBuilder message = new StringBuilder();
            for (int i = 1; i < contents.length; i++) {
                message.append(contents[i]);
            }
            Log.d(String.valueOf(contents[0]), message.toString());
        } else if (contents.length == 1) {
            Log.d("UtilCode", String.valueOf(contents[0]));
        }
    }
}
