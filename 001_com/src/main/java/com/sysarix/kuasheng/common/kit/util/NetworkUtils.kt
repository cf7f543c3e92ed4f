package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.telephony.TelephonyManager

/**
 * 网络状态工具
 *
 * Reads the active network from ConnectivityManager each time it is asked; nothing is cached.
 */
object NetworkUtils {

    const val NETWORK_NONE = 0
    const val NETWORK_WIFI = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_MOBILE = 6
    const val NETWORK_OTHER = 7

    private fun connectivity(context: Context?): ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @Suppress("DEPRECATION")
    private fun activeInfo(context: Context?): NetworkInfo? = connectivity(context)?.activeNetworkInfo

    private fun activeCapabilities(context: Context?): NetworkCapabilities? {
        val cm = connectivity(context) ?: return null
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    /**
     * True when there is an active network that is connected, i.e. data can be sent.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        return activeInfo(context)?.isConnected == true
    }

    /**
     * True when the active network is connected or says it reaches the internet.
     */
    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        if (isConnected(context)) {
            return true
        }
        return activeCapabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean {
        val info = activeInfo(context)
        if (info != null) {
            return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
        }
        return activeCapabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * One of the NETWORK_ constants: NETWORK_NONE without a connection, NETWORK_WIFI on Wi-Fi, the
     * generation (2G to 5G) on mobile data when it is known, else NETWORK_MOBILE.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getNetWorkType(context: Context?): Int {
        val info = activeInfo(context)
        if (info == null || !info.isConnected) {
            return NETWORK_NONE
        }
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> NETWORK_WIFI
            ConnectivityManager.TYPE_MOBILE -> mobileGeneration(info.subtype)
            else -> NETWORK_OTHER
        }
    }

    /**
     * The name of getNetWorkType: "NONE", "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "OTHER".
     */
    @JvmStatic
    fun getNetWorkTypeName(context: Context?): String {
        return when (getNetWorkType(context)) {
            NETWORK_NONE -> "NONE"
            NETWORK_WIFI -> "WIFI"
            NETWORK_2G -> "2G"
            NETWORK_3G -> "3G"
            NETWORK_4G -> "4G"
            NETWORK_5G -> "5G"
            NETWORK_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }

    private fun mobileGeneration(subtype: Int): Int {
        return when (subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> NETWORK_2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NETWORK_3G

            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> NETWORK_4G

            TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G

            else -> NETWORK_MOBILE
        }
    }
}
