/*
 * Downloads light-app zip packages with FileDownloader and unpacks them once finished, either as a
 * batch when the app goes to the background or one app at a time on request. init sets up
 * FileDownloader and registers a front/back callback. Going to the background runs
 * batchDownloadApp, which checks network, login and a work-service flag, fetches the app list, and
 * has forEachDownload queue one task per app in a FileDownloadQueueSet. Coming back to the
 * foreground pauses that set. singleDownload resolves an AppModel and starts a task tracked per
 * appId in downloadSingleTaskBeans, so a newer version replaces an older download still running.
 * Completed tasks from both paths go to batchDownloadCompleted, which unzips the package and
 * writes the version records.
 */
package com.sysarix.kuasheng.workbench.manager

import android.text.TextUtils
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.DecompressionUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.listener.OnGetAppModelListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.BaseDownloadTaskBean
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes
import com.sysarix.kuasheng.workbench.utils.WebAppInstallRecordUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class BatchDownloadManager {
    companion object {

        /**
         * Created once, on first use, under a lock. The getter is exposed to Java as instance(),
         * and getInstance() is a static alias for it.
         */
        @get:JvmName("instance")
        val instance: BatchDownloadManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BatchDownloadManager()
        }
        @JvmStatic fun getInstance() = instance
    }

    val tag: String= "BatchDownloadManager";
    /**
     * Gate set when a batch run starts and cleared by stopForEachDownload or a thrown exception.
     * forEachDownload checks it when the list fetch returns, so a move back to the foreground
     * during the fetch stops any tasks from being created.
     */
    private var isForEachStart = false;
    /**
     * Maps each appId to the versionId and task of its single download in progress. Every read and
     * write in this class synchronizes on the map itself.
     */
    private var downloadSingleTaskBeans: MutableMap<Int, BaseDownloadTaskBean> = HashMap();
    fun init(){
        // getImpl() is used for every download below, so setup has to run first.
        FileDownloader.setup(AppGlobals.get())
        startBackgroundDownload();
    }

    private fun startBackgroundDownload() {
        // Removing before adding leaves at most one registration of this callback when init is
        // called more than once.
        ActivityManager.getInstance().removeFrontBackCallback(callback);
        ActivityManager.getInstance().addFrontBackCallback(callback);
    }

    private val callback = object : ActivityManager.FrontBackCallback {
        override fun onChanged(front: Boolean) {
            // front == false means the whole app has moved to the background.
            if (!front) {
                /*首页在前台则不进行下载*/

                batchDownloadApp()
            } else {
                stopForEachDownload()
            }
        }
    }




    private fun batchDownloadApp() {
        try {
            var netWorkType = NetworkUtils.getNetWorkType(AppGlobals.get())
            // Continues only when getNetWorkType returns 1. Any other type is logged and the batch
            // is skipped.
            if (netWorkType != 1){
                KyLog.e(tag,"batchDownloadApp: ${NetworkUtils.getNetWorkType(AppGlobals.get())}");
                return;
            }
            var instance: IUserService? = PluginService.getService(IUserService::class.java)
            var login = instance?.isLogin() ?: false
            if (!login) {
                KyLog.e(tag,"batchDownloadApp: !isLogin")
                return
            }
            /**是否开启静默下载*/
            var ws = PluginService.getService(IWorkService::class.java)
            var openAppDriectUser = ws?.isOpenAppDriectUser();
            // A missing work service (null) counts the same as the flag being off.
            if (null == openAppDriectUser || !openAppDriectUser) {
                return;
            }
            KyLog.i(tag,"获取静默下载轻应用列表")
            // Set before the asynchronous fetch, so a stop that arrives while the fetch is pending
            // clears it and forEachDownload then bails out.
            isForEachStart = true;
            WorkAppModelManager.getInstance().getAppListMD5(listener = object: OnGetAppModelListener{
                override fun result(res: WorkAppRes?) {
                    // Reads the manager's cached model map rather than res, and drops null
                    // entries.
                    var batchList = WorkAppModelManager.getInstance().getAppModelHashMap()?.values?.filterNotNull()
                    if (batchList != null && !batchList.isEmpty()) {
                        forEachDownload(batchList.toMutableList())
                    } else {
                        KyLog.e(tag,"batchDownloadApp: 无关注应用，无需静默下载！");
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            isForEachStart = false
            KyLog.e(tag,"batchDownloadApp: Exception:$e");
        }
    }

    /**
     * For each app, decides whether it needs a download, then starts all needed downloads
     * together.
     */
    private fun forEachDownload(batchList: List<AppModel>) {
        KyLog.i(tag,"开始静默下载 size:${batchList.size}");
        if (!isForEachStart) {
            KyLog.e(tag,"forEachDownload: isForEachStart:$isForEachStart");
            return
        }
        if (batchList.size <= 0)return;
            // Runs on an IO coroutine because each app needs path lookups and file-existence
            // checks.
            CommonHelper.launchOnIO {
                val tasks=ArrayList<BaseDownloadTask>();
                batchList.forEach {
                    /*已经下载则跳过*/
                    val loadFilePath = PluginService.getService(IH5Service::class.java).getLoadFilePath(it.appId, it.versionNumber);
                    // Skips a version already present at its load path. The next check uses &&
                    // binding tighter than ||, so it skips accessMode 3, and accessMode 2 only
                    // when publishType is not 2. accessMode 2 with publishType 2 still downloads.
                    if (loadFilePath != null && File(loadFilePath).exists()) return@forEach;

                    /*双端应用、虚拟应用则跳过*/
                    if (it.accessMode == 2 && 2 != it.publishType||it.accessMode==3) return@forEach

                    // Only accessMode 1 uses the Android-specific URL. Every other mode that
                    // reaches here, including mode 2 with publishType 2, uses packageUrl.
                    var packageUrl =
                        if (it.accessMode == 1) it.packageUrlAndroid else it.packageUrl
                    if (TextUtils.isEmpty(packageUrl) || StringUtils.isContainChinese(packageUrl)) {
                        KyLog.e(tag,"forEachDownload: 链接空或有中文 packageUrl:$packageUrl")
                        return@forEach
                    }
                    val loadFileZipPath = PluginService.getService(
                        IH5Service::class.java
                    )?.getLoadFileZipPath(it.appId, it.versionNumber)
                    // The AppModel is stored as the task tag. Both listeners cast the tag back to
                    // AppModel to identify the app, so the tag must stay an AppModel. Passing 0
                    // turns off progress callbacks.
                    var task = FileDownloader.getImpl().create(packageUrl)
                        .setPath(loadFileZipPath)
                        .setCallbackProgressTimes(0)
                        .setTag(it)
                    tasks.add(task);
                }
                if (tasks.size > 0) {
                    // Every batch task shares downloadSetListener. stopForEachDownload also uses
                    // that listener as the key to pause the batch.
                    var set = FileDownloadQueueSet(downloadSetListener)
                    set.disableCallbackProgressTimes()
                    set.setAutoRetryTimes(3)
                    // downloadTogether runs the tasks in parallel rather than one after another.
                    // Each task is retried up to 3 times before error is reported.
                    set.downloadTogether(tasks);
                    set.start()
                    KyLog.i(tag,"forEachDownload: 开始批量队列")
                }
            }

    }

    /**
     * Only completed and error do anything. A completed task is handed to batchDownloadCompleted
     * for unpacking, and an error is only logged, with no retry beyond the queue's 3.
     */
    val downloadSetListener:FileDownloadListener= object :FileDownloadListener(){
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun blockComplete(task: BaseDownloadTask) {
        }

        override fun completed(task: BaseDownloadTask) {
            var model = task.tag as AppModel;
            KyLog.i(tag,"批量下载完成 " + model.appName);
            batchDownloadCompleted(task);
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            var model = task.tag as AppModel;
            KyLog.i(tag,"批量下载异常 " + model.appName + ", packageUrl:" + model.packageUrl)
        }

        override fun warn(task: BaseDownloadTask) {
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
        }

        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        }
    }


    /**
     * Looks up the appId for a menu code in WorkAppModelManager, then runs the same
     * single-download path. An empty or null menuCode is logged and ignored.
     */
    fun batchDownloadApp(menuCode: String?) {
        if (TextUtils.isEmpty(menuCode)) {
            KyLog.e(tag,"singleDownload: menuCode is isEmpty")
            return
        }
        val instance = WorkAppModelManager.getInstance()
        var appId = instance.getAppId(menuCode);
        singleDownload(appId!!)
    }

    /**
     * checkApp reports back through callbacks. On success the model, which may be null, goes to
     * singleRealDownload. On failure the code and message are only logged.
     */
    fun singleDownload(appId: Int) {
        KyLog.i(tag,"singleDownload: getAppModel appId:$appId")
        WorkAppModelManager.getInstance().checkApp(appId.toString()) {
            setOnSuccess { appModel -> singleRealDownload(appId, appModel) }
            setOnFailed { code, msg -> KyLog.e(tag,"singleDownload onFailed code:$code,msg:$msg") }
        }
    }


    /**
     * Applies the same skip rules as the batch path in a different order, then settles clashes
     * between versions of the same app before starting the download.
     */
    private fun singleRealDownload(appId: Int, appModel: AppModel?) {
        CommonHelper.launchOnIO {
            KyLog.i(tag,"单个轻应用开始下载 appId:$appId")
            if (null == appModel){
                KyLog.e(tag,"singleRealDownload: null == AppModel")
                return@launchOnIO;
            }
            /*双端应用（发布类型非2）、虚拟应用不进行下载*/
            if (appModel.accessMode == 2 && 2 != appModel.publishType||appModel.accessMode==3) {
                KyLog.e(tag,"singleRealDownload: getPublishType: " + appModel.publishType + ",accessMode:" + appModel.accessMode + " ")
                return@launchOnIO
            }

            /*版本存在就不下载*/
            val loadFilePath = PluginService.getService(IH5Service::class.java)?.getLoadFilePath(appId, appModel.versionNumber);
            if (loadFilePath != null && File(loadFilePath).exists()) {
                KyLog.e(tag,"singleRealDownload: versionNumber() = " + appModel.versionNumber, true)
                return@launchOnIO
            }
            var packageUrl =
                if (appModel.accessMode == 1) appModel.packageUrlAndroid else appModel.packageUrl
            if (TextUtils.isEmpty(packageUrl) || StringUtils.isContainChinese(packageUrl)) {
                KyLog.e(tag,"singleRealDownload: 链接空或有中文 packageUrl:$packageUrl")
                return@launchOnIO
            }
            // The task writes its zip here. batchDownloadCompleted later unpacks using
            // getVersionFolderPath and getLoadFileZipName for the same appId and versionNumber,
            // not this path directly.
            val loadFileZipPath = PluginService.getService(
                IH5Service::class.java
            ).getLoadFileZipPath(appModel?.appId, appModel?.versionNumber)
            KyLog.i(tag,"singleRealDownload: appModel?.getAppId() = " + appModel?.appId
                    + ", appModel?.getVersionNumber() = " + appModel?.versionNumber
                    + ", packageUrl = " + packageUrl
                    + ", path = " + loadFileZipPath)

            var versionId = appModel.versionId;
            // The check, the replacement and the new put all happen under one lock, so two calls
            // for the same appId cannot both start a task.
            synchronized(downloadSingleTaskBeans) {
            if (downloadSingleTaskBeans.containsKey(appId)) {
                var bean = downloadSingleTaskBeans.get(appId);
                // Example: the in-flight entry has versionId 5. A request with 5 or 4 returns
                // without downloading. A request with 6 pauses the old task, drops its entry and
                // starts a new one.
                if (versionId <= bean?.versionId!!) {
                    KyLog.i(tag,"${appModel?.appName}： 收到低版本_${versionId}，不去下载！")
                    return@launchOnIO;
                }else{
                    var oldDownloadTask=  downloadSingleTaskBeans.get(appId)!!.downloadTask!!
                    oldDownloadTask.pause();
                    downloadSingleTaskBeans.remove(appId);
                    KyLog.i(tag,"${appModel?.appName}： 收到新版本_${versionId}，停止旧版本下载！")
                }
            }
            var task = FileDownloader.getImpl().create(packageUrl);
            // The entry is stored before start(), so even a very fast completed or error callback
            // finds it and removes it.
            downloadSingleTaskBeans.put(appId, BaseDownloadTaskBean(appModel.versionId, task));
            task.setPath(loadFileZipPath)
                .setCallbackProgressTimes(0)
                .setTag(appModel)
                .setAutoRetryTimes(3)
                .setListener(downloadSingleListener)
                .start();
            }
        }

    }

    /**
     * Removes the map entry on completion or error, so a later request for the same app is not
     * compared with a download that has already finished. A replaced task is paused, and paused
     * does not touch the map.
     */
    private val downloadSingleListener:FileDownloadListener= object :FileDownloadListener(){
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun blockComplete(task: BaseDownloadTask) {

        }

        override fun completed(task: BaseDownloadTask) {
            val model = task.tag as AppModel
            KyLog.i(tag,"单个下载完成 ${model.appName}");
            val appId = model.appId
            synchronized(downloadSingleTaskBeans) {
            if (downloadSingleTaskBeans.containsKey(appId)) {
                downloadSingleTaskBeans.remove(appId)
            }
            }
            // Only a completed download is unpacked. The error path just clears tracking, which
            // lets the next request try again.
            batchDownloadCompleted(task)
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            val model = task.tag as AppModel
            KyLog.i(tag,"单个下载异常 ${model.appName}" + ", packageUrl:" + model.packageUrl
            + ", e:" + e.message,true)
            val appId = model.appId
            synchronized(downloadSingleTaskBeans) {
            if (downloadSingleTaskBeans.containsKey(appId)) {
                downloadSingleTaskBeans.remove(appId)
            }
            }
        }

        override fun warn(task: BaseDownloadTask) {
        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
        }

        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
        }
    }


    /**
     * Runs on KyExecutor. The steps go in order: unzip, save the user install record, update the
     * version number through the work service, then insert the download DB record. An exception at
     * any step skips the steps after it and is only logged.
     */
    private fun batchDownloadCompleted(task: BaseDownloadTask) {
        KyExecutor.execute(0) {
            val model = task.tag as AppModel
            try {
                   DecompressionUtils.decompression(
                        PluginService.getService(IH5Service::class.java).getVersionFolderPath(model?.appId, model?.versionNumber),
                        PluginService.getService(IH5Service::class.java).getLoadFileZipName()
                    )
                WebAppInstallRecordUtils.saveUserInstallInfo(
                    model.appId,
                    model.versionId,
                    model.versionNumber,
                    model.sort
                )
                updateNewVersionNumber(model?.menuCode, model?.versionNumber)
                insertDownloadVersionDB(model?.appId, model?.versionNumber)

            } catch (e: Exception) {
                KyLog.i(tag,"batchDownloadCompleted：加载发生异常，请重试或者进入-》我-》通用设置-》存储空间->工作台轻应用缓存-》清除,再进行重试进入应用, e:$e",true)

            }
        }
    }

    /**
     * 更新版本号
     */
    private fun updateNewVersionNumber(menuCode: String?, versionNumber: String?) {
        // Does nothing when no work service is registered.
        val workService = PluginService.getService(IWorkService::class.java)
        workService?.updateNewVersionNumber(menuCode, versionNumber)
    }

    /**
     * 添加下载数据库记录
     */
    private fun insertDownloadVersionDB(appId: Int?, versionNumber: String?) {
        val h5Service = PluginService.getService(IH5Service::class.java)
        if (h5Service != null) {
            // newDownloadVersion = 1 marks this record as written by the download-and-unpack path.
            h5Service.insertVersionDB(appId, versionNumber, newDownloadVersion = 1)
        }
    }

    /**
     * Clears the gate so a pending list fetch starts nothing, and pauses every task bound to
     * downloadSetListener. Single downloads use downloadSingleListener and keep running.
     */
    fun stopForEachDownload() {
        KyLog.e(tag,"停止批量静默下载！");
        isForEachStart = false;
        FileDownloader.getImpl().pause(downloadSetListener);
    }

}
