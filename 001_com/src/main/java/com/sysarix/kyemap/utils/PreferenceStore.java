package com.sysarix.kyemap.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The location SDK's own settings store ("config" and the like, named by ConfigManager.init): strings, numbers and
 * flags by key, through the one instance ConfigManager sets up.
 */
public class PreferenceStore {
    public static PreferenceStore instance;

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String tag) {
        preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        instance.preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, long value) {
        instance.preferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, double value) {
        instance.preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static String get(String key, String def) {
        return instance.preferences.getString(key, def);
    }

    public static long get(String key, long def) {
        return instance.preferences.getLong(key, def);
    }

    public static double get(String key, double def) {
        return instance.preferences.contains(key)
                ? Double.longBitsToDouble(instance.preferences.getLong(key, 0)) : def;
    }
}
