/*
 * Measures how much mobile and Wi-Fi traffic each named scene uses. It does this by sampling
 * month-to-date traffic totals from TrafficHelper when a scene starts and again when it ends, then
 * subtracting the two. Open scenes are kept in meetingSceneMap, and closed scenes are moved to
 * meetingSceneHistory. reportTraffic passes the history to TrafficReporter and then clears both
 * collections. All sampling and collection updates run on one single-thread dispatcher, and
 * nothing is tracked unless enableReport(true) was called, the device runs Android M or later, and
 * TrafficHelper reports a successful init.
 */
package com.tencent.wemeet.sdk.traffic

import android.content.Context
import android.os.Build
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TrafficManager {

    /**
     * Off by default. It is read through checkSupportTraffic by init and by every scene method, so
     * enableReport(true) must be called before init, or the service is never set up.
     */
    private var enableReport: Boolean = false
    private const val THRESHOLD_SCENE_DURATION = 2000L //场景持续时间阈值，2s，不满足的场景会被忽略
    private const val THRESHOLD_HISTORY_BUFFER = 50 //历史数据缓存阈值，超过则上报并清空
    /**
     * Open scenes keyed by name. Starting a scene whose name is already open replaces the earlier
     * entry and its start sample.
     */
    private val meetingSceneMap = ConcurrentHashMap<String, TrafficData>()
    private val meetingSceneHistory = CopyOnWriteArrayList<TrafficData>()
    /**
     * Because the executor has a single thread, the launched blocks that read and write the scene
     * collections never run in parallel with each other.
     */
    private val sceneDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun init(context: Context) {
        if (!checkSupportTraffic()) return
        TrafficHelper.initService(context)
    }

    /**
     * 开启流量监控
     */
    fun enableReport(enable: Boolean) {
        enableReport = enable
    }
    fun startScene(scene: String) {
        if (!checkSupportTraffic() || !TrafficHelper.initSuccess()) return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic scene, start=$scene", null, "unknown_file", "unknown_method", 0)
        GlobalScope.launch(sceneDispatcher) {
            val startTime = System.currentTimeMillis()
            // These are month-to-date totals, not per-scene counts. A scene's usage is end minus
            // start, so start 1000 and end 1500 gives 500.
            val mobile = TrafficHelper.getMobileTraffic(TrafficScene.getCurrentMonthStartTime(), startTime)
            val wifi = TrafficHelper.getWifiTraffic(TrafficScene.getCurrentMonthStartTime(), startTime)
            meetingSceneMap[scene] = TrafficData(
                scene, starTime = startTime, startMonthMobile = mobile,
                startMonthWifi = wifi
            )
        }
    }

    /**
     * 切换场景：结束旧场景并开始新场景
     * @param oldScene 旧场景
     * @param newScene 新场景
     */
    fun switchScene(oldScene: String, newScene: String) {
        if (!checkSupportTraffic() || !TrafficHelper.initSuccess()) return
        GlobalScope.launch(sceneDispatcher) {
            val now = System.currentTimeMillis()
            val endMobileMonthTraffic = TrafficHelper.getMobileTraffic(TrafficScene.getCurrentMonthStartTime(), now)
            val endWifiMonthTraffic = TrafficHelper.getWifiTraffic(TrafficScene.getCurrentMonthStartTime(), now)
            addSceneToHistory(oldScene, now, endMobileMonthTraffic, endWifiMonthTraffic)
            // Once more than 50 closed scenes are buffered, the "meeting" scene is also closed and
            // everything is reported. reportTraffic clears the map, so any other open scenes are
            // dropped, and "meeting" is reopened from the current totals.
            if (meetingSceneHistory.size > THRESHOLD_HISTORY_BUFFER) {
                addSceneToHistory("meeting", now, endMobileMonthTraffic, endWifiMonthTraffic)
                reportTraffic()
                meetingSceneMap["meeting"] = TrafficData(
                    "meeting", starTime = now,
                    startMonthMobile = endMobileMonthTraffic,
                    startMonthWifi = endWifiMonthTraffic
                )
            }
            // Only the Wi-Fi difference is logged for each buffered scene.
            meetingSceneHistory.forEach {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "traffic switch from=$oldScene to=$newScene, " +
                            "buffer=${it.sceneName} ,size=${it.endMonthWifi - it.startMonthWifi}",
                    null, "unknown_file", "unknown_method", 0
                )
            }
            // The new scene starts from the same sample that closed the old one, so no traffic
            // falls between the two scenes.
            meetingSceneMap[newScene] = TrafficData(
                newScene, starTime = now,
                startMonthMobile = endMobileMonthTraffic,
                startMonthWifi = endWifiMonthTraffic
            )
        }
    }

    /**
     * Does nothing if the scene is not open. A scene whose mobile and Wi-Fi differences are both
     * zero or below is removed from the map but not added to history.
     */
    private fun addSceneToHistory(
        sceneName: String,
        endTime: Long,
        endMobileMonthTraffic: Long,
        endWifiMonthTraffic: Long
    ) {
        val data = meetingSceneMap[sceneName]
        if (data != null) {
            data.endTime = endTime
            data.endMonthMobile = endMobileMonthTraffic
            data.endMonthWifi = endWifiMonthTraffic
            val trafficDiffMobile = data.endMonthMobile - data.startMonthMobile
            val trafficDiffWifi = data.endMonthWifi - data.startMonthWifi
            if (trafficDiffMobile > 0 || trafficDiffWifi > 0) {
                meetingSceneHistory.add(data)
            }
            meetingSceneMap.remove(sceneName)
        }
    }


    /**
     * 结束场景统计业务流量
     */
    fun endScene(scene: String) {
        // The time is taken before the checks and the dispatch, so the end time reflects when this
        // was called, not when the worker thread gets to it.
        val sceneEndTime = System.currentTimeMillis()
        if (!checkSupportTraffic() || !TrafficHelper.initSuccess()) return
        // Example: a start at 10000 ms and an end at 11500 ms gives 1500 ms, below 2000, so
        // nothing is reported. A scene missing from the map also fails, because its start defaults
        // to now.
        if (!checkSceneDuration(scene, sceneEndTime)) return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "traffic scene, end=$scene", null, "unknown_file", "unknown_method", 0)
        // Stats are read on the scene thread; all scenes still open get the same end time and
        // month-to-date totals, then everything is reported and both buffers are cleared.
        GlobalScope.launch(sceneDispatcher) {
            val endMobileMonthTraffic = TrafficHelper.getMobileTraffic(TrafficScene.getCurrentMonthStartTime(), sceneEndTime)
            val endWifiMonthTraffic = TrafficHelper.getWifiTraffic(TrafficScene.getCurrentMonthStartTime(), sceneEndTime)
            meetingSceneMap.values.forEach {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "traffic end all scene=${it.sceneName}",
                    null, "unknown_file", "unknown_method", 0
                )
                // 结束场景统一时间
                it.endTime = sceneEndTime
                it.endMonthWifi = endWifiMonthTraffic
                it.endMonthMobile = endMobileMonthTraffic
                // Unlike addSceneToHistory, every open scene is added here, including scenes with
                // zero traffic.
                meetingSceneHistory.add(it)
            }
            reportTraffic()
        }
    }

    /**
     * Both collections are cleared only after the reporter call returns.
     */
    private suspend fun reportTraffic() {
        TrafficReporter.handleReportMeeting(meetingSceneHistory)
        meetingSceneHistory.clear()
        meetingSceneMap.clear()
    }

    /**
     * 场景持续时间是否满足阈值
     */
    private fun checkSceneDuration(sceneName: String, sceneEndTime: Long): Boolean {
        val sceneStartTime = meetingSceneMap[sceneName]?.starTime ?: System.currentTimeMillis()
        val sceneDuration = sceneEndTime - sceneStartTime
        if (sceneDuration < THRESHOLD_SCENE_DURATION) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "traffic report ignore , duration less than $THRESHOLD_SCENE_DURATION ms , duration=${sceneDuration}ms",
                null, "unknown_file", "unknown_method", 0
            )
            return false
        }
        return true
    }


    /**
     * Build.VERSION_CODES.M is API level 23.
     */
    private fun checkSupportTraffic() = enableReport && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


    /**
     * Holds one scene's time span and its month-to-date traffic samples. The end fields stay zero
     * until the scene is closed by a switch or an end.
     */
    data class TrafficData(
        var sceneName: String = "",
        var starTime: Long = 0,
        var endTime: Long = 0,
        var startMonthMobile: Long = 0,
        var startMonthWifi: Long = 0,
        var endMonthMobile: Long = 0,
        var endMonthWifi: Long = 0
    )

}
