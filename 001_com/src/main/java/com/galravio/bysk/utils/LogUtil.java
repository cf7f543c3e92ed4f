/*
 * Thin wrappers over android.util.Log. The one-argument methods use the fixed tag "TAG", the
 * two-argument ones take the tag first, and printLongInfo splits long text into slices logged at
 * info level.
 */
package com.galravio.bysk.utils;

import android.util.Log;

public class LogUtil {
   public static void i(String text){
       Log.i("TAG",text);
   }
    public static void v(String text){
        Log.v("TAG",text);
    }
    public static void w(String text){
        Log.w("TAG",text);
    }
    public static void e(String text){
        Log.e("TAG",text);
    }

    public static void i(String mag,String text){
        Log.i(mag,text);
    }
    public static void v(String mag,String text){
        Log.v(mag,text);
    }
    public static void w(String mag,String text){
        Log.w(mag,text);
    }
    public static void e(String mag,String text){
        Log.e(mag,text);
    }

    /**
     * Text longer than 4000 characters is logged in 4000-character slices, with the last slice
     * holding the rest, so 9000 characters give 4000, 4000 and 1000; text of 4000 or fewer
     * characters goes out in one call.
     */
    public static void printLongInfo(String longInfo) {
        // 给定分段长度
        int maxLength = 4000;
        if (longInfo.length() > maxLength) {
            int pre = 0;
            int end = 0;
            while (pre < longInfo.length()) {
                end = pre + maxLength;
                if (end < longInfo.length()) {
                    i(longInfo.substring(pre, end));
                } else {
                    i(longInfo.substring(pre));
                }
                pre = end;
            }
        } else {
            i(longInfo);
        }
    }
}
