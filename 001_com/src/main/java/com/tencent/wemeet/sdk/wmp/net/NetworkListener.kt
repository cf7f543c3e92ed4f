/*
 * Defines the contract shared by the network listeners: a type/connectivity query,
 * register/unRegister/request, and the OnChangeListener they notify. It also shares a
 * subtype-to-generation mapping and the TYPE_* codes callers compare against.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.content.Context
import android.telephony.TelephonyManager

abstract class NetworkListener {
    /**
     * Receives the current TYPE_* code on each connect or disconnect event.
     */
    interface OnChangeListener {
        fun onConnected(type: Int)

        fun onDisconnected(type: Int)
    }


    /**
     * Maps a telephony subtype to a TYPE_MOBILE_* constant. For an unknown subtype, "wcdma"
     * and "cdma2000" match case-insensitively and give TYPE_MOBILE_3G.
     */
    protected fun getMobileExactType(subType: Int, subTypeName: String): Int {
        // For example, NETWORK_TYPE_HSPAP gives 300 and NETWORK_TYPE_NR gives 600.
        when (subType) {
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> {
                return TYPE_MOBILE_2G
            }
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> {
                return TYPE_MOBILE_3G
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                return TYPE_MOBILE_4G
            }

            TelephonyManager.NETWORK_TYPE_NR -> {
                return TYPE_MOBILE_5G
            }
            else -> {
                // "TD-SCDMA" is matched here as well, also ignoring case.
                if ("TD-SCDMA".equals(subTypeName, true) || "WCDMA".equals(
                        subTypeName,
                        true
                    ) || "CDMA2000".equals(subTypeName, true)
                ) {
                    return TYPE_MOBILE_3G
                }
            }
        }
        // Any other subtype and name falls through to TYPE_NONE, so an unrecognised mobile link
        // reads the same as no network.
        return TYPE_NONE
    }

    /**
     * Implementations report their cached TYPE_* code and connected flag rather than querying the
     * system on each call.
     */
    internal abstract fun getNetWorkType(): Int
    internal abstract fun isNetWorkConnected(): Boolean
    internal abstract fun register(context: Context, changeListener: OnChangeListener)
    internal abstract fun unRegister()
    internal abstract fun request(context: Context)

    companion object {
        // Every code is distinct, and TYPE_NONE (0) doubles as "unknown" for mobile subtypes.
        const val TYPE_NONE = 0
        const val TYPE_WIFI: Int = 100
        const val TYPE_MOBILE_2G: Int = 200
        const val TYPE_MOBILE_3G: Int = 300
        const val TYPE_MOBILE_4G: Int = 400
        const val TYPE_ETHERNET: Int = 500
        const val TYPE_MOBILE_5G: Int = 600
        const val TAG = "NetworkListener"
    }
}
