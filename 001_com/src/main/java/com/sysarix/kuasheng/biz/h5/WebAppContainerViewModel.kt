/*
 * Decides how a web app is opened and prepares its offline package. It reports the outcome through
 * the downloadStatus LiveData: 1 carries progress, 2 means the app can load and 3 means failure.
 * loadStart is the entry point. Online-published apps and versions already unpacked report 2 at
 * once; otherwise startTask downloads the package zip into the version folder, unzips it on a
 * background executor and records the install. The view model also resolves a principal's name and
 * avatar, and wraps a statistics upload timer whose control methods do nothing until
 * intUploadLogManager has obtained the service.
 */
package com.sysarix.kuasheng.biz.h5

import android.text.TextUtils
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IStatisticReportService
import com.sysarix.kuasheng.biz.h5.manager.WorkAppCleanManager
import com.sysarix.kuasheng.biz.h5.model.DownloadStatusModel
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.biz.h5.utils.WorkAppPathUtil
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DecompressionUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IImKitService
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

class WebAppContainerViewModel : ViewModel() {
    private val tag = WebAppContainerViewModel::class.java.simpleName
    /**
     * Only read by intUploadLogManager, where false stops the upload timer from being created.
     */
    var isWebApp = false
    var appModel: WebAppModel? = null
    /**
     * When true and no unpacked file exists, loadStart reports 2 instead of downloading.
     */
    var afterCheckApp = false
    /**
     * Written only through setDownloadStatus, which posts, so download callbacks and the executor
     * thread may update it.
     */
    var downloadStatus = MutableLiveData<DownloadStatusModel>()
    /**
     * Replaced on every startTask call.
     */
    private var task: DownloadTask? = null
    private var statisticReportService: IStatisticReportService? = null


    fun loadStart() {
        // publishType 1 skips the local file check and any download.
        if (appModel?.publishType == 1) {
            KyLog.i(tag, "在线模式打开在线链接")
            setDownloadStatus(DownloadStatusModel(2))
            return
        }

        // The load file exists only once a zip for this appId and versionNumber has been unpacked
        // into the version folder.
        val loadFilePath = WorkAppPathUtil.getLoadFilePath(getVersionFolderPath())
        if (File(loadFilePath).exists()) {
            KyLog.i(tag, "文件已下载")
            appModel?.localPath = loadFilePath
            setDownloadStatus(DownloadStatusModel(2))
        } else {
            KyLog.i(tag, "文件未下载")
            if (afterCheckApp) {
                KyLog.i(tag, "特殊账号，无离线包的情况，直接打开在线地址")
                setDownloadStatus(DownloadStatusModel(2))
            } else {
                startTask()
            }
        }
    }

