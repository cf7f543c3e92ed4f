package com.sysarix.kyemap.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class DateUtils {
    /** The server's clock minus the device's, once the server's time is known (ReportLogger). */
    private static volatile long serverOffset;

    public static void setServerTime(long serverMillis) {
        serverOffset = serverMillis - System.currentTimeMillis();
    }

    /** The server's time now, as the uploads send it. */
    public static String getServerTime() {
        return formatMillis(System.currentTimeMillis() + serverOffset, "yyyy-MM-dd HH:mm:ss");
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
