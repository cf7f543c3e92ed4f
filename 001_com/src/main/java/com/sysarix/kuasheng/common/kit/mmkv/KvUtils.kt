package com.sysarix.kuasheng.common.kit.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.sysarix.kuasheng.common.kit.app.BaseApplication

/**
 * 本地 key-value 存储
 *
 * One store for the whole app, kept in the Application's SharedPreferences file "ky_kv" (the
 * MMKV native library the package is named after does not load on every host). Writes are
 * committed synchronously, so a value is on disk before the caller goes on, e.g. before the
 * process is killed after an environment switch.
 */
object KvUtils {

    private const val KV_FILE_NAME = "ky_kv"

    /**
     * Looked up on each use rather than cached, so a new Application (and its files) is always
     * the one written to.
     */
    private fun kv(): SharedPreferences =
        BaseApplication.getApplication().getSharedPreferences(KV_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Stores String, Int, Long, Boolean and Float values under their own type. A null value removes
     * the key, so a later decode gives the default. Returns whether the write reached disk.
     */
    fun <T> encode(key: String, value: T?): Boolean {
        val editor = kv().edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException(
                "KvUtils cannot store ${(value as Any).javaClass.name} under $key"
            )
        }
        return editor.commit()
    }

    /**
     * A missing key gives "", never null; a value stored under another type gives its text.
     */
    fun decodeString(key: String): String {
        return decodeString(key, "") ?: ""
    }

    /**
     * A missing key gives defaultValue, which may be null.
     */
    fun decodeString(key: String, defaultValue: String?): String? {
        val value = kv().all[key] ?: return defaultValue
        return value as? String ?: value.toString()
    }

    fun decodeStringDef(key: String, defaultValue: String?): String? {
        return decodeString(key, defaultValue)
    }

    /**
     * A missing key gives defaultValue. A value stored as text is parsed; text that is not a
     * number, or a value of another type, gives null.
     */
    fun decodeInt(key: String, defaultValue: Int = 0): Int? {
        return when (val value = kv().all[key]) {
            null -> defaultValue
            is Int -> value
            is Long -> value.toInt()
            is Float -> value.toInt()
            is String -> value.trim().toIntOrNull()
            else -> null
        }
    }

    /**
     * A missing key, or a value that is not a number, gives defaultValue.
     */
    fun decodeLong(key: String, defaultValue: Long = 0L): Long {
        return when (val value = kv().all[key]) {
            is Long -> value
            is Int -> value.toLong()
            is Float -> value.toLong()
            is String -> value.trim().toLongOrNull() ?: defaultValue
            else -> defaultValue
        }
    }

    /**
     * A missing key gives defaultValue; "true"/"false" text is read as the boolean.
     */
    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return when (val value = kv().all[key]) {
            is Boolean -> value
            is String -> value.trim().toBooleanStrictOrNull() ?: defaultValue
            else -> defaultValue
        }
    }

    fun removeKey(key: String) {
        kv().edit().remove(key).commit()
    }
}
