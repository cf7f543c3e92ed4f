/*
 * Static helpers that turn raw distances in metres and durations into Chinese display strings,
 * plus constants and a clamp for a Web Mercator tile system.
 */
package com.sysarix.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NaviUtil {

    // A Mercator projection of the earth.
    public static final double MINLATITUDE = -85.0511287798;
    /**
     * The Web Mercator latitude limit, atan(sinh(π)) in degrees, at which the projected world
     * becomes a square.
     */
    public static final double MAXLATITUDE = 85.0511287798;
    public static final double MINLONGITUDE = -180;
    public static final double MAXLONGITUDE = 180;

    // the maximum zoom level that is considered in navi
    public static final int MAXZOOMLEVEL = 20;

    public static final int TILESPLITLEVEL = 0;

    // Tile system

    //  The size of a single map tile in pixels.
    public static final int PIXELSPERTILE = 256;

    // The length of the equator in meters.
    public static final double EarthCircumferenceInMeters = 4.007501668557849E7;
    /**
     * EarthCircumferenceInMeters equals 2π times this radius: 2π × 6378137 ≈ 40075016.686.
     */
    public static final int EARTHRADIUSINMETERS = 6378137;

    /**
     * Clamps x into [min, max]; for example, clip(90, MINLATITUDE, MAXLATITUDE) gives
     * 85.0511287798.
     */
    public static double clip(double x, double min, double max) {
        return Math.min(Math.max(x, min), max);
    }


    public static String formatKM(int distance) {

        if (distance == 0) {
            return "0米";
        }

        //小于100米，显示的效果：67米。
        if (distance < 100) {
            return distance + "米";
        }

        //100-999米，显示的效果：638米。
        if (distance < 1000 && distance >= 100) {
            return distance + "米";
        }

        //1000-9999米，精确到10米。显示的效果：3.82公里等等。
        if (distance < 10000 && distance >= 1000) {
            // Integer division truncates to tens before converting: 3827 becomes 3820, shown as
            // 3.82公里.
            distance = distance / 10 * 10;
            return distance / 1000.0 + "公里";
        }

        //10000-99999米，精确到100米。显示的效果：12.5公里。
        if (distance < 100000 && distance >= 10000) {
            // Truncates to hundreds: 12345 becomes 12300, shown as 12.3公里. Above 99999 the final
            // return truncates to whole kilometres, so 533999 shows as 533公里.
            distance = distance / 100 * 100;
            return distance / 1000.0 + "公里";
        }

        //100公里以上,精确到1公里。显示的效果533公里。
        return distance / 1000 + "公里";

    }

    /**
     * 格式化距离，保留两位公里
     *
     * @param dis
     * @return
     */
    public static String formatKMNo(int dis) {

        // Rounds kilometres half-up to two places, but doubleValue drops trailing zeros: 1234
        // gives "1.23" and 1500 gives "1.5".
        return new BigDecimal(dis * 0.001).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
    }

    public static String formatTime(long durationTime) {

        // Converts milliseconds to whole minutes, truncated: 119999 gives "1".
        return durationTime / (60 * 1000) + "";
    }

    public static String caluaDistance(int distance) {
        // Above 1000 metres it returns kilometres without a unit; exactly 1000 still returns
        // "1000米".
        if (distance > 1000) {
            return new BigDecimal(distance * 0.001).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        }
        return distance + "米";
    }

    public static String getKM(int distance) {
        if (distance > 1000)
            return String.valueOf(new BigDecimal(distance * 0.001).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        return "";
    }

    public static String getMetre(int distance) {

        return String.valueOf(distance);
    }

    public static String getHour(int caltime) {
        // caltime is in seconds; 3725 gives "1", and anything under 3600 gives an empty string.
        int time = caltime / (3600);
        if (time != 0) {
            return String.valueOf(time);
        }
        return "";
    }

    public static String getMinute(int caltime) {
        int time = (caltime % 3600) / 60;

        if (time != 0) {
            return String.valueOf(time);
        }
        // A zero minute part reports "1", so 3600 seconds gives "1", not "0".
        return "1";
    }

    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        // 3725 gives 1小时2分钟 and 30 gives 1分钟; seconds are never shown.
        return (hour == 0 ? "" : hour + "小时") + (minute == 0 ? "1分钟" : minute + "分钟");
    }

    public static String timeFormate() {
        Date currentTime = new Date();
        // Builds a new formatter on each call and uses the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);

    }
}