    private fun startTask() {
        // accessMode 1 selects packageUrlAndroid; any other value, or a null appModel, selects
        // packageUrl.
        val packageUrl =
            if (appModel?.accessMode == 1) appModel?.packageUrlAndroid else appModel?.packageUrl
        if (TextUtils.isEmpty(packageUrl)) {
            KyLog.e(tag, "startTask packageUrl isEmpty")
            setDownloadStatus(DownloadStatusModel(3))
            return
        }

        // Only http and https URLs pass, so any other scheme reports 3 without creating a task.
        if (!URLUtil.isNetworkUrl(packageUrl)) {
            KyLog.i("下载地址异常：$packageUrl")
            setDownloadStatus(DownloadStatusModel(3))
            return
        }

        val parentFile = getVersionFolderPath()
        // The fixed name webApp.zip is the file the decompression step reads later.
        // setPassIfAlreadyCompleted(false) downloads again even when a finished file is present.
        // Progress callbacks are limited to one every 16 ms.
        task = packageUrl?.let {
            DownloadTask.Builder(it, File(parentFile))
                .setFilename("webApp.zip")
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .build()
        }
        KyLog.i(tag, "startTask 开始下载轻应用离线包，下载地址 parentFile:$parentFile, packageUrl:$packageUrl")

        task?.enqueue(object : DownloadListener4WithSpeed() {
            // Set in infoReady and read by progress to compute the percentage.
            private var totalLength: Long = 0
            private var readableTotalLength: String? = null


            /**
             * 任务开始
             */
            override fun taskStart(task: DownloadTask) {
                KyLog.i(
                    tag,
                    "【1、taskStart】task.parentFile:${task.parentFile}, task.filename:${task.filename}, task:${task.url}"
                )
            }

            override fun infoReady(
                task: DownloadTask,
                info: BreakpointInfo,
                fromBreakpoint: Boolean,
                model: Listener4SpeedAssistExtend.Listener4SpeedModel
            ) {
                totalLength = info.totalLength
                readableTotalLength = Util.humanReadableBytes(totalLength, true)
                KyLog.i(
                    tag,
                    "【2、infoReady】当前进度${info.totalOffset / totalLength.toFloat() * 100}%，$info"
                )
            }

            override fun connectStart(
                task: DownloadTask,
                blockIndex: Int,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.i(tag, "【3、connectStart】$blockIndex")
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                KyLog.i(tag, "【4、connectEnd】$blockIndex，$responseCode")
            }

            override fun progressBlock(
                task: DownloadTask,
                blockIndex: Int,
                currentBlockOffset: Long,
                blockSpeed: SpeedCalculator
            ) {
                KyLog.i(
                    tag,
                    "【5、progressBlock】 blockIndex:$blockIndex,currentBlockOffset:$currentBlockOffset"
                )
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val progressStatus = "${Util.humanReadableBytes(currentOffset, true)}/${readableTotalLength}"
                val speed = taskSpeed.speed()
                // For example, currentOffset 512 with totalLength 2048 gives 512 / 2048 * 100 =
                // 25.
                val percent =
                    (currentOffset / totalLength.toFloat() * 100).toInt()
                KyLog.i(
                    tag,
                    "【6、progress】$currentOffset[$progressStatus]，速度：$speed，进度：$percent%"
                )
                var downloadStatusModel = DownloadStatusModel(1)
                downloadStatusModel.percent = percent
                downloadStatusModel.speed = speed

                // A status is posted on every progress callback, so observers see a stream of code
                // 1 updates.
                setDownloadStatus(downloadStatusModel)
            }

            override fun blockEnd(
                task: DownloadTask,
                blockIndex: Int,
                info: BlockInfo?,
                blockSpeed: SpeedCalculator
            ) {
                KyLog.i(tag, "【7、blockEnd】$blockIndex")
            }


            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                taskSpeed: SpeedCalculator
            ) {
                val errorMsg = if (realCause != null) realCause.message else "无异常"
                KyLog.i(tag, "【8、taskEnd】${cause.name}：$errorMsg")
                // Any exception, or any end cause other than COMPLETED, is treated as a failed
                // download.
                if (realCause != null || cause != EndCause.COMPLETED) {
                    //下载失败
                    setDownloadStatus(DownloadStatusModel(3))
                } else {
                    // Unzipping and the bookkeeping calls run on the executor rather than on the
                    // download callback thread.
                    KyExecutor.execute {
                        // Tracks whether success was already posted. A later failure while saving
                        // the install info is then only logged and does not replace 2 with 3.
                        var statusPosted = false
                        try {
                            //下载成功，解压zip包
                            DecompressionUtils.decompression(getVersionFolderPath(), "webApp.zip")
                            // localPath is set before 2 is posted, so observers reacting to
                            // success can read the unpacked path.
                            appModel?.localPath = WorkAppPathUtil.getLoadFilePath(getVersionFolderPath())

                            //设置下载状态为成功
                            setDownloadStatus(DownloadStatusModel(2))
                            statusPosted = true

                            //保存安装信息到本地
                            PluginService.getService(IWorkService::class.java).saveUserInstallInfo(
                                appModel?.appId!!,
                                appModel?.versionId!!,
                                appModel?.versionNumber, appModel?.sort!!
                            )

                            updateNewVersionNumber(appModel?.menuCode,appModel?.versionNumber)

                            insertDownloadVersionDB(appModel?.appId, appModel?.versionNumber)
                        } catch (e: Exception) {
                            // Only a failure during unzipping or path lookup reports 3.
                            if (!statusPosted) {
                                setDownloadStatus(DownloadStatusModel(3))
                            }
                            KyLog.e(tag, "startTask taskEnd Exception e:$e")
                        }
                    }
                }
            }
        })
    }

    /**
     * 更新高效办公的新版本标记
     */
    fun updateNewVersionNumber(menuCode:String?,versionNumber:String?){
        // The ?. call skips the update when the service lookup yields null.
        PluginService.getService(IWorkService::class.java)?.updateNewVersionNumber(
            menuCode, versionNumber
        )
    }

    /**
     * 插入下载版本号到本地
     */
    fun insertDownloadVersionDB(appId:Int?,versionNumber:String?){
        // Stores appId and versionNumber with newDownloadVersion set to 1.
        PluginService.getService(IH5Service::class.java)?.insertVersionDB(appId,versionNumber, newDownloadVersion = 1)
    }

    fun setDownloadStatus(item: DownloadStatusModel) {
        // postValue works from any thread. If several posts arrive before the main thread runs,
        // observers receive only the last value, so fast progress updates can be merged.
        downloadStatus.postValue(item)
    }

    fun getVersionFolderPath(): String {
        // Both the existence check in loadStart and the download target use this path, so appModel
        // must not change between those calls.
        return WorkAppPathUtil.getVersionFolderPath(appModel?.appId, appModel?.versionNumber)
    }

    fun getFolderPath(): String? {
        return WorkAppPathUtil.getFolderPath(appModel?.appId)
    }

    fun deleteCurVersionFolder() {
        // Removes the folder for the current appId and versionNumber.
        WorkAppCleanManager.instance
            .delectVersion(appModel?.appId, appModel?.versionNumber)
    }

    /**
     * 是否需要进行白屏检测
     */
    fun needCheckWhiteScreenDetection(): Boolean {
        // Only a flag value of exactly 1 enables the check; null or any other value disables it.
        return appModel?.whiteScreenDetectionFlag == 1
    }


    /**
     * When non-empty, it overrides appModel.principal in getPrincipal.
     */
    private var mSubPrincipal: String? = null
    fun setPrincipal(principal: String) {
        mSubPrincipal = principal
    }

    fun getPrincipal(): String? {
        // An empty or null override falls back to the principal stored in the app model.
        return if (TextUtils.isEmpty(mSubPrincipal)) appModel?.principal else mSubPrincipal
    }

    /**
     * A non-numeric principal is looked up as user id 0. If the IImKitService lookup yields null,
     * the observer is never called. A null principal gets two empty strings at once.
     */
    fun getUserNameAndHeadUrl(principal: String?, observer: Observer<Pair<String, String>>?) {
        var userName = ""
        var headUrl = ""
        if (principal != null) {
            PluginService.getService(IImKitService::class.java)?.getUserAsync(
                principal.toLongOrNull() ?: 0
            ) {
                // Parsing and the observer callback run on the main thread.
                CommonHelper.launchOnMain {
                    val userInfo = GsonUtils.fromJson(it, UserInfo::class.java)
                    userInfo?.let { info ->
                        if (!TextUtils.isEmpty(info.userName)) {
                            // Keeps only the text before the first hyphen. For example, "abc-def"
                            // becomes "abc", and a name without a hyphen is kept whole.
                            userName = info.userName!!.split("-".toRegex())[0]
                        }
                        // A missing icon leaves an empty string, not null.
                        headUrl = info.userIcon ?: ""
                    }
                    // If the JSON does not parse to a UserInfo, the observer still receives empty
                    // strings.
                    observer?.onChanged(Pair(userName, headUrl))
                }
            }
        } else {
            observer?.onChanged(Pair(userName, headUrl))
        }
    }


    /**
     * The service is looked up once and cached. Each call with a non-empty menuId and menuCode
     * creates the upload timer again.
     */
    fun intUploadLogManager() {
        if (isWebApp) {
            if (appModel?.menuId?.isNotEmpty() == true && appModel?.menuCode?.isNotEmpty() == true) {
                if (statisticReportService == null) {
                    statisticReportService =
                        PluginService.getService(IStatisticReportService::class.java)
                }

                statisticReportService?.createUploadH5Time(appModel!!.menuId!!, appModel!!.menuCode!!)
            }
        }
    }

    /**
     * This and the timer methods below do nothing while statisticReportService is still null, that
     * is, before intUploadLogManager succeeds.
     */
    fun uploadLogTimerCancel(){
        statisticReportService?.cancelUploadH5Time()
    }

    fun uploadLogTimerStart(){
        statisticReportService?.startUploadH5Time()
    }

    fun uploadLogTimerResume(){
        statisticReportService?.resumeUploadH5Time()
    }

    fun uploadLogTimerPause(){
        statisticReportService?.pauseUploadH5Time()
    }

    fun uploadLogTimerDestory(){
        statisticReportService?.destoryUploadH5Time()
    }
}
