package com.sysarix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间戳互转。
 */
public class DateUtil {

    /**
     * 毫秒时间戳转 "yyyy-MM-dd"。
     */
    public static String timeFormate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳字符串；格式不对时为 "0"。
     */
    public static String time(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
            return String.valueOf(date.getTime());
        } catch (ParseException e) {
            return "0";
        }
    }
}
