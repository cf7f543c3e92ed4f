package com.sysarix.navilibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the reported beans.
 */
public class CopyPropertiesUtil {

    /**
     * yyyy-MM-dd HH:mm:ss, the time format of the abnormal driving report.
     */
    public static String convertDateToString6(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
