/*
 * Downloads files with OkDownload, keeping one DownloadTask per key in a map and reporting
 * progress to registered observers as JSON strings. startTask splits a path into directory and
 * name if needed, then creates or reuses a task that writes to the name plus the temp suffix, and
 * enqueues it unless it is already running or pending. The listener sends a FileDownloadInfo with
 * type 1 on each progress tick and, at the end, type 3 (completed), 2 (canceled) or -1 (any other
 * cause), renaming the finished file, then removes the task. The query methods read status and
 * offsets only while the task is still in the map.
 */
package com.sysarix.kuasheng.biz.filepreview.manager

import android.webkit.URLUtil
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.biz.filepreview.model.FileDownloadInfo
import com.sysarix.kuasheng.biz.filepreview.util.FileUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

object FileDownloadManager {
    const val TAG: String = "FileDownloadManager"

    // 文件下载临时文件结尾
    const val TEMP_REX: String = ".temp"

    /**
     * Keyed by the real key (caller key, or the URL when the key is null); entries are added in
     * startTask and removed by removeTask, which taskEnd calls.
     */
    private val downloadTaskMap: MutableMap<String, DownloadTask> = LinkedHashMap()
    /**
     * Each progress and end callback sends one JSON FileDownloadInfo string to every observer in
     * this list.
     */
    val fileDownloadObservers: MutableList<Observer<String>> = ArrayList()


    // 开始下载任务
    fun startTask(key: String?, url: String?, path: String?) {
        // A null path logs an error and starts nothing.
        if (path != null) {
            startTask(
                key,
                url,
                FileUtils.getDirName(path),
                FileUtils.getFileName(path)
            )
        } else {
            KyLog.e(TAG, "startTask path isEmpty!", true)
        }
    }

    // 开始下载任务
    fun startTask(key: String?, url: String?, parentPath: String, fileName: String) {
        val print = true
        if (url != null) {
            // Only http and https URLs pass URLUtil.isNetworkUrl; anything else is logged and
            // dropped.
            if (!URLUtil.isNetworkUrl(url)) {
                KyLog.i("下载地址异常：${url}")
                return
            }
            KyLog.i(TAG, "startTask key:${key}, url:${url}", print)
            // With a null key, two calls for the same URL share one task, and observers receive
            // the URL as the key.
            val realKey = key ?: url
            var task = getTask(realKey)
            if (task == null) {
                KyLog.i(TAG, "startTask create task realKey:${realKey}", print)
                // One connection gives one block; progress callbacks come at most every 16 ms;
                // passIfAlreadyCompleted false makes an already completed file download again
                // instead of being skipped.
                task = DownloadTask.Builder(url, File(parentPath))
                    .setFilename("${fileName}${TEMP_REX}")
                    .setConnectionCount(1)
                    .setMinIntervalMillisCallbackProcess(16)
                    .setPassIfAlreadyCompleted(false)
                    .build()
                // Stored before enqueueing so getTaskStatus and the offset getters can see the
                // task at once.
                downloadTaskMap[realKey] = task
            }
            val taskStatus = getTaskStatus(realKey)
            // Status 1 means running. Enqueuing a running or pending task again is refused, so a
            // repeated start is ignored.
            if (taskStatus == 1 || StatusUtil.getStatus(task) == StatusUtil.Status.PENDING) {
                KyLog.e(TAG, "startTask key:${realKey} isRunning", print)
                return
            }

            enqueueTask(realKey, task)
        } else {
            KyLog.e(TAG, "startTask url isEmpty!", print)
        }
    }

    /**
     * The key passed here is the one reported to observers and removed in taskEnd; a null task
     * does nothing.
     */
    fun enqueueTask(key: String, task: DownloadTask?) {
        task?.enqueue(object : DownloadListener4WithSpeed() {
            // Listener fields set in infoReady and read in every later progress call of this one
            // download.
            private var readableTotalLength: String? = null
            private var totalLength = 0L

            // 开始下载
            override fun taskStart(task: DownloadTask) {
                KyLog.i(
                    TAG,
                    "【1、taskStart】task.parentFile:${task.parentFile}, task.filename:${task.filename}, task:${task.url}",
                    true
                )
            }

            // 获取数据
            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                // progress divides by this value. Example: a totalOffset of 512 with a totalLength
                // of 2048 logs 25.0%.
                totalLength = info.totalLength
                readableTotalLength = Util.humanReadableBytes(totalLength, true)
                KyLog.i(
                    TAG,
                    "【2、infoReady】当前进度${info.totalOffset.toFloat() / totalLength * 100}%，$info",
                    true
                )
            }

            // 开始连接
            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.i(TAG, "【3、connectStart】$blockIndex", true)
            }

            // 结束连接
            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.i(TAG, "【4、connectEnd】$blockIndex，$responseCode", true)
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
                KyLog.i(
                    TAG,
                    "【5、progressBlock】 blockIndex:${blockIndex},currentBlockOffset:${currentBlockOffset}",
                    true
                )
            }

            // 进度实时回调
            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val totalOffset = currentOffset
                // Example: currentOffset 1536 of 2048 gives 0.75, so progressPercent is 75.
                val fetchProgress = totalOffset.toFloat() / totalLength
                val readableOffset = Util.humanReadableBytes(totalOffset, true)
                val readableProgress = "${readableOffset}/${readableTotalLength}"
                val speed = taskSpeed.speed()
                // toInt truncates, so 99.9% reports 99; accomplish only decides the log flag, not
                // the observer type.
                val progressPercent = (fetchProgress * 100).toInt()
                val accomplish = progressPercent >= 100
                KyLog.i(
                    TAG, "【6、progress】${totalOffset}[${readableProgress}]，速度：$speed，进度：${progressPercent}%",
                    accomplish
                )

