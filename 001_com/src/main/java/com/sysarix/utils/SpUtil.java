package com.sysarix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in the private "kye_sp" preferences file. commit() writes synchronously, so do
 * not call these savers on the UI thread.
 */
public class SpUtil {
    /**
     * 保存定位间隔
     * @param ctx
     * @param intLocation
     */
    public static void saveLocationInterval(Context ctx, int intLocation) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationInterval", intLocation);
        editor.commit();
    }

    /**
     * 获取定位间隔
     * @param ctx
     */
    public static int getLocationInterval(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Returns 0 when no value has been saved.
        return sp.getInt("LocationInterval", 0);
    }

    /**
     * 保存LocationIntervalForce
     * @param ctx
     * @param intLocationForce
     */
    public static void saveLocationIntervalForce(Context ctx, int intLocationForce) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("LocationIntervalForce", intLocationForce);
        editor.commit();
    }

    /**
     * 获取LocationIntervalForce
     * @param ctx
     */
    public static int getLocationIntervalForce(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Returns 0 when no value has been saved.
        return sp.getInt("LocationIntervalForce", 0);
    }

    /**
     * 保存TopicBatch
     * @param ctx
     * @param intbatch
     */
    public static void saveTopicBatch(Context ctx, int intbatch) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("TopicBatch", intbatch);
        editor.commit();
    }

    /**
     * 获取TopicBatch,默认50
     * @param ctx
     */
    public static int getTopicBatch(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("kye_sp", Context.MODE_PRIVATE);
        // Returns 50 when no value has been saved.
        return sp.getInt("TopicBatch", 50);
    }
}
