/*
 * Downloads an offline web-app zip for an app id and version, unzips it, and reports each stage to
 * an optional Observer. loadStart reports status 2 with the local path if the load file already
 * exists; otherwise startTask validates the URL and enqueues an okdownload task. taskMap, keyed by
 * taskKey, holds each task from enqueue until it ends, which blocks duplicate downloads of the
 * same version. The listener sends status 1 with progress and status 3 on failure; on completion
 * it unzips on KyExecutor, sends status 2 and records the version through IH5Service.
 */
package com.sysarix.kuasheng.biz.h5.manager

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.biz.h5.model.DownloadStatusModel
import com.sysarix.kuasheng.biz.h5.utils.WorkAppPathUtil
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DecompressionUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend

import java.io.File
import java.util.Collections

/**
 * 文件下载管理类
 */
object WorkAppDownloadManager {

    const val TAG = "WorkAppDownloadManager"

    /**
     * Synchronized because it is touched from the caller's thread, the download callback thread
     * and the KyExecutor thread; an entry stays until taskEnd fails or the unzip block's finally
     * runs.
     */
    private var taskMap: MutableMap<String, DownloadTask> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Only the existence of the load file is checked, so an existing file skips both the download
     * and insertDownloadVersionDB.
     */
    fun loadStart(appId: Int?, versionNumber: String? = null, packageUrl: String? = null, downloadStatus: Observer<DownloadStatusModel>? = null) {
        val filePath = getLoadFilePath(appId, versionNumber)
        val file = File(filePath)
        if (file.exists()) {
            KyLog.i(TAG, "文件已下载 path:$filePath", true)
            var downloadStatusModel = DownloadStatusModel(2)
            downloadStatusModel.localPath = filePath
            downloadStatus?.onChanged(downloadStatusModel)
        } else {
            startTask(appId, versionNumber, packageUrl, downloadStatus)
        }
    }

