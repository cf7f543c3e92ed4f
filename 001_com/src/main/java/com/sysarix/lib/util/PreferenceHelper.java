package com.sysarix.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrelia.im.application.KyeApplication;

/**
 * A named SharedPreferences file of the older app.
 */
public class PreferenceHelper {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferenceHelper(String name) {
        preferences = KyeApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static PreferenceHelper getInstance(String name) {
        return new PreferenceHelper(name);
    }

    /** the app's default preferences file */
    public static PreferenceHelper getDefault() {
        return new PreferenceHelper(KyeApplication.getInstance().getPackageName() + "_preferences");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }
}
