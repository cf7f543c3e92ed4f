package com.torrelia.workcircle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

/**
 * The work circle's own SharedPreferences (the cached first page of the feed, by account).
 */
public class SPUtils {
    private static final String NAME = "work_circle";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = AppGlobals.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
