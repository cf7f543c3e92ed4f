package com.sysarix.kyemap.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。
 */
public class DateUtils {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
