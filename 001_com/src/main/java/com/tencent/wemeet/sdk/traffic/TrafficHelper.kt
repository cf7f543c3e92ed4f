/*
 * Sums this app's own network traffic over a time window, split into mobile and Wi-Fi, in
 * kilobytes. initService must run first: it caches the NetworkStatsManager and the app's uid,
 * which every query then reads from this singleton. Both public getters pass a connectivity type
 * to getTraffic, which walks the summary buckets, keeps those whose uid matches and converts the
 * byte total to KB. Before API 23, or without a successful init, queries return 0.
 */
package com.tencent.wemeet.sdk.traffic

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object TrafficHelper {
    private var networkStatsManager: NetworkStatsManager? = null
    /**
     * Stays -1 until initService runs, and getTraffic compares each bucket's uid against it.
     */
    private var uid = -1
    private const val B_TO_KB = 1024

    fun initService(context: Context) {
        // NetworkStatsManager exists only from API 23, so on older devices both fields stay unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        networkStatsManager =
            context.applicationContext.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        uid = AppUtil.getUidByPackageName(context.packageName, context.applicationContext)
        LoggerHolder.e(LogTag.DEFAULT, "traffic init result success=${networkStatsManager != null}")
    }

    fun initSuccess(): Boolean {
        return networkStatsManager != null
    }

    /**
     * 获取移动流量
     * @param startTime 起始时间，单位为毫秒
     * @param endTime 结束时间，单位为毫秒
     * @return 移动流量 单位为KB
     */
    fun getMobileTraffic(startTime: Long, endTime: Long): Long {
        return getTraffic(ConnectivityManager.TYPE_MOBILE, startTime, endTime)
    }

    /**
     * 获取wifi流量
     * @param startTime 起始时间，单位为毫秒
     * @param endTime 结束时间，单位为毫秒
     * @return wifi流量 单位为KB
     */
    fun getWifiTraffic(startTime: Long, endTime: Long): Long {
        return getTraffic(ConnectivityManager.TYPE_WIFI, startTime, endTime)
    }

    private fun getTraffic(networkType: Int, startTime: Long, endTime: Long): Long {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0L
        }
        var summaryTotal = 0L
        val bucket = NetworkStats.Bucket()
        val networkStatsManager = this.networkStatsManager
        networkStatsManager?.apply {
            try {
                // A null subscriber id queries the given network type as a whole; a null summary
                // leaves the total at 0, and use closes the stats object.
                querySummary(networkType, null, startTime, endTime)?.use { stats ->
                    do {
                        stats.getNextBucket(bucket)
                        // Summary buckets span all uids, so only those matching the cached uid
                        // count.
                        if (uid == bucket.uid) {
                            val rxBytes = bucket.rxBytes
                            val txBytes = bucket.txBytes
                            summaryTotal += (rxBytes + txBytes)
                        }
                    } while (stats.hasNextBucket())
                }
            } catch (e: Exception) {
                // A failed query is logged and reported, and whatever total was gathered before
                // the failure is still returned.
                LoggerHolder.d(LogTag.DEFAULT, "traffic networkStatsManager querySummary failed,networkType=${networkType} , message=${e.message}")
                TrafficReporter.handleReportGetTrafficError(e.message ?: "networkStatsManager querySummary failed")
            }
        }

        // Integer division truncates: 1500 bytes gives 1 KB, and anything under 1024 bytes gives
        // 0.
        summaryTotal /= B_TO_KB

        LoggerHolder.e(LogTag.DEFAULT, "traffic result, networkType=$networkType, summaryTotal=${summaryTotal}KB")
        return summaryTotal
    }

}
