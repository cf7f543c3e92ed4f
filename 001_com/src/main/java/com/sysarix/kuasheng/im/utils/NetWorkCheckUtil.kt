/*
 * Checks connectivity in two ways: isNetConnection asks ConnectivityManager whether an active
 * network is connected, and isNetOnline makes real HTTP requests to the probe URLs. A probe counts
 * as online only when it returns a 204 response. isNetOnline runs up to count rounds over the URL
 * list, and checkUrlOnline retries each URL at most twice on exceptions. All of this is blocking
 * network I/O, so it must run off the Android main thread.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.AppGlobals
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * 网络检测
 */
object NetWorkCheckUtil {
    private val TAG = "NetWorkCheckUtil"
    private val CHECK_URLS = arrayListOf(
        "http://connectivitycheck.platform.hicloud.com/generate_204", // 华为
        "http://connect.rom.miui.com/generate_204" // 小米
    )

    /**
     * Stops at the first URL that answers 204. A count of 0 or less sends no request and returns
     * false. In the worst case, count × 2 URLs × 2 attempts are made, each allowed 5 s to connect
     * and 5 s to read.
     */
    fun isNetOnline(count: Int): Boolean {
        var counts = count
        while (counts-- > 0) {
            for (checkUrl in CHECK_URLS) {
                if (checkUrlOnline(checkUrl)) {
                    return true
                }
            }
        }
        return false
    }

    private fun checkUrlOnline(checkUrl: String): Boolean {
        var isNetOnline = true
        var counts = 0
        var state = 0
        // A reply ends the loop at once and counts as online only with the probe's 204; exceptions
        // are retried.
        while (counts < 2) { // 失败时最多试两遍

            try {
                val conn: URLConnection = URL(checkUrl).openConnection()
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                // The finally block disconnects even when reading the response code throws, so a
                // failed attempt does not leave the connection open.
                state = try {
                    (conn as HttpURLConnection).responseCode
                } finally {
                    (conn as HttpURLConnection).disconnect()
                }
                KyLog.i(TAG, "isNetOnline counts: $counts=state: $state")
                // 只有204才算联网，登录页的200、重定向或错误码都算未联网
                isNetOnline = state == HttpURLConnection.HTTP_NO_CONTENT
                break
            } catch (exception: Exception) {
                counts++
                isNetOnline = false
                KyLog.i(TAG, "isNetOnline counts: $counts=state: $state")
            }
        }
        return isNetOnline
    }

    fun isNetConnection(mContext: Context): Boolean {
        val connectivityManager =
            AppGlobals.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // This reflects only the system's view of the active network and makes no reachability
        // check.
        return !(networkInfo == null || !networkInfo.isConnected) && networkInfo?.state == NetworkInfo.State.CONNECTED
    }
}
