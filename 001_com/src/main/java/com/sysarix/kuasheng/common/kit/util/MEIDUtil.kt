package com.sysarix.kuasheng.common.kit.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * 设备 MEID（CDMA 设备标识）
 */
object MEIDUtil {

    /**
     * The device's MEID, or "" when there is none or the app may not read it (since Android 10
     * only privileged apps may, so ordinary installs get "").
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getMeidOnly(context: Context?): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        val meid: String? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tm.meid
            } else if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                @Suppress("DEPRECATION")
                tm.deviceId
            } else {
                null
            }
        } catch (e: SecurityException) {
            null
        }
        return meid ?: ""
    }
}
