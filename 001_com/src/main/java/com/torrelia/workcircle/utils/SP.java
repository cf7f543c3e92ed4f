package com.torrelia.workcircle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

/**
 * A named SharedPreferences file of the app.
 */
public class SP {
    private final SharedPreferences sp;

    public SP(String name) {
        sp = AppGlobals.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
