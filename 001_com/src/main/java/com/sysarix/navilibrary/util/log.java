/*
 * Error logging gated by a flag: each overload prints to Logcat, then stamps the message with the
 * current time and passes it to FileUtil's writeContent under a fixed file name. The first
 * overload takes the flag as a parameter; the second reads it from NetConfig.getIsDebug().
 */
package com.sysarix.navilibrary.util;

import android.util.Log;

import com.sysarix.kyebaselib.net.NetConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class log {

    public static void e(boolean isDerector, String tag, String msg) {
        if (isDerector) {
            Log.e(tag, msg);
            long currentTimeMillis = System.currentTimeMillis();
            String dataTime = stampToDate(currentTimeMillis);
            // Only the message goes to the file, after the timestamp and a "------" separator; the
            // tag appears only in Logcat.
            FileUtil.getInstance().writeContent(dataTime + "------" + msg, "tms-搜索沿途加油站.txt");
        }
    }

    public static void e(String tag, String msg) {
        if (NetConfig.getIsDebug()) {
            Log.e(tag, msg);
            long currentTimeMillis = System.currentTimeMillis();
            String dataTime = stampToDate(currentTimeMillis);
            FileUtil.getInstance().writeContent(dataTime + "------" + msg, "tms-搜索沿途加油站.txt");
        }
    }

    public static String stampToDate(long s) {
        String res;
        // A new formatter per call means concurrent callers never share one SimpleDateFormat; the
        // time is formatted in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }
}
