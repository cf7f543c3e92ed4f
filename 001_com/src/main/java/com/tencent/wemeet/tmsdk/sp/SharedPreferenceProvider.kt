/*
 * Serves a private SharedPreferences file named "tmsdk_config" to callers of call(), the method
 * PrivateSharedPreferencesUtils reaches through the content resolver. onCreate opens the file
 * once. Each call then reads the key from the extras and picks an operation by method name. It
 * either writes the value with apply or reads it and wraps it in a new Bundle under VALUE. Writes
 * and unknown methods return null, so only reads give the caller a result.
 */
package com.tencent.wemeet.tmsdk.sp

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

/**
 * 提供操作SharedPreferenceProvider的能力
 */
class SharedPreferenceProvider : ISharedPreferenceProvider() {
    /**
     * Null until onCreate runs, or if no Context was available then; every operation then returns
     * null.
     */
    private var mSP: SharedPreferences? = null

    override fun onCreate(): Boolean {
        mSP = context?.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return true
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Missing extras or a missing key become an empty string, which is rejected just below.
        val key = extras?.getString(KEY) ?: INNER_DEFAULT_VALUE_STRING
        if(key.isEmpty()) {
            SDKLogUtils.logError { "private SharedPreferences key empty" }
            return null
        }
        var resultBundle: Bundle? = null
        when(method) {
            METHOD_PUT_BOOLEAN -> {
                // apply updates the in-memory map at once and writes to disk in the background.
                // The elvis return fires only when mSP is null, and the result is null either way
                // because resultBundle stays null.
                mSP?.edit()?.putBoolean(key, extras?.getBoolean(VALUE) ?: INNER_DEFAULT_VALUE_BOOL)?.apply()?: return null             }
            METHOD_PUT_INT -> {
                mSP?.edit()?.putInt(key, extras?.getInt(VALUE) ?: INNER_DEFAULT_VALUE_INT)?.apply()?: return null
            }
            METHOD_GET_INT -> {
                // The caller's DEFAULT_VALUE is returned when the key is absent: with nothing
                // stored under "k" and DEFAULT_VALUE 5, the reply holds VALUE 5.
                val value = mSP?.getInt(key, extras?.getInt(DEFAULT_VALUE) ?: INNER_DEFAULT_VALUE_INT) ?: return null
                resultBundle = Bundle().apply { putInt(VALUE, value) }
            }
            METHOD_GET_BOOLEAN -> {
                val value = mSP?.getBoolean(key, extras?.getBoolean(DEFAULT_VALUE) ?: INNER_DEFAULT_VALUE_BOOL) ?: return null
                resultBundle = Bundle().apply { putBoolean(VALUE, value) }
            }
            METHOD_PUT_STRING -> {
                mSP?.edit()?.putString(key, extras?.getString(VALUE) ?: INNER_DEFAULT_VALUE_STRING)?.apply()?: return null
            }
            METHOD_GET_STRING -> {
                // getString returns the stored string, or the DEFAULT_VALUE string sent by the
                // caller when the key is absent.
                val value = mSP?.getString(key, extras?.getString(DEFAULT_VALUE) ?: INNER_DEFAULT_VALUE_STRING) ?: return null
                resultBundle = Bundle().apply { putString(VALUE, value) }
            }
            METHOD_PUT_LONG -> {
                mSP?.edit()?.putLong(key, extras?.getLong(VALUE) ?: INNER_DEFAULT_VALUE_LONG)?.apply()?: return null
            }
            METHOD_GET_LONG -> {
                val value = mSP?.getLong(key, extras?.getLong(DEFAULT_VALUE) ?: INNER_DEFAULT_VALUE_LONG) ?: return null
                resultBundle = Bundle().apply { putLong(VALUE, value) }
            }
            else -> {}
        }
        return resultBundle
    }

    companion object {
        /**
         * The file name for the preferences; KEY, VALUE and DEFAULT_VALUE below are the Bundle
         * keys both sides must agree on.
         */
        const val SHARED_PREFERENCES_NAME = "tmsdk_config"
        const val KEY = "tmsdk_key"
        const val VALUE = "tmsdk_value"
        const val DEFAULT_VALUE = "tmsdk_value_default"
        const val METHOD_PUT_BOOLEAN = "put_boolean"
        const val METHOD_GET_BOOLEAN = "get_boolean"
        const val METHOD_PUT_INT = "put_int"
        const val METHOD_GET_INT = "get_int"
        const val INNER_DEFAULT_VALUE_STRING = ""
        const val INNER_DEFAULT_VALUE_BOOL = false
        const val INNER_DEFAULT_VALUE_INT = 0
        const val INNER_DEFAULT_VALUE_LONG = 0L
        const val METHOD_PUT_STRING = "put_string"
        const val METHOD_GET_STRING = "get_string"
        const val METHOD_PUT_LONG = "put_long"
        const val METHOD_GET_LONG = "get_long"
    }
}
