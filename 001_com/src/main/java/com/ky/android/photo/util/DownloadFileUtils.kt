/*
 * Downloads the image or video of an ImageModel with OkDownload after asking for storage write
 * permission, then either saves the file to the album or hands its path to a caller. downloadFile
 * shows the loading indicator and branches on model.type. Each branch asks for permission, checks
 * that the URL is a network URL, and enqueues a task that writes to a freshly named file under
 * FileUtils.getParentFile or a given directory. When the task ends, its handler dismisses loading
 * on whichever BaseActivity is then on top and clears the task tag. If no callback was passed, the
 * handler saves the file to the album; otherwise the callback receives the absolute path on
 * completion, or null for any other end cause.
 */
package com.ky.android.photo.util

import android.Manifest
import com.ky.android.photo.bean.ImageModel
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.permission.PermissionPageManagement
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.tencent.smtt.sdk.URLUtil
import java.io.File
import java.util.UUID

object DownloadFileUtils {

    /**
     * Log tag for every KyLog.et call in this object.
     */
    private const val TAG = "DownloadFile"

    /**
     * 下载文件
     */
    fun downloadFile(model: ImageModel?, callback: DownloadFileCallback? = null) {
        // The loading indicator is shown only when the top activity is a BaseActivity; the
        // download's end hides it again.
        val context = ActivityManager.getInstance()
                .getTopActivity()
        if (context is BaseActivity) {
            context.showLoading()
        }
        // Type 0 goes to the image path with the default directory, and type 1 goes to the video
        // path. A null model or any other type starts no download.
        if (model != null && model.type == 0) {
            downloadImage(model, null, callback)
        } else if (model != null && model.type == 1) {
            downloadVideo(model, callback)
        }
    }

