/*
 * Gives every Context an appSettings property returning the private "app_settings" preferences;
 * Java calls it as PrivacyKt.getAppSettings(context).
 */
@file:JvmName("PrivacyKt")

package com.tencent.wemeet.sdk.security

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用设置
 */
val Context.appSettings: SharedPreferences
    get() {
        return this.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }
