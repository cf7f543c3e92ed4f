/*
 * Turns per-scene traffic counters into statistics events. handleReportMeeting sums each scene's
 * mobile and wifi usage into a string map. It lets the in-meeting entry decide, through
 * checkNeedReport, whether anything is sent, then posts the map on the main dispatcher.
 * handleReportGetTrafficError posts a single failure event, guarded by the shared
 * hasReportTrafficError flag.
 */
package com.tencent.wemeet.sdk.traffic

import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TrafficReporter {

    private const val EVENT_CODE_MEETING_TRAFFIC = "meeting_traffic_detail"
    private const val EVENT_CODE_MEETING_TRAFFIC_GET_FAIL = "meeting_traffic_fail_info"
    private const val TYPE_MOBILE = "mobile"
    private const val TYPE_WIFI = "wifi"
    private const val REPORT_LIMIT = 200L // 200KB 流量阈值
    /**
     * Set once the first failure event is posted; while it stays true, handleReportGetTrafficError
     * posts nothing more.
     */
    var hasReportTrafficError = false

    suspend fun handleReportMeeting(sceneDetail: CopyOnWriteArrayList<TrafficManager.TrafficData>) {
        // 每个场景会议期间的流量，以 Map 分段存储
        val sceneMobileDiff: MutableMap<String, String> = mutableMapOf()
        sceneDetail.forEach {
            // Entries with the same scene accumulate, because the earlier total is added to this
            // entry's end-minus-start. For example, 100→400 gives 300, then 500→600 gives
            // 600+300-500 = 400. A non-positive result leaves the earlier total in the map.
            val preMobileDiff = sceneMobileDiff[it.sceneName + "_" + TYPE_MOBILE]?.toLong() ?: 0
            val newMobileDiff = it.endMonthMobile + preMobileDiff - it.startMonthMobile
            if (newMobileDiff > 0) {
                sceneMobileDiff[it.sceneName + "_" + TYPE_MOBILE] = "" + newMobileDiff
            }
            val preWifiDiff = sceneMobileDiff[it.sceneName + "_" + TYPE_WIFI]?.toLong() ?: 0
            val newWifiDiff = it.endMonthWifi + preWifiDiff - it.startMonthWifi
            if (newWifiDiff > 0) {
                sceneMobileDiff[it.sceneName + "_" + TYPE_WIFI] = "" + newWifiDiff
            }
            if (it.sceneName == TrafficScene.SCENE_IN_MEETING) {
                // forEach is inline, so this return leaves handleReportMeeting itself. A
                // below-limit or negative-duration meeting entry therefore cancels the whole
                // report, including scenes already summed.
                if (!checkNeedReport(
                        newMobileDiff,
                        newWifiDiff,
                        it.starTime,
                        it.endTime
                    )
                ) return
                // Integer division of the time span by 1000, so 125500 becomes 125.
                sceneMobileDiff["meeting_duration"] = "" + ((it.endTime - it.starTime) / 1000)
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report =$sceneMobileDiff", null, "unknown_file", "unknown_method", 0)
        // The caller suspends until the statistics call has run on the main dispatcher.
        withContext(Dispatchers.Main) {
            Statistics.stat(
                EVENT_CODE_MEETING_TRAFFIC,
                sceneMobileDiff
            )
        }

    }

    fun handleReportGetTrafficError(msg: String) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!hasReportTrafficError) {
                Statistics.stat(
                    EVENT_CODE_MEETING_TRAFFIC_GET_FAIL,
                    mutableMapOf("msg" to msg)
                )
                hasReportTrafficError = true
            }
        }
    }

    private fun checkNeedReport(
        mobile: Long,
        wifi: Long,
        starTime: Long,
        endTime: Long
    ): Boolean {
        // Only one network type has to reach the limit. Mobile 150 with wifi 199 is skipped, while
        // mobile 150 with wifi 200 goes on. A zero duration still passes.
        if (mobile < REPORT_LIMIT && wifi < REPORT_LIMIT) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report ignore ,  size less than 200KB , mobile=" + mobile + "KB | wifi=" + wifi + "KB", null, "unknown_file", "unknown_method", 0)
            return false
        }
        val duration = endTime - starTime
        if (duration < 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic report ignore ,  duration=$duration", null, "unknown_file", "unknown_method", 0)
            return false
        }
        return true
    }
}
