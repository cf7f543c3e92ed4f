/*
 * Answers two network questions from system APIs: whether the active network offers internet
 * access, and what the first local IPv4 address is. isConnected chooses its API by SDK level.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtil {
    /**
     * 判断网络是否可以用
     *
     * @return true 网络可用 ， false 网络不可用
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = getConnectivityManager(context)
        // From M on, it checks the active network's capabilities for INTERNET; below M, it reads
        // the older NetworkInfo connected flag. In either branch, a null capabilities or info
        // object gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    private fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * 获取本地ip
     *
     * @return String 本地ip
     */
    fun getLocalIpAddress(): String {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order and skips IPv6. If
            // nothing matches or any exception is thrown, the result is an empty string.
            NetworkInterface.getNetworkInterfaces().iterator().forEach { en ->
                en.inetAddresses.iterator().forEach { inetAddress ->
                    if (!inetAddress.isLoopbackAddress &&
                        inetAddress is Inet4Address
                    ) {
                        return inetAddress.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