                // Progress updates always carry type 1 with the current offset and the length from
                // infoReady.
                for (item: Observer<String> in fileDownloadObservers) {
                    item.onChanged(
                        CommonHelper.toJson(
                            FileDownloadInfo(
                                key,
                                1,
                                totalOffset,
                                totalLength
                            )
                        )
                    )
                }
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
                KyLog.i(TAG, "【7、blockEnd】$blockIndex", true)
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                // task.info may be null if the task ended before infoReady ran; offset and length
                // then fall back to 0.
                val breakpointInfo = task.info
                val totalOffset = breakpointInfo?.totalOffset ?: 0L
                val totalLength = breakpointInfo?.totalLength ?: 0L
                // Stays 3 only for COMPLETED; the other branches overwrite it.
                var loadType = 3
                when (cause) {
                    EndCause.COMPLETED -> {
                        KyLog.i(TAG, "【8、taskEnd】${cause.name}, path:${task.file?.absolutePath}", true)
                        // Renames the finished file by removing the temp suffix from its path.
                        task.file?.absolutePath?.let {
                            FileUtils.removeTempRex(it, TEMP_REX)
                        }
                    }

                    EndCause.CANCELED -> {
                        KyLog.i(TAG, "【8、taskEnd】${cause.name}已下载:$totalOffset, 总大小:$totalLength", true)
                        loadType = 2
                    }

                    else -> {
                        KyLog.i(TAG, "【8、taskEnd】${cause.name}已下载:$totalOffset, 总大小:$totalLength", true)
                        // Every other cause, such as ERROR or SAME_TASK_BUSY, is reported as -1.
                        loadType = -1
                    }
                }
                for (item: Observer<String> in fileDownloadObservers) {
                    item.onChanged(
                        CommonHelper.toJson(
                            FileDownloadInfo(
                                key,
                                loadType,
                                totalOffset,
                                totalLength
                            )
                        )
                    )
                }
                // Runs after observers are notified, so any later query for this key returns 0 and
                // a new startTask builds a fresh task.
                removeTask(key)
            }
        })
    }

    // 取消任务
    fun cancelTask(key: String?) {
        KyLog.i(
            TAG,
            "cancelTask key:${key}",
            true
        )
        if (downloadTaskMap.containsKey(key)) {
            val task = downloadTaskMap[key]
            task?.cancel()
        }
    }

    // 取消并移除任务
    fun removeTask(key: String) {
        KyLog.i(
            TAG,
            "removeTask key:${key}",
            true
        )
        if (downloadTaskMap.containsKey(key)) {
            val task = downloadTaskMap[key]
            task?.cancel()
            downloadTaskMap.remove(key)
        }
    }

    fun getTask(key: String?): DownloadTask? {
        // A null or empty key, or one with no task, gives null.
        if (StringUtils.isNullOrEmpty(key) || !downloadTaskMap.containsKey(key)) {
            return null
        }
        return downloadTaskMap[key]
    }

    // 获取任务状态
    fun getTaskStatus(key: String?): Int {
        var taskStatus = 0

        val task = getTask(key)
        if (task != null) {
            val status: StatusUtil.Status? = StatusUtil.getStatus(task)
            when (status) {
                StatusUtil.Status.RUNNING -> {
                    taskStatus = 1
                }

                StatusUtil.Status.COMPLETED -> {
                    taskStatus = 3
                }

                else -> {}
            }
        }
        return taskStatus
    }

    // 获取已下载
    fun getTaskTotalOffset(key: String?): Long {
        var totalOffset: Long = 0

        val task = getTask(key)
        if (task != null) {
            // The breakpoint info is null before infoReady, so offset and length read as 0 until
            // the server response arrives.
            val breakpointInfo = task.info
            if (breakpointInfo != null) {
                totalOffset = breakpointInfo.totalOffset
            }
        }
        return totalOffset
    }

    // 获取总大小
    fun getTaskTotalLength(key: String?): Long {
        var totalLength: Long = 0

        val task = getTask(key)
        if (task != null) {
            val breakpointInfo = task.info
            if (breakpointInfo != null) {
                totalLength = breakpointInfo.totalLength
            }
        }
        return totalLength
    }

    //是否存在下载临时文件
    public fun hasTempFile(path: String?): Boolean {
        // Looks for path plus the suffix, the same name startTask gives the file when it splits
        // this path.
        val tempFile: File = File(path + TEMP_REX)
        return tempFile.exists()
    }

    fun addFileDownloadObserver(observer: Observer<String>) {
        KyLog.i(TAG, "addFileDownloadObserver in")
        // Duplicates are ignored, so one observer is never notified twice for the same event; the
        // add result is logged.
        if (!fileDownloadObservers.contains(observer)) {
            KyLog.i(
                TAG, "addFileDownloadObserver addSuccess:${
                    fileDownloadObservers.add(
                        observer
                    )
                }"
            )
        }
    }

    fun removeFileDownloadObserver(observer: Observer<String>) {
        // Removing an observer that is not registered logs false and changes nothing.
        KyLog.i(
            TAG, "removeFileDownloadObserver removeSuccess:${
                fileDownloadObservers.remove(
                    observer
                )
            }"
        )
    }

    fun removeFileDownloadObservers() {
        // Running downloads go on, but none of their progress or end events reach anyone until an
        // observer is added again.
        fileDownloadObservers.clear()
    }
}
