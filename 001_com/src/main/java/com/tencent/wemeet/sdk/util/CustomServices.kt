/*
 * Adds Context properties for two system services: layoutInflater casts with as and throws on a
 * mismatch, while telephonyManager's as? yields null instead.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.telephony.TelephonyManager
import android.view.LayoutInflater

/**
 * 获取LayoutInflater
 */
val Context.layoutInflater: LayoutInflater
    get() {
        var layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return layoutInflater
    }

/**
 * 获取TelephonyManager
 */
val Context.telephonyManager: TelephonyManager?
    get() = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