    /**
     * If permission is denied, the video path does nothing further, while downloadImage offers a
     * dialog that leads to settings.
     */
    private fun downloadVideo(model: ImageModel, callback: DownloadFileCallback?) {
        RxPermissionsManager.get({ aBoolean ->
            if (aBoolean!!) {
                downloadOrignVideo(model, callback)
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    /**
     * A non-null filePath is used as the target directory, and null falls back to
     * FileUtils.getParentFile. This method is public so callers can choose the directory.
     * downloadFile always passes null.
     */
    fun downloadImage(model: ImageModel, filePath: String?, callback: DownloadFileCallback?) {
        RxPermissionsManager.get({ aBoolean ->
                    if (aBoolean!!) {
                        downloadOrignImage(model, filePath, callback)
                    } else {
                        val alertDialog = EasyAlertDialogHelper.showTipsOkCancelDialog(
                                ActivityManager.getInstance().getTopActivity(), "无法保存", "需在【设置-应用-跨声-权限】中开启读写手机存储权限", "取消", "去设置",
                                listener = object : EasyAlertDialogHelper.OnDialogActionListener {
                                    // Confirming opens the permission settings page for the
                                    // activity currently on top.
                                    override fun doOkAction() {
                                        PermissionPageManagement.goToSetting(
                                                ActivityManager.getInstance().getTopActivity()
                                        )
                                    }

                                    // Cancel needs no extra handling.
                                    override fun doCancelAction() {

                                    }
                                })

                        // Tapping outside cannot dismiss the dialog, so the user must pick one of
                        // the two buttons.
                        alertDialog.setCanceledOnTouchOutside(false)
                        // The dialog is shown here only if the helper has not already made it
                        // visible.
                        if (!alertDialog.isShowing) {
                            alertDialog.show()
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }


    private fun downloadOrignVideo(model: ImageModel, callback: DownloadFileCallback?) {
        val url = model.url
        // A URL that is not a network URL is logged and dropped, and the callback is never invoked
        // in that case.
        if (!URLUtil.isNetworkUrl(url)) {
            KyLog.i(*arrayOf("下载地址异常：$url"))
            return
        }
        // A random UUID name gives each call its own file, so downloading the same URL twice
        // creates two files rather than overwriting one.
        val imgFileName = "${UUID.randomUUID()}.mp4"
        val parentFile = FileUtils.getParentFile(AppGlobals.get())
        // The task uses one connection and reports progress at most every 16 ms.
        // setPassIfAlreadyCompleted(false) makes OkDownload fetch again even if it has a completed
        // record for this task.
        val task = DownloadTask.Builder(url, parentFile)
                .setFilename(imgFileName)
                .setConnectionCount(1)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .build()


        // Every callback except taskEnd only logs its stage name.
        task.enqueue(object : DownloadListener {
            override fun taskStart(task: DownloadTask) {
                KyLog.et(TAG, "taskStart")
            }

            override fun connectTrialStart(
                    task: DownloadTask,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.et(TAG, "connectTrialStart")
            }

            override fun connectTrialEnd(
                    task: DownloadTask,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.et(TAG, "connectTrialEnd")
            }

            override fun downloadFromBeginning(
                    task: DownloadTask,
                    info: BreakpointInfo,
                    cause: ResumeFailedCause
            ) {
                KyLog.et(TAG, "downloadFromBeginning")
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                KyLog.et(TAG, "downloadFromBreakpoint")
            }

            override fun connectStart(
                    task: DownloadTask,
                    blockIndex: Int,
                    requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.et(TAG, "connectStart")
            }

            override fun connectEnd(
                    task: DownloadTask,
                    blockIndex: Int,
                    responseCode: Int,
                    responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.et(TAG, "connectEnd")
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                KyLog.et(TAG, "fetchStart")
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
                KyLog.et(TAG, "fetchProgress")
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                KyLog.et(TAG, "fetchEnd")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                KyLog.et(TAG,"taskEnd:${realCause?.message}")
                (ActivityManager.getInstance().getTopActivity() as? BaseActivity)?.dismissLoading()
                val file = task.file
                task.tag = null
                when {
                    cause === EndCause.COMPLETED -> {
                        // With no callback, the video is saved to the album with the model's
                        // duration as a string and the ".mp4" extension. The last argument,
                        // callback == null, is always true inside this branch.
                        if (callback == null) {
                            FileUtils.saveVideoToAlbum(
                                    file?.absolutePath,
                                    model.duration.toString(),
                                    ".mp4",
                                    callback == null
                            )
                        }
                        // When callback is null this call does nothing, so the album save is the
                        // only effect on success.
                        callback?.onResult(file?.absolutePath)
                    }
                    else -> {
                        // Every end cause other than COMPLETED, such as an error or cancellation,
                        // reports null.
                        callback?.onResult(null)
                    }
                }

            }
        })
    }


    private fun downloadOrignImage(model: ImageModel, filePath: String? = null, callback: DownloadFileCallback?) {
        // If isDownLoadPreview is set, the preview URL is downloaded instead of the original URL.
        val url = if (model.isDownLoadPreview) model.preUrl else model.url

        if (!URLUtil.isNetworkUrl(url)) {
            KyLog.i(*arrayOf("下载地址异常：$url"))
            return
        }
        val imgFileName = "${UUID.randomUUID()}.jpg"
        val parentFile = FileUtils.getParentFile(AppGlobals.get())
        val dir = if (filePath != null) {
            File(filePath)
        } else {
            parentFile
        }
        // No connection count is set here, so OkDownload's default applies. The progress interval
        // is 30 ms, unlike the video path.
        val task = DownloadTask.Builder(url, dir)
                .setFilename(imgFileName)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build()

        // The three lambdas handle task start (nothing happens), connection end (the response code
        // is logged) and task end.
        task?.enqueue4WithSpeed(
                { task: DownloadTask ->
                },
                { task: DownloadTask, connectEnd: Int, responseHeaderFields: Map<String, List<String>> ->
                    val status = "Connect End $connectEnd"
                    KyLog.et(TAG, "Connect End status:$status")
                }
        ) { task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator ->
                    (ActivityManager.getInstance().getTopActivity() as? BaseActivity)?.dismissLoading()
                    val file = task.file
                    task.tag = null
                    // Any end cause other than COMPLETED reports null to the callback.
                    if (cause === EndCause.COMPLETED) {
                        KyLog.et(TAG, "download completed")
                        // With no callback, the image is saved to the album using the file's own
                        // name and the extension taken from it.
                        if (callback == null) {
                            FileUtils.saveFileToAlbum(
                                    AppGlobals.get(),
                                    file?.absolutePath,
                                    file?.name,
                                    FileUtils.getExtensionName(file?.name),
                                    true
                            )
                        }
                        callback?.onResult(file?.absolutePath)
                    }
                    // This check is a second if rather than an else, and it logs realCause only
                    // when the library supplies one.
                    if (cause !== EndCause.COMPLETED) {
                        realCause?.let { KyLog.et(TAG, "download error", it) }
                        callback?.onResult(null)
                    }
                }
    }
}
