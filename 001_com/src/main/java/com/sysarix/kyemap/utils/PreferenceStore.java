package com.sysarix.kyemap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 定位 SDK 的配置存储（SharedPreferences）；ConfigManager.init 建好 instance 后才能读写。
 */
public class PreferenceStore {

    public static PreferenceStore instance;

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        instance.preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, long value) {
        instance.preferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, int value) {
        instance.preferences.edit().putInt(key, value).apply();
    }

    public static void put(String key, double value) {
        instance.preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static String get(String key, String defValue) {
        return instance.preferences.getString(key, defValue);
    }

    public static long get(String key, long defValue) {
        return instance.preferences.getLong(key, defValue);
    }

    public static int get(String key, int defValue) {
        return instance.preferences.getInt(key, defValue);
    }

    public static double get(String key, double defValue) {
        if (!instance.preferences.contains(key)) {
            return defValue;
        }
        return Double.longBitsToDouble(instance.preferences.getLong(key, Double.doubleToRawLongBits(defValue)));
    }
}