    private fun startTask(appId: Int?, versionNumber: String? = null, packageUrl: String? = null, downloadStatus: Observer<DownloadStatusModel>? = null) {
        // An empty URL, or one containing Chinese characters, fails at once with status 3 and
        // registers no task.
        if (TextUtils.isEmpty(packageUrl) || StringUtils.isContainChinese(packageUrl)) {
            KyLog.e(TAG, "startTask packageUrl isEmpty or isContainChinese", true)
            downloadStatus?.onChanged(DownloadStatusModel(3))
            return
        }
        val versionFolderPath = getVersionFolderPath(appId, versionNumber)
        // A duplicate request returns without any callback, so the second caller's observer hears
        // nothing from this call.
        if (taskMap[taskKey(appId, versionNumber)] != null) {
            KyLog.e(TAG, "下载任务还存在 appId:$appId,versionNumber:$versionNumber, 保存路径:$versionFolderPath, 下载地址:$packageUrl", true)
            return
        }
        // One connection, progress callbacks at most every 16 ms, and
        // setPassIfAlreadyCompleted(false) makes okdownload fetch again rather than skip a
        // completed file; the name webApp.zip must match the one passed to decompression.
        val task = packageUrl?.let {
            DownloadTask.Builder(it, File(versionFolderPath))
                .setFilename("webApp.zip")
                .setConnectionCount(1).setMinIntervalMillisCallbackProcess(16).setPassIfAlreadyCompleted(false).build()
        }
        // task is null only when packageUrl is null, which the check above already rejects.
        task?.let { taskMap[taskKey(appId, versionNumber)] = it }
        KyLog.i(TAG, "开始下载轻应用离线包 appId:$appId,versionNumber:$versionNumber, 保存路径:$versionFolderPath, 下载地址:$packageUrl", true)
        task?.enqueue(object : DownloadListener4WithSpeed() {

            // Filled by infoReady before any progress callback, so percent can be computed from
            // it.
            private var totalLength: Long = 0
            private var readableTotalLength: String? = null

            override fun taskStart(task: DownloadTask) {
                KyLog.i(TAG, "【1、taskStart】task.parentFile:${task.parentFile}, task.filename:${task.filename}, task:${task.url}", true)
            }

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                totalLength = info.totalLength
                readableTotalLength = Util.humanReadableBytes(totalLength, true)
                KyLog.i(TAG, "【2、infoReady】当前进度" + (info.totalOffset.toFloat() / totalLength * 100) + "%，$info", true)
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
                KyLog.i(TAG, "【3、connectStart】$blockIndex", true)
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {
                KyLog.i(TAG, "【4、connectEnd】$blockIndex，$responseCode", true)

            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
                KyLog.i(TAG, "【5、progressBlock】 blockIndex:$blockIndex,currentBlockOffset:$currentBlockOffset", true)
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val readableOffset = Util.humanReadableBytes(currentOffset, true)
                val progressStatus = "$readableOffset/$readableTotalLength"
                val speed = taskSpeed.speed()
                // For example, currentOffset 512000 of totalLength 2048000 gives 0.25 × 100 = 25.
                val percent = (currentOffset.toFloat() / totalLength * 100).toInt()
                KyLog.i(TAG, "【6、progress】$currentOffset[$progressStatus]，速度：$speed，进度：${percent}%", percent >= 100)
                var downloadStatusModel = DownloadStatusModel(1)
                downloadStatusModel.percent = percent
                downloadStatusModel.speed = speed
                downloadStatus?.onChanged(downloadStatusModel)
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
                KyLog.i(TAG, "【7、blockEnd】$blockIndex", true)
            }

            // Any cause other than COMPLETED, such as an error or a cancel, frees the key so a
            // later loadStart can retry.
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: java.lang.Exception?, taskSpeed: SpeedCalculator) {
                KyLog.i(TAG, "【8、taskEnd】${cause.name}：${realCause?.message ?: "无异常"}", true)
                if (cause != EndCause.COMPLETED) {
                    taskMap.remove(taskKey(appId, versionNumber))
                    downloadStatus?.onChanged(DownloadStatusModel(3))
                } else {
                    // Unzip the downloaded package off the callback thread
                    KyExecutor.execute {
                        // If the DB insert throws after status 2 was sent, the catch still sends
                        // status 3, so an observer can get both.
                        try {
                            // Extracts webApp.zip inside the version folder, producing the file
                            // that getLoadFilePath points to and that loadStart checks next time.
                            DecompressionUtils.decompression(getVersionFolderPath(appId, versionNumber), "webApp.zip")
                            var downloadStatusModel = DownloadStatusModel(2)
                            downloadStatusModel.localPath = getLoadFilePath(appId, versionNumber)
                            downloadStatus?.onChanged(downloadStatusModel)
                            insertDownloadVersionDB(appId, versionNumber)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            downloadStatus?.onChanged(DownloadStatusModel(3))
                            KyLog.e(TAG, "startTask taskEnd Exception e:${e}", true)
                        } finally {
                            // Runs after success or failure of the unzip, so the key is never left
                            // behind on the completed path.
                            taskMap.remove(taskKey(appId, versionNumber))
                        }
                    }
                }
            }

        })
    }

    /**
     * Does nothing when IWorkService is not available from PluginService.
     */
    fun updateNewVersionNumber(menuCode: String?, versionNumber: String?) {
        var workService = PluginService.getService(IWorkService::class.java)
        workService?.updateNewVersionNumber(menuCode, versionNumber)
    }

    /**
     * Records the version with newDownloadVersion = 1; silently skipped when IH5Service is not
     * available.
     */
    fun insertDownloadVersionDB(appId: Int?, versionNumber: String?) {
        var workService = PluginService.getService(IH5Service::class.java)
        workService?.insertVersionDB(appId, versionNumber, newDownloadVersion = 1)
    }

    private fun getVersionFolderPath(appId: Int?, versionNumber: String? = null): String {
        return WorkAppPathUtil.getVersionFolderPath(appId, versionNumber)
    }

    /**
     * Derived from the version folder, so the same appId and version always map to the same file
     * checked in loadStart.
     */
    private fun getLoadFilePath(appId: Int?, versionNumber: String? = null): String {
        val versionFolderPath = getVersionFolderPath(appId, versionNumber)
        return WorkAppPathUtil.getLoadFilePath(versionFolderPath)
    }

    /**
     * For example, appId 7 and version "1.2" give "7&1.2"; nulls render as "null", so a null appId
     * with null version gives "null&null".
     */
    private fun taskKey(appId: Int?, versionNumber: String? = null): String {
        return "$appId&$versionNumber"
    }

}
