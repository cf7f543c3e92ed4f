/*
 * Wraps FileDownloader with one task per URL in mTaskMap. downLoad creates and starts a task whose
 * listener forwards events to the caller's OnDownLoadListener, and the entry is removed on
 * completion or error. Cancelling only pauses the task and keeps its entry, so the next downLoad
 * for that URL replaces it with a new task.
 */
package com.sysarix.kuasheng.biz.h5.download

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

object DownLoadManager {
    /**
     * Keyed by URL only, so two paths for the same URL share one entry.
     */
    private val mTaskMap: HashMap<String, BaseDownloadTask?> = HashMap()

    @JvmStatic
    fun downLoad(url: String, path: String, fileName: String, callback: OnDownLoadListener) {
        downLoad(url, "$path/$fileName", callback)
    }

    @JvmStatic
    fun downLoad(url: String, localAbsolutePath: String, callback: OnDownLoadListener) {
        var task = mTaskMap[url]
        if (task != null && !task.isRunning) {
            // A paused task (cancelDownLoad) is replaced: the new task resumes the same file and
            // reports to this call's callback.
            mTaskMap.remove(url)
            task = null
        }
        if (task == null) {
            task = FileDownloader.getImpl().create(url).setPath(localAbsolutePath)
                .setListener(object : FileDownloadSampleListener() {
                    override fun started(task: BaseDownloadTask) {
                        callback.onStart()
                    }

                    override fun progress(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        // Gives the fraction of bytes done, so 512 of 2048 gives 0.25. This is
                        // float division, so a totalBytes of 0 yields NaN or Infinity instead of
                        // throwing.
                        callback.onProgress(
                            soFarBytes.toFloat() / totalBytes,
                            totalBytes.toLong()
                        )
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        super.completed(task)
                        if (task != null) {
                            callback.onSuccess(File(task.getPath()))
                        } else {
                            callback.onSuccess(null)
                        }
                        // Removing the entry lets a later call for this URL start a fresh task.
                        mTaskMap.remove(url)
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        callback.onError(e)
                        mTaskMap.remove(url)
                    }
                })
            task.start()
            mTaskMap[url] = task
        } else {
            if (task.reuse()) {
                task.start()
            }
        }
    }

    fun cancelDownLoad(url: String) {
        val task = mTaskMap[url]
        task?.pause()
    }

    fun cancelAllDownload() {
        for ((key, value) in mTaskMap) {
            value?.pause()
        }
    }

    fun isDownloadCompleted(url: String, path: String): Boolean {
        return FileDownloader.getImpl().getStatus(url, path).toInt() == -3
    }
}
