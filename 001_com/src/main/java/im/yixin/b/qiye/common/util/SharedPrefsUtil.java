package im.yixin.b.qiye.common.util;

import android.content.Context;

/**
 * One SharedPreferences file per table name; get returns whatever type was stored, or null.
 */
public class SharedPrefsUtil {
    public static Object get(Context context, String table, String key) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).getAll().get(key);
    }

    public static boolean putInt(Context context, String table, String key, int value) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static boolean putFloat(Context context, String table, String key, float value) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
    }

    public static boolean putLong(Context context, String table, String key, long value) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static boolean putBoolean(Context context, String table, String key, boolean value) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean putString(Context context, String table, String key, String value) {
        return context.getSharedPreferences(table, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
