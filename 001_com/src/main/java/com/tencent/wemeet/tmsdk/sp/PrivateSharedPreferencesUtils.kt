/*
 * Reads and writes Boolean, Long and Int preferences by sending them through ContentResolver.call
 * to the provider at "<package name>.tmsdk.sp.provider", which SharedPreferenceProvider serves
 * with the same KEY, VALUE, DEFAULT_VALUE and method constants. Each method first makes sure the
 * URI is built, then packs the key and either the value or the default into a Bundle. Reads unpack
 * VALUE from the reply, and writes ignore the reply.
 */
package com.tencent.wemeet.tmsdk.sp

import android.content.Context
import android.net.Uri
import android.os.Bundle

object PrivateSharedPreferencesUtils {
    /**
     * Built once from the first caller's package name and reused for all later calls, even if a
     * later Context has a different package name.
     */
    private lateinit var localUri: Uri
    private const val AUTHORITY_SUFFIX = "tmsdk.sp.provider"
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putBoolean(SharedPreferenceProvider.VALUE, value)
        }
        // The returned Bundle is ignored, so a write the provider rejects, such as one with an
        // empty key, goes unnoticed here.
        context.contentResolver.call(localUri, SharedPreferenceProvider.METHOD_PUT_BOOLEAN, null, bundle)
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, value: Boolean = false): Boolean {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putBoolean(SharedPreferenceProvider.DEFAULT_VALUE, value)
        }
        // A null reply, which the provider gives for an empty key or when its preferences were
        // never opened, yields the caller's default.
        return context.contentResolver.call(
            localUri,
            SharedPreferenceProvider.METHOD_GET_BOOLEAN,
            null,
            bundle
        )?.getBoolean(SharedPreferenceProvider.VALUE) ?: value
    }

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putLong(SharedPreferenceProvider.VALUE, value)
        }
        context.contentResolver.call(localUri, SharedPreferenceProvider.METHOD_PUT_LONG, null, bundle)
    }

    @JvmStatic
    fun getLong(context: Context, key: String, value: Long = 0): Long {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putLong(SharedPreferenceProvider.DEFAULT_VALUE, value)
        }
        // Same pattern as getBoolean: the sent default comes back for an absent key, and a null
        // reply falls back to value locally.
        return context.contentResolver.call(localUri, SharedPreferenceProvider.METHOD_GET_LONG, null, bundle)?.getLong(SharedPreferenceProvider.VALUE) ?: value
    }

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putInt(SharedPreferenceProvider.VALUE, value)
        }
        context.contentResolver.call(localUri, SharedPreferenceProvider.METHOD_PUT_INT, null, bundle)
    }

    @JvmStatic
    fun getInt(context: Context, key: String, value: Int = 0): Int {
        initLocalUri(context.packageName)
        val bundle = Bundle().apply {
            putString(SharedPreferenceProvider.KEY, key)
            putInt(SharedPreferenceProvider.DEFAULT_VALUE, value)
        }
        return context.contentResolver.call(localUri, SharedPreferenceProvider.METHOD_GET_INT, null, bundle)?.getInt(SharedPreferenceProvider.VALUE) ?: value
    }

    private fun initLocalUri(packageName: String) {
        if (::localUri.isInitialized) {
            return
        }
        localUri = Uri.parse("content://$packageName.$AUTHORITY_SUFFIX")
    }
}
