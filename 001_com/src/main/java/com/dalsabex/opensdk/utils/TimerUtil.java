package com.dalsabex.opensdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between the video platform's time strings ("yyyy-MM-dd HH:mm:ss") and Date/Calendar.
 */
public class TimerUtil {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getTimeByDate(Date date) {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(date);
    }

    public static Calendar getCalendarByStrDate(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
