/*
 * Opens workbench modules (React Native bundles, H5 pages or native screens) from a module code,
 * an AppModel or a bare URL, downloading and unpacking the package first where needed.
 * openWorkAppCheck resolves the AppModel and strips any prefix from the code through IH5Service.
 * It then either opens the module straight away or asks WorkAppModelManager.checkApp for a fresh
 * model first. openWorkApp requests storage permissions and dispatches on accessMode, and the RN
 * and H5 paths may run downloadApp, whose OkDownload listener reports (status, progress) pairs to
 * an Observer. Per-module throttling lives in the shared fastClickAppMap and in FastUtil.isFast.
 */
package com.sysarix.kuasheng.workbench.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.DecompressionUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.utils.FastUtil
import com.sysarix.kuasheng.workbench.utils.WebAppInstallRecordUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File

/**
 * Single entry point for module opening; every caller goes through the lazily built shared
 * instance, so fastClickAppMap is shared across all calls.
 */
class WorkAppRouteManager {

    companion object {
        @JvmStatic
        val instance: WorkAppRouteManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer =  { WorkAppRouteManager() })
    }

    private val tag = "WorkAppRouteManager"

    /**
     * Maps a menuCode to the time in milliseconds of its last RN open attempt; an entry blocks
     * further RN opens of that code until it is removed or FAST_CLICK_TIME has passed.
     */
    private val fastClickAppMap: MutableMap<String, Long> = mutableMapOf()

    /**
     * Lock window in milliseconds for repeated RN opens of the same module: 30000 ms, that is 30
     * seconds.
     */
    private val FAST_CLICK_TIME = 30000

    /**
     * Status codes sent as the first element of the observer pair: 1 while bytes arrive, 2 on any
     * failure, 0 once the package is unpacked; the second element is a 0–100 percentage.
     */
    private val DOWNLOAD_STATUS_DOWNLOADING = 1
    private val DOWNLOAD_STATUS_FAIL = 2
    private var DOWNLOAD_STATUS_FINISH: Int = 0

    /**
     * 检测并打开工作台模块
     * 打开模块的几种情况：1、menuCode模块号打开模块  2、appModel模块打开模块 3、url打开模块
     *
     * @param activity
     * @param menuCode            模块号
     * @param url                 将模块当做url处理
     * @param appModel            模块实体
     * @param pushInfo            通知跳转 模块需要保存推送跳转参数
     * @param loadFinishInjectJs
     * @param h5NoTopbar
     * @param requestCode         启动界面是否需要requestCode
     * @param loadOutsideObserver H5 流量下载观察者
     */
    fun openWorkAppCheck(
        activity: Activity? = null,
        menuCode: String? = null,
        url: String? = null,
        appModel: AppModel? = null,
        pushInfo: String? = null,
        loadFinishInjectJs: String? = null,
        h5NoTopbar: Boolean? = null,
        isForceDriect: Boolean? = null,
        requestCode: Int? = null,
        loadOutsideObserver: Observer<Pair<Int, Int>>? = null
    ) {
        // These caches collect the stripped menu code, the app id as text, the resolved model and
        // the prefix flag from whichever input branch runs, so the shared open logic below can
        // treat all three input types the same way.
        var menuCodeCache: String? = null
        var appIdCache: String? = null
        var appModelCache: AppModel? = null
        var hasPrefixCache: Boolean? = null
        var moduleIdCache: String? = menuCode

        if (appModel != null) {
            // hasPrefix is checked on the raw code before removePrefix strips it; reversing these
            // two calls would always give false. The flag later decides whether multitasking H5 is
            // possible.
            hasPrefixCache = PluginService.getService(IH5Service::class.java)?.hasPrefix(appModel.menuCode) == true
            menuCodeCache = PluginService.getService(IH5Service::class.java)?.removePrefix(appModel.menuCode)
            // The caller's AppModel is modified in place, so its menuCode holds the stripped code
            // from here on.
            appModel.menuCode = menuCodeCache
            appIdCache = appModel.appId.toString()
            appModelCache = appModel
            KyLog.i(
                tag,
                "openWorkAppCheck1 appName:" + appModel.appName + ",menuCode:" + appModel.menuCode + ",appId:" + appModel.appId + ",hasPrefix:" + hasPrefixCache
            )
        } else {
            // A menuCode takes priority over a URL; the URL branch runs only when both appModel
            // and menuCode are absent.
            if (!TextUtils.isEmpty(moduleIdCache)) {
                hasPrefixCache = PluginService.getService(IH5Service::class.java)?.hasPrefix(moduleIdCache) == true
                menuCodeCache = PluginService.getService(IH5Service::class.java)?.removePrefix(moduleIdCache)
                appIdCache = WorkAppModelManager.instance.getAppId(menuCodeCache).toString()
                appModelCache = WorkAppModelManager.instance.getAppModelByMenuCode(menuCodeCache)
                KyLog.i(
                    tag,
                    "openWorkAppCheck2 appName:" + appModelCache?.appName + ",menuCode:" + appModelCache?.menuCode + ",appId:" + appModelCache?.appId + ",hasPrefix:" + hasPrefixCache
                )
            } else {
                if (!TextUtils.isEmpty(url)) {
                    // A repeat open of the same URL that FastUtil.isFast flags, with a window
                    // argument of 1000, is dropped here.
                    if (FastUtil.isFast(url!!, 1000)) {
                        KyLog.e(tag, "openWorkAppCheck 1 isFast")
                        return
                    }

                    // A bare URL becomes a synthetic H5 model: accessMode 2 routes it to
                    // openH5App, and publishType 1 keeps openH5App from trying to download a
                    // package for it. It opens at once, with no permission check through checkApp.
                    val appModelNew = AppModel()
                    appModelNew.accessMode = 2
                    appModelNew.accessUrl = url
                    appModelNew.publishType = 1
                    KyLog.i(tag, "openWorkAppCheck3 accessUrl:" + appModelNew.accessUrl)
                    openWorkApp(
                        activity,
                        appModelNew,
                        pushInfo,
                        hasPrefixCache,
                        loadFinishInjectJs,
                        h5NoTopbar,
                        requestCode, false, loadOutsideObserver
                    )
                    return
                }
            }
        }

        // A direct open skips the checkApp round trip and uses the cached model as it is. If every
        // input was empty, menuCodeCache is still null here, and only a forced or user-level
        // direct open reaches openWorkApp, which then shows the no-permission warning.
        if (openAppDriect(menuCodeCache, pushInfo, isForceDriect)) {
            KyLog.i(tag, "openWorkAppCheck openAppDriect")

            // A null cached model still goes to openWorkApp, which reports the missing permission;
            // only a non-null model is throttled on its appId.
            if (appModelCache == null || !FastUtil.isFast(appModelCache.appId.toString(), 1000)) {
                openWorkApp(activity,
                    appModelCache,
                    pushInfo,
                    hasPrefixCache,
                    loadFinishInjectJs,
                    h5NoTopbar,
                    requestCode, true, loadOutsideObserver)
            } else {
                KyLog.e(tag, "openWorkAppCheck 3 isFast")
            }
        } else {
            // An empty app id means no model was found for the code, which is reported as missing
            // permission.
            if (!StringUtils.isNullOrEmpty(appIdCache)) {
                if (FastUtil.isFast(appIdCache!!, 1000)) {
                    KyLog.e(tag, "openWorkAppCheck 4 isFast")
                    return
                }

                // checkApp supplies the current model from its source. On failure, the cached
                // model is used instead, so a module can still open after a failed check; if that
                // cache is null, openWorkApp shows the permission warning.
                WorkAppModelManager.instance.checkApp(appIdCache) {
                        onSuccess = { appModelSuccess ->
                            openWorkApp(activity,
                                appModelSuccess, pushInfo, hasPrefixCache,
                                loadFinishInjectJs, h5NoTopbar, requestCode,false, loadOutsideObserver)
                        }

                        onFailed = { code, msg ->
                            KyLog.e(
                                tag,
                                "openWorkAppCheck onFailed code:" + code + ",msg:" + msg + ",appName:" + appModelCache?.appName,
                                true
                            )
                            openWorkApp(activity, appModelCache, pushInfo, hasPrefixCache, loadFinishInjectJs, h5NoTopbar, requestCode, false, loadOutsideObserver)
                        }
                    }
            } else {
                KyLog.e(tag, "openWorkAppCheck 您没有此模块权限")
                ToastUtil.showWarn("您没有此模块权限！")
            }
        }
    }

    /**
     * 打开工作台模块
     * 打开模块的几种情况：1、moduleId模块号打开模块  2、appModel模块打开模块 3、url打开模块
     * @param activity
     * @param appModel
     * @param pushInfo 通知跳转 模块需要保存推送跳转参数
     * @param hasPrefix
     * @param loadFinishInjectJs 加载完成后注入的js
     * @param h5NoTopbar
     * @param requestCode 启动界面是否需要requestCode
     * @param loadOutsideObserver H5 流量下载观察者
     */
    private fun openWorkApp(
        activity: Activity?,
        appModel: AppModel?,
        pushInfo: String?,
        hasPrefix: Boolean? = false,
        loadFinishInjectJs: String? = null,
        h5NoTopbar: Boolean? = null,
        requestCode: Int? = null,
        openAppDriect: Boolean = false,
        loadOutsideObserver: Observer<Pair<Int, Int>>?
    ) {
        // Storage read and write permission is requested before any module opens; a denial only
        // shows a settings hint and nothing is opened.
        RxPermissionsManager.get({ granted ->
            if (granted) {
                if (appModel != null) {
                    // Modules with displayFlag 0 are opened without being recorded in recent-use
                    // statistics or moved to the front of the recent list.
                    if (appModel.displayFlag != 0) {
                        WorkAppRecentUseManager.instance.recentlySave(appModel.appId)  // 近期使用统计保存
                        WorkAppModelManager.instance.addRecent(appModel) // 添加当前使用直接到第一
                    }

                    // accessMode picks the runtime: 1 React Native bundle, 2 H5, 3 native screen;
                    // any other value, including null, shows a data-error warning.
                    when (appModel.accessMode) {
                        1 -> openRNApp(activity, appModel, pushInfo, loadOutsideObserver)
                        2 -> openH5App(activity, appModel, pushInfo, hasPrefix, openAppDriect, loadFinishInjectJs, h5NoTopbar, requestCode, loadOutsideObserver)
                        3 -> openNativeApp(activity, appModel)
                        else -> ToastUtil.showWarn("很抱歉，轻应用数据异常，无法打开！")
                    }
                } else {
                    KyLog.e(tag, "openWorkApp 您没有此模块权限")
                    ToastUtil.showWarn("您没有此模块权限！")
                }
            } else {
                ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启读写手机存储权限")
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 打开H5
     *
     * @param activity
     * @param appModel
     * @param pushInfo
     * @param hasPrefix
     * @param loadFinishInjectJs
     * @param h5NoTopbar
     * @param requestCode         启动界面是否需要requestCode
     * @param loadOutsideObserver H5 流量下载观察者
     */
    private fun openH5App(
        activity: Activity?,
        appModel: AppModel?,
        pushInfo: String?,
        hasPrefix: Boolean?,
        openAppDriect: Boolean = false,
        loadFinishInjectJs: String? = null,
        h5NoTopbar: Boolean? = null,
        requestCode: Int? = null,
        loadOutsideObserver: Observer<Pair<Int, Int>>?
    ) {
        // A module with neither a menu code nor an access URL has nothing to load, so it is
        // treated as lacking permission.
        if (TextUtils.isEmpty(appModel?.menuCode) && TextUtils.isEmpty(appModel?.accessUrl)) {
            ToastUtil.showWarn("您没有此模块权限！")
            return
        }
        // The offline package is downloaded only when the caller passes an observer, the open is
        // not direct, publishType is not 1, and there is a menu code or no URL at all. For
        // example, a URL-only model built in openWorkAppCheck has publishType 1 and skips straight
        // to opening.
        var isOpenFileOutside = loadOutsideObserver != null && !openAppDriect && appModel?.publishType != 1 && (!TextUtils.isEmpty(appModel?.menuCode) || TextUtils.isEmpty(appModel?.accessUrl))
        if (isOpenFileOutside) {
            // The package counts as installed only if IH5Service returns a path for this appId and
            // version and that file exists; a null path forces a download.
            val loadFilePath = getLoadFilePath(appModel?.appId, appModel?.versionNumber)
            val isFinish = loadFilePath != null && File(loadFilePath).exists()

            if (!isFinish) {
                // downloadApp can call back from a worker thread, so each update is moved to the
                // main thread before the observer and navigation run.
                downloadApp(appModel) { pair: Pair<Int, Int> ->
                    val status = pair.first
                    val progress = pair.second
                    launchOnMain {
                        loadOutsideObserver?.onChanged(Pair(status, progress))
                        if (status == DOWNLOAD_STATUS_FINISH) {
                            openH5AppMultitasking(activity, appModel, pushInfo, hasPrefix, openAppDriect, loadFinishInjectJs, h5NoTopbar, requestCode)
                        } else if (status == DOWNLOAD_STATUS_FAIL) {
                            KyLog.e(tag, "web download fail!")
                            // A failed download still opens the H5 page, unlike the RN path, which
                            // only shows a warning.
                            openH5AppMultitasking(activity, appModel, pushInfo, hasPrefix, openAppDriect, loadFinishInjectJs, h5NoTopbar, requestCode)
                        }
                    }
                }
            } else {
                launchOnMain {
                    // Callers get the same FINISH/100 signal whether the package was already
                    // present or no download was needed, so one observer covers all cases.
                    loadOutsideObserver?.onChanged(Pair(DOWNLOAD_STATUS_FINISH, 100))
                    openH5AppMultitasking(activity, appModel, pushInfo, hasPrefix, openAppDriect, loadFinishInjectJs, h5NoTopbar, requestCode)
                }
            }
        } else {
            launchOnMain {
                loadOutsideObserver?.onChanged(Pair(DOWNLOAD_STATUS_FINISH, 100))
                openH5AppMultitasking(activity, appModel, pushInfo, hasPrefix, openAppDriect, loadFinishInjectJs, h5NoTopbar, requestCode)
            }
        }
    }

    /**
     * Chooses between a multitasking (keep-alive) H5 screen and the normal one, and launches it
     * through ARouter with the serialized model and display options.
     */
    private fun openH5AppMultitasking(
        activity: Activity?,
        appModel: AppModel?,
        pushInfo: String?,
        hasPrefix: Boolean?,
        openAppDriect: Boolean = false,
        loadFinishInjectJs: String? = null,
        h5NoTopbar: Boolean? = null,
        requestCode: Int? = null
    ) {
        // Push parameters are stored under the menu code before navigation so that the opened page
        // can read them.
        if (pushInfo != null) {
            addPushInfo(appModel?.menuCode, pushInfo)
        }

        // The keep-alive route is used only when all four hold: the module code had a prefix,
        // activityStatusV2 is 1, keepAliveCount is above 0, and the user is not in work-login
        // mode. For example, a prefixed module with activityStatusV2 1 but keepAliveCount 0 opens
        // as a normal H5 page.
        PluginService.getService(IH5Service::class.java).isMultitaskingAlive { keepAliveCount ->
            var isKeepAlive = false  //是否开启混排模式
            if (hasPrefix == true) { //有前缀代表混排的H5模块
                if (appModel?.activityStatusV2 == 1) { //如果默认开启混排
                    if (keepAliveCount > 0) {//如果存放空间有
                        //如果是登记登录，不启动混排
                        isKeepAlive = PluginService.getService(IUserService::class.java)?.isWorkLogin() != true
                    }
                } else { //后台配置没有开启混排启动普通H5,代码配置
                    isKeepAlive = false
                }
            } else { //启动普通H5
                isKeepAlive = false
            }
            KyLog.it(tag,"openWorkApp hasPrefix:" + hasPrefix + ",activityStatusV2:" + appModel?.activityStatusV2 + ",keepAliveCount:" + keepAliveCount)

            if (isKeepAlive) { //启动混排H5
                val path = PluginService.getService(IH5Service::class.java).getKeepAliveRouterPath(appModel?.menuCode)
                if (path != null) {
                    // NEW_DOCUMENT together with MULTIPLE_TASK makes Android start the keep-alive
                    // page in a separate task with its own entry in recent tasks, even when one
                    // for this route already exists.
                    val postcard = ARouter.getInstance().build(path)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    postcard.withString("flag_data", GsonUtils.toJson(appModel))
                    postcard.withString("flag_loadfinish_injectjs", loadFinishInjectJs)
                    if (h5NoTopbar != null) {
                        postcard.withBoolean("flag_notopbar", h5NoTopbar)
                    }
                    // flag_after_checkapp carries the direct-open flag, so the page can tell
                    // whether checkApp was skipped.
                    postcard.withBoolean("flag_after_checkapp", openAppDriect)
                    if (requestCode != null) {
                        // With a requestCode the page is started for a result, so the calling
                        // activity receives its answer in onActivityResult.
                        postcard.withTransition(R.anim.fade_in, 0).navigation(activity, requestCode)
                    } else {
                        postcard.withTransition(R.anim.fade_in, 0).navigation(activity)
                    }
                }
            } else { //启动普通H5
                // A null route path from IH5Service means nothing is launched and no message is
                // shown.
                var path = PluginService.getService(IH5Service::class.java).getNormalRouterPath()
                if (path != null) {
                    val postcard = ARouter.getInstance().build(path)
                    postcard.withString("flag_data", GsonUtils.toJson(appModel))
                    postcard.withString("flag_loadfinish_injectjs", loadFinishInjectJs)
                    if (h5NoTopbar != null) {
                        postcard.withBoolean("flag_notopbar", h5NoTopbar)
                    }
                    postcard.withBoolean("flag_after_checkapp", openAppDriect)
                    if (requestCode != null) {
                        postcard.withTransition(R.anim.fade_in, 0).navigation(activity, requestCode)
                    } else {
                        postcard.withTransition(R.anim.fade_in, 0).navigation(activity)
                    }
                }
            }
        }
    }



    /**
     * 打开rn应用
     *
     * @param activity
     * @param appModel
     * @param pushInfo
     * @param loadOutsideObserver 流量下载观察者
     */
    private fun openRNApp(activity: Activity?, appModel: AppModel, pushInfo: String?, loadOutsideObserver: Observer<Pair<Int, Int>>?) {
        if (TextUtils.isEmpty(appModel.menuCode)) {
            ToastUtil.showWarn("您没有此模块权限！")
            return
        }

        // 30秒内不允许重复点击一个相同的应用
        if (fastClickAppMap.containsKey(appModel.menuCode.toString())) {
            val fastTime = fastClickAppMap[appModel.menuCode.toString()]
            if (fastTime != null) {
                if (System.currentTimeMillis() - fastTime < FAST_CLICK_TIME) {
                    return
                }
            }
        }
        // The lock is set before the download starts, so taps during a long download are ignored
        // until the download ends or 30 seconds pass.
        fastClickAppMap[appModel.menuCode.toString()] = System.currentTimeMillis()

        // RN bundles use their own path from getRNLoadFilePath rather than the H5 getLoadFilePath;
        // a null path means not installed.
        val loadFilePath = PluginService.getService(IH5Service::class.java)?.getRNLoadFilePath(appModel.appId, appModel.versionNumber)
        val isFinish = loadFilePath?.let { File(it).exists() } == true
        if (!isFinish) {
            // Unlike openH5App, RN modules are downloaded whether or not an observer was passed;
            // the observer is only informed if present.
            downloadApp(appModel) { pair: Pair<Int, Int> ->
                val status = pair.first
                val progress = pair.second
                launchOnMain {
                    loadOutsideObserver?.onChanged(Pair(status, progress))

                    if (status == DOWNLOAD_STATUS_FINISH) {
                        openRNAppAct(activity, appModel, pushInfo)
                    } else if (status == DOWNLOAD_STATUS_FAIL) {
                        KyLog.e(tag, "rn download fail!")
                        ToastUtil.showWarn("下载失败！")
                    }
                    // 移除
                    if (status != DOWNLOAD_STATUS_DOWNLOADING && fastClickAppMap.containsKey(appModel.menuCode.toString())) {
                        fastClickAppMap.remove(appModel.menuCode.toString())
                    }
                }
            }
        } else {
            launchOnMain {
                loadOutsideObserver?.onChanged(Pair(DOWNLOAD_STATUS_FINISH, 100))
                openRNAppAct(activity, appModel, pushInfo)
            }

            // 移除
            if (fastClickAppMap.containsKey(appModel.menuCode.toString())) {
                fastClickAppMap.remove(appModel.menuCode.toString())
            }
        }
    }

    /**
     * These getters let external observers compare the pair's first element with the private
     * status codes without copying their values.
     */
    fun getDOWNLOAD_STATUS_FINISH(): Int { return DOWNLOAD_STATUS_FINISH }

    fun getDOWNLOAD_STATUS_DOWNLOADING(): Int { return DOWNLOAD_STATUS_DOWNLOADING }

    fun getDOWNLOAD_STATUS_FAIL(): Int {
        return DOWNLOAD_STATUS_FAIL
    }

    /**
     * 开启下载应用.
     *
     * @param appModel 应用的模型
     * @param observer 下载流程观察者
     */
    private fun downloadApp(appModel: AppModel?, observer: Observer<Pair<Int, Int>>?) {
        if (null == appModel) {
            KyLog.e(tag, "downloadApp: null == AppModel")
            observer?.onChanged(Pair(DOWNLOAD_STATUS_FAIL, 0))
            return
        }
        // RN modules (accessMode 1) use the Android-specific package URL; every other mode uses
        // the generic one.
        val packageUrl = if (appModel.accessMode == 1) appModel.packageUrlAndroid else appModel.packageUrl
        // An empty URL or one containing Chinese characters is rejected before a task is built.
        if (TextUtils.isEmpty(packageUrl) || StringUtils.isContainChinese(packageUrl)) {
            KyLog.e(tag, "downloadApp: packageUrl isEmpty or isContainChinese appId:" + appModel.appId)
            observer?.onChanged(Pair(DOWNLOAD_STATUS_FAIL, 0))
            return
        }

        // 下载路径相关信息
        val parentFile = getVersionFolderPath(appModel.appId, appModel.versionNumber)
        val fileName = getLoadFileZipName()

        KyLog.i(tag, "downloadApp: appModel?.getAppId() = ${appModel.appId}, appModel?.getVersionNumber() = "
                + "${appModel.versionNumber}, packageUrl = ${packageUrl}, parentFile = "
                + parentFile + ", fileName = " + fileName)
        // A single connection and a 16 ms minimum interval between progress callbacks;
        // setPassIfAlreadyCompleted(false) makes OkDownload fetch the file again even if a
        // completed copy is already there.
        val task = if (packageUrl != null) DownloadTask.Builder(packageUrl, File(parentFile))
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(16)
            .setPassIfAlreadyCompleted(false)
            .build() else null
        task?.enqueue(object : DownloadListener4WithSpeed() {
            private var totalLength: Long = 0
            private var readableTotalLength: String? = null
            override fun taskStart(task: DownloadTask) {
                KyLog.i(tag, "【1、taskStart】task.parentFile:" + task.parentFile + ", task.filename:" + task.filename + ", task:" + task.url)
            }

            override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
                // The total length is saved for progress() to use as the denominator of the
                // percentage.
                totalLength = info.totalLength
                readableTotalLength = Util.humanReadableBytes(totalLength, true)
                KyLog.i(tag, "【2、infoReady】当前进度" + info.totalOffset.toFloat() / totalLength * 100 + "%，" + info)
            }

            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
                KyLog.i(tag, "【3、connectStart】$blockIndex")
            }

            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
                KyLog.i(tag, "【4、connectEnd】$blockIndex，$responseCode")
            }

            override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
                KyLog.i(tag, "【5、progressBlock】 blockIndex:${blockIndex},currentBlockOffset:${currentBlockOffset}" )
            }

            override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
                val readableOffset = Util.humanReadableBytes(currentOffset, true)
                val progressStatus: String = "$readableOffset/$readableTotalLength"
                val speed: String = taskSpeed.speed()
                // Percent of the total downloaded, truncated. For example, 512 KB received of 2048
                // KB gives 512/2048*100 = 25.
                val progress = (currentOffset.toFloat() / totalLength * 100).toInt()
                KyLog.i(tag, "【6、progress】$currentOffset[$progressStatus]，速度：$speed，进度：$progress%")

                observer?.onChanged(Pair(DOWNLOAD_STATUS_DOWNLOADING, progress))
            }

            override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo, blockSpeed: SpeedCalculator) {
                KyLog.i(tag, "【7、blockEnd】$blockIndex")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
                KyLog.i(tag, "【8、taskEnd】" + cause.name + '：' + (realCause?.message ?: "无异常"))

                // Any exception, or any end cause other than COMPLETED (such as cancel or error),
                // counts as a failure with progress 0.
                if (realCause != null || cause != EndCause.COMPLETED) {
                    observer?.onChanged(Pair(DOWNLOAD_STATUS_FAIL, 0))
                } else {
                    // Unpacking and database writes run on KyExecutor rather than on the download
                    // callback thread, which is why the open paths post observer updates back to
                    // the main thread.
                    KyExecutor.execute(0) {
                        try {
                            // The archive is unpacked inside the same version folder and under the
                            // same zip name used when the task was built, so the paths match.
                            DecompressionUtils.decompression(
                                getVersionFolderPath(appModel.appId, appModel.versionNumber),
                                getLoadFileZipName()
                            )

                            // 安装成功保存数据
                            WebAppInstallRecordUtils.saveUserInstallInfo(
                                appModel.appId,
                                appModel.versionId,
                                appModel.versionNumber,
                                appModel.sort
                            )

                            // 将本地的最新版本号写入数据库
                            appModel.localPath = getLoadFilePath(appModel.appId, appModel.versionNumber)
                            // FINISH is sent before updateNewVersionNumber and
                            // insertDownloadVersionDB run, so the opening flow can start while
                            // those records are still being written.
                            observer?.onChanged(Pair(DOWNLOAD_STATUS_FINISH, 100))
                            updateNewVersionNumber(appModel.menuCode, appModel.versionNumber)
                            insertDownloadVersionDB(appModel.appId, appModel.versionNumber)
                        } catch (e: Exception) {
                            KyLog.e(tag, "【8、taskEnd】：加载发生异常，请重试或者进入-》我-》通用设置-》存储空间->工作台轻应用缓存-》清除,再进行重试进入应用:" + e.message)
                            // A failure to unpack or to save the install record also reports FAIL,
                            // so callers treat it like a failed download.
                            observer?.onChanged(Pair(DOWNLOAD_STATUS_FAIL, 0))
                        }
                    }
                }
            }
        })
    }

    /**
     * Forwards the newly installed version of a module to IWorkService; nothing happens if that
     * service is not available.
     */
    fun updateNewVersionNumber(menuCode: String?, versionNumber: String?) {
        val service = PluginService.getService(IWorkService::class.java)
        service?.updateNewVersionNumber(menuCode, versionNumber)
    }

    /**
     * Records the downloaded version for the appId through IH5Service with a null third argument
     * and 1 as the last argument.
     */
    fun insertDownloadVersionDB(appId: Int?, versionNumber: String?) {
        val service = PluginService.getService(IH5Service::class.java)
        service?.insertVersionDB(appId, versionNumber, null, 1)
    }

    /**
     * This helper and the two below wrap IH5Service lookups and return null when the service is
     * missing; downloadApp and openH5App depend on them agreeing on folder and file names.
     */
    private fun getLoadFilePath(appId: Int?, versionNumber: String? = null): String? {
        val service = PluginService.getService(IH5Service::class.java)
        return service?.getLoadFilePath(appId, versionNumber)
    }

    private fun getVersionFolderPath(appId: Int?, versionNumber: String? = null): String? {
        val service = PluginService.getService(IH5Service::class.java)
        return service?.getVersionFolderPath(appId, versionNumber)
    }

    private fun getLoadFileZipName(): String? {
        val service = PluginService.getService(IH5Service::class.java)
        return service?.getLoadFileZipName()
    }

    /**
     * 打开rn应用的activity界面
     *
     * @param activity
     * @param appModel
     * @param pushInfo
     */
    private fun openRNAppAct(activity: Activity?, appModel: AppModel?, pushInfo: String?) {
        // The RN screen needs a menu code, so a model without one is treated as lacking
        // permission.
        if (TextUtils.isEmpty(appModel?.menuCode)) {
            ToastUtil.showWarn("您没有此模块权限！")
            return
        }
        if (pushInfo != null) {
            addPushInfo(appModel?.menuCode, pushInfo)
        }
        // The whole model is passed as JSON in flag_data to the fixed React Native activity route.
        ARouter.getInstance().build("/biz_react_native/ReactAppActivity")
            .withString("flag_data", GsonUtils.toJson(appModel))
            .withTransition(R.anim.fade_in, R.anim.fade_out)
            .navigation(activity)
    }

    /**
     * 打开原生应用
     *
     * @param activity
     * @param appModel
     */
    private fun openNativeApp(activity: Activity?, appModel: AppModel?) {
        // Native modules are matched on appName: two names show an in-development notice, one
        // opens the work-circle screen with the current IM user id, and any other name shows a
        // warning.
        when (appModel?.appName) {
            "车管家",
            "跨越车管家" -> {
                ToastUtil.showWarn(appModel?.appName + " 正在开发中...")
            }
            "工作圈" -> {
                val imUserId = PluginService.getService(IUserService::class.java)?.getImUserId()
                RouterManager.jumpWorkCircleActivity(activity, imUserId, null, null, 1)
            }
            else -> ToastUtil.showWarn("很抱歉，" + appModel?.appName + " 该应用没有任何执行逻辑，暂停操作")
        }
    }

    /**
     * Stores push parameters keyed by module code in IH5Service; the opened module reads them from
     * there.
     */
    private fun addPushInfo(moduleId: String?, pushInfo: String?) {
        val service = PluginService.getService(IH5Service::class.java)
        service?.setPushInfo(moduleId, pushInfo)
    }

    /**
     * 是否打开应用，非检测更新
     *
     * @param moduleId
     * @return
     */
    private fun openAppDriect(moduleId: String?, pushInfo: String?, isForceDriect: Boolean?): Boolean {
        // An open is direct if the caller forces it, if IWorkService flags the current user for
        // direct opens, or if isOpenAppDriectModel matches. Any of these makes openWorkAppCheck
        // skip the checkApp round trip.
        return (isForceDriect == true || PluginService.getService(IWorkService::class.java)?.isOpenAppDriectUser() == true || isOpenAppDriectModel(moduleId, pushInfo))
    }

    /**
     * 是否是直接打开的应用模块
     *
     * @return
     */
    private fun isOpenAppDriectModel(moduleId: String?, pushInfo: String?): Boolean {
        // Only a push-triggered open, meaning a non-empty pushInfo, of this one fixed module code
        // counts as direct; the same module opened without push data still goes through checkApp.
        return TextUtils.equals(moduleId, "fab2a8fa50a7431ea43eb38e5d52890e") && !StringUtils.isNullOrEmpty(pushInfo) //是否有推送跳转模块
    }

}
