/*
 * Starts downloads through FileDownloader and passes their start, progress, completion and error
 * events to an update-library DownloadCallback. Started tasks are kept in mTaskMap by url, so
 * cancelDownLoad can pause the task for that url. Both cancel methods then clear the task data
 * FileDownloader keeps for every download. isDownloadCompleted asks FileDownloader for the stored
 * status of a url and path.
 */
package com.sysarix.kuasheng.biz.update.config

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

object DownLoadManager {
    /**
     * Tasks started by downLoad, keyed by url, so they can be paused on cancel.
     */
    private val mTaskMap = HashMap<String,BaseDownloadTask>()
    fun downLoad(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback){
        val task = FileDownloader.getImpl().create(url)
            .setPath(path + "/" + fileName)
            .setListener(object : FileDownloadSampleListener(){
                override fun started(task: BaseDownloadTask?) {
                    callback.onStart()
                }
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // This gives the fraction of bytes received, for example 512 of 2048 gives
                    // 0.25. With totalBytes 0, float division gives NaN or infinity rather than
                    // throwing.
                    callback.onProgress((soFarBytes.toFloat() / totalBytes), totalBytes.toLong())
                }
                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    if (null != task)
                        callback.onSuccess(File(task.path))
                    else
                        callback.onSuccess(null)
                }
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    callback.onError(e)
                }
            })
        task?.start()
        // A second download of the same url overwrites this entry. Entries are removed only by
        // cancelDownLoad, not when a download completes.
        if (task != null) mTaskMap[url] = task
    }
    fun cancelDownLoad(url: String){
        mTaskMap.remove(url)?.pause()
        // This also clears the task data of every download in FileDownloader, not
        // just this one.
        FileDownloader.getImpl().clearAllTaskData()
    }
    fun cancelAllDownload(){
        FileDownloader.getImpl().clearAllTaskData()
    }
    fun isDownloadCompleted(url: String, path: String): Boolean {
        val status = FileDownloader.getImpl().getStatus(url, path)
        return status == FileDownloadStatus.completed
    }
}
