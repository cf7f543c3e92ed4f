package com.sysarix.kuasheng.biz.reactnative.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;

/** A named store of strings a light app keeps (KYECacheModule): one SharedPreferences file per name. */
public class SP {
    private final SharedPreferences sp;

    private SP(String name) {
        sp = AppGlobals.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SP getSP(String name) {
        return new SP(name);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
