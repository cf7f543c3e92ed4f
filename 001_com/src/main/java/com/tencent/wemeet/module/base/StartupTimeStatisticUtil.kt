/*
 * Measures how long the app takes to start, from the moment recordStartBeginTime is called until
 * the first scene is marked, and reports it once to Statistics. recordStartBeginTime sets the base
 * time, adds the first stage entry and reads the process start time in the background.
 * putStageTimeToMap adds named offsets and more stage entries. uploadStartupTime fixes the end
 * scene through putSceneTime, then reportStartupData checks the total, numbers the stages and
 * sends them along with library load times. All of this state lives in the singleton, and
 * haseReported blocks any further recording or reporting once it is set.
 */
package com.tencent.wemeet.module.base

import android.os.Process
import android.os.SystemClock
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.libraryloader.ReLinkerLibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StartupTimeStatisticUtil {

    enum class StartSceneType {
        SCENE_PERMISSION_DIALOG,
        SCENE_GUEST_GD_ACTIVITY_FCS_CHGE,
        SCENE_SPLASH_ACTIVITY_FCS_CHGE,
        SCENE_HOME_ACTIVITY_FCS_CHGE,
        SCENE_NEW_USER_GUIDE_FCS_CHGE
    }

    /**
     * The start timestamp comes from System.currentTimeMillis, while the scene and stage offsets
     * use SystemClock.elapsedRealtime, so the two kinds of time must not be mixed.
     */
    class StartupStageInfo(var stageStartTimeStamp: Long) : Comparable<Long> {
        var sceneTypeBelong: StartSceneType? = null
        var stageCostTime: Long = 0
        var currentStage: Int = 0
        var totalStage: Int = 0

        /**
         * Compares this entry's start timestamp with a raw millisecond value by the sign of their
         * difference; for example, 500 against 300 gives 1.
         */
        override fun compareTo(other: Long): Int {
            return if (stageStartTimeStamp - other > 0) {
                1
            } else if (stageStartTimeStamp - other < 0) {
                -1
            } else {
                0
            }
        }

        override fun toString(): String {
            return "StartupStageInfo(stageStartTimeStamp=$stageStartTimeStamp, sceneTypeBelong=$sceneTypeBelong, " +
                    "stageCostTime=$stageCostTime, currentStage=$currentStage, totalStage=$totalStage)"
        }
    }

    const val TAG = "StartupTimeStatistic"
    private const val STARTUP_TIME_EVENT_VALUE = "android_meeting_start_cost_scene_data"
    private const val STARTUP_LIBRARY_LOAD_EVENT_VALUE = "android_meeting_library_load_data"
    /** 启动类型 */
    const val KEY_START_TYPE = "android_start_type"
    /** 场景类型 */
    const val KEY_START_SCENE_TYPE = "android_start_scene_type"
    /** 场景耗时 */
    const val KEY_START_SCENE_COST = "android_start_scene_cost"

    /** 刚进 Attach() 时时间戳 **/
    private var attachBaseContextTime: Long? = null

    /** 标记当前场景 **/
    private var currentScene: StartSceneType? = null
        get private set

    /**
     * Set together with currentScene by the first successful putSceneTime; it is the end point of
     * the total startup time.
     */
    private var sceneEndTime: Long? = null
        get private set

    /**
     * Maps a stage name to its milliseconds since the base time, as a string; a repeated name
     * overwrites the earlier value.
     */
    private val stageCostTimeMap = mutableMapOf<String, String>()

    private val startupStageList = mutableListOf<StartupStageInfo>()
    private var haseReported = false

    internal var processCreateTime: Long? = null
        get private set

    /**
     * 把阶段信息插入列表统一处理
     */
    private fun recordStageInfo(startupStageInfo: StartupStageInfo) {
        startupStageList.add(startupStageInfo)
    }

    /** 开始加载 Loading View **/
    const val KEY_START_INFLATE_LOADING = "start_inflate_loading_view"

    /** 刚进 GuestGuideActivity 时时间戳 **/
    const val KEY_GOT_TO_GUIDE = "go_to_guest_guide_act"

    /** 刚进 SplashActivity 时时间戳 **/
    const val KEY_GO_TO_SPLASH = "go_to_splash_act"

    /** 刚进 NewUserGuideActivity 时时间戳 **/
    const val KEY_GO_TO_NEW_USER_GUIDE = "go_to_new_user_guide_act"

    /** 刚进 HomeActivity 时时间戳 **/
    const val KEY_GO_TO_HOME = "go_to_home_act"

    /** 进程创建到 App attach 耗时 */
    const val KEY_PROCESS_CREATE = "process_create_to_app_attach"

    /**
     * The reported codes do not follow enum order; for example, SCENE_PERMISSION_DIALOG is
     * declared first but reports 5.
     */
    private fun getSceneTypeInt(sceneType: StartSceneType): Int {
        return when (sceneType) {
            StartSceneType.SCENE_GUEST_GD_ACTIVITY_FCS_CHGE -> 1
            StartSceneType.SCENE_HOME_ACTIVITY_FCS_CHGE -> 2
            StartSceneType.SCENE_NEW_USER_GUIDE_FCS_CHGE -> 3
            StartSceneType.SCENE_SPLASH_ACTIVITY_FCS_CHGE -> 4
            StartSceneType.SCENE_PERMISSION_DIALOG -> 5
        }
    }

    fun putStageTimeToMap(stage: String, timeCost: Long = SystemClock.elapsedRealtime()) {
        if (haseReported) {
            return
        }

        // The offset is stored only after recordStartBeginTime has run, but a stage entry is added
        // either way; for example, a base of 1000 and a timeCost of 1350 store "350".
        attachBaseContextTime?.let {
            stageCostTimeMap[stage] = (timeCost - it).toString()
        }
        recordStageInfo(StartupStageInfo(System.currentTimeMillis()))
    }

    private fun handleStageCostList(sceneType: StartSceneType) {
        var current = 0
        // Sorts a copy, but the entries are the same objects, so the labels written here change
        // the entries in startupStageList. Each cost goes to the entry at index-1 of the unsorted
        // list, so that list's last entry keeps a cost of 0. For example, timestamps 100, 250 and
        // 400 added in order give costs 150, 150 and 0, stages 1 to 3, and a total of 3.
        startupStageList.toList().sortedBy {
            it.stageStartTimeStamp
        }.forEachIndexed { index: Int, stageInfo: StartupStageInfo ->
            current = index + 1
            stageInfo.sceneTypeBelong = sceneType
            stageInfo.currentStage = current
            stageInfo.totalStage = startupStageList.size

            if (current - 1 >= 1) {
                startupStageList[(current - 1) - 1].stageCostTime =
                    (stageInfo.stageStartTimeStamp - startupStageList[(current - 1) - 1].stageStartTimeStamp)
            }
        }
    }

    /**
     * 记录启动起始时间
     */
    fun recordStartBeginTime(startTime: Long = SystemClock.elapsedRealtime()) {
        attachBaseContextTime = startTime
        recordStageInfo(StartupStageInfo(System.currentTimeMillis()))

        // Runs off the calling thread; if it has not finished by report time, processCreateTime is
        // still null and the process-create key is left out of the report. Any failure here is
        // only printed.
        GlobalScope.launch {
            try {
                processCreateTime = getProcessCreateTime()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "processCreateTime: $processCreateTime", null,
                    "unknown_file", "unknown_method", 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 记录某个页面的启动数据
     */
    fun uploadStartupTime(sceneType: StartSceneType, time: Long = SystemClock.elapsedRealtime()) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "uploadStartupTime, scene type:$sceneType", null,
            "unknown_file", "unknown_method", 0)
        if (haseReported) {
            return
        }

        // Only the first scene is ever accepted; a second call with any scene returns here without
        // reporting.
        if (!putSceneTime(sceneType, time)) {
            return
        }
        recordStageInfo(StartupStageInfo(System.currentTimeMillis()))
        reportStartupData(sceneType)
        // Set even when reportStartupData drops the data for an abnormal total, so there is no
        // second try.
        haseReported = true
    }

    /** 注意：调用此方法的情形要谨慎！！！
     *  若尚未上报，则按当前场景上报耗时
     */
    fun uploadStartupTime() {
        if (haseReported) {
            return
        }
        currentScene?.let {
            reportStartupData(it)
            haseReported = true
        }
    }

    /**
     * 刚进该页面时，记录时间戳
     */
    fun putSceneTime(sceneType: StartSceneType, time: Long = SystemClock.elapsedRealtime()): Boolean {
        // currentScene and sceneEndTime are always set together, so once either is set every later
        // call returns false.
        if (currentScene != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${currentScene?.name} startup time already exist", null,
                "unknown_file", "unknown_method", 0)
            return false
        }
        return if (sceneEndTime == null) {
            currentScene = sceneType
            sceneEndTime = time
            true
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${sceneType.name} sceneEndTime already exist", null,
                "unknown_file", "unknown_method", 0)
            false
        }
    }

    private fun calculateStartupTime(endSceneType: StartSceneType): Long {
        val beginTime = attachBaseContextTime
        val endTime = sceneEndTime
        // Returns -1 when the base time or the end time is missing, which reportStartupData then
        // rejects; for example, a base of 1000 and an end of 3500 give 2500.
        if (beginTime != null && endTime != null) {
            val totalTime = endTime - beginTime
            printStartupTime(endSceneType, totalTime)
            return totalTime
        }
        return -1L
    }

    private fun reportStartupData(endSceneType: StartSceneType) {
        val totalTime = calculateStartupTime(endSceneType)
        // Only totals from 0 to 60000 ms are sent, which also filters out the -1 returned when a
        // time is missing.
        if (totalTime < 0 || totalTime > 60 * 1000) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "Startup time is abnormal, upload cancel!", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        handleStageCostList(endSceneType)

        val startType = "0"
        val map = mutableMapOf(
            KEY_START_SCENE_TYPE to getSceneTypeInt(endSceneType).toString(),
            KEY_START_SCENE_COST to totalTime.toString(),
            KEY_START_TYPE to startType
        )
        processCreateTime?.let {
            // The !! cannot fail here, because a total that passed the range check needs
            // attachBaseContextTime to be set. Both values count from boot, so the difference is
            // the time from process creation to attach.
            val processCreateToAppAttach = attachBaseContextTime!! - it
            map[KEY_PROCESS_CREATE] = processCreateToAppAttach.toString()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "process create to app attach: $processCreateToAppAttach",
                null, "unknown_file", "unknown_method", 0)
        }
        // This checks currentScene, not endSceneType. The permission-dialog scene sends no stage
        // data.
        if (currentScene != StartSceneType.SCENE_PERMISSION_DIALOG) {
            map.putAll(stageCostTimeMap)
            val costTimesMap = mutableMapOf<String, String>()
            val startTimesStampMap = mutableMapOf<String, String>()
            startupStageList.forEach {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "startupStageList foreach: $it", null,
                    "unknown_file", "unknown_method", 0)
                // Keys carry the stage count and position; for example, stage 2 of 3 gives
                // "start_stage_cost_3_2".
                costTimesMap["start_stage_cost_${it.totalStage}_${it.currentStage}"] = it.stageCostTime.toString()
                startTimesStampMap["start_stage_begin_${it.totalStage}_${it.currentStage}"] =
                    it.stageStartTimeStamp.toString()
            }
            map.putAll(costTimesMap)
            map.putAll(startTimesStampMap)
        }
        Statistics.stat(STARTUP_TIME_EVENT_VALUE, map)
        reportLibraryLoadTime()
    }

    private fun reportLibraryLoadTime() {
        val map = ReLinkerLibraryLoader.getLibraryLoadTimeMap()
        Statistics.stat(STARTUP_LIBRARY_LOAD_EVENT_VALUE, map)
        var t = 20
        run breaking@{
            // Every value must parse as a Long, or this throws. toMap keeps the sorted order, and
            // return@breaking leaves the run block after the 20 slowest libraries have been
            // logged.
            map.toList().sortedByDescending {
                it.second.toLong()
            }.toMap()
                .forEach {
                    if (t-- > 0) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "library: ${it.key} load cost: ${it.value} ms",
                            null, "unknown_file", "unknown_method", 0)
                    } else {
                        return@breaking
                    }
                }
        }
    }

    /**
     * 读取进程启动时间（/proc/<pid>/stat 中的 starttime 字段），换算为毫秒
     */
    internal suspend fun getProcessCreateTime(): Long {
        return withContext(Dispatchers.IO) {
            val pid = Process.myPid()
            val fileName = "/proc/" + pid + "/stat"
            val reader = BufferedReader(FileReader(fileName))
            val line = reader.use { it.readLine() }
            // Cuts at the last ") " so that a process name holding spaces or parentheses cannot
            // shift the fields. Index 0 is ")" and index k is stat field k+2, so index 20 is field
            // 22, the start time in clock ticks since boot.
            val status = line.substring(line.lastIndexOf(") "))
            val split = status.split(" ".toRegex())
            val startTime = split[20].toLong()
            var ticks: Int
            try {
                // Only ClassNotFoundException falls back to the libcore constants class; any other
                // reflection failure, or a failure in the fallback, goes up to the caller's catch.
                val clazz: Class<*> = Class.forName("android.system.OsConstants")
                val classTicksFiledId = clazz.getField("_SC_CLK_TCK")
                ticks = classTicksFiledId.getInt(null)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                LoggerHolder.log(3, LogTag.DEFAULT.name, "ClassNotFoundException: $e", null,
                    "unknown_file", "unknown_method", 0)
                val clazz: Class<*> = Class.forName("libcore.io.OsConstants")
                val classTicksFiledId = clazz.getField("_SC_CLK_TCK")
                ticks = classTicksFiledId.getInt(null)
            }
            val unistdClass = Class.forName("libcore.io.Libcore")
            val unistd = unistdClass.getField("os")[null]
            val method = unistd.javaClass.getMethod("sysconf", Int::class.javaPrimitiveType)
            // Converts ticks to milliseconds using the ticks-per-second value; for example, 123456
            // ticks at 100 per second give 1234560 ms.
            val clockTicks = method.invoke(unistd, ticks) as Long
            startTime * 1000 / clockTicks
        }
    }

    private fun printStartupTime(endSceneType: StartSceneType, totalTime: Long) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "${endSceneType.name} startup cost time: $totalTime ms.",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}
