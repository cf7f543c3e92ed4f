package com.sysarix.kyemap.utils;

import android.util.Log;

/**
 * 定位 SDK 的日志：isDebug 打开时输出。
 */
public class LogUtil {

    private static final String TAG = "kyemap";

    public static boolean isDebug = false;

    public static void log(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void print(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
