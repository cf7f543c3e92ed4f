/*
 * Drives in-app updates: checkVersion builds an UpdateReq from the installed version, device ID
 * and user, sends it through UpdateRepository, and when an update is needed stores the UpdateRes
 * as JSON in KvUpdateUtils before starting either a silent download or the dialog flow. That
 * stored JSON is the state the later steps share: checkInstallRun, onUpdateOrInstallByActive and
 * deleteInstallApk each read it back and rebuild an XUpdate UpdateEntity from its packageUrl and
 * the APK cache dir to find the cached package. The package is checked against the running version
 * and its md5 before routing to the update dialog activity. init must configure XUpdate before any
 * download builder here is used. Retry count and the notification-download flag are mutable
 * singleton fields shared by all callers.
 */
package com.sysarix.kuasheng.biz.update

import android.Manifest
import android.app.Activity
import android.app.Application
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.update.config.UpdateHttpService
import com.sysarix.kuasheng.biz.update.net.api.UpdateRepository
import com.sysarix.kuasheng.biz.update.net.req.UpdateReq
import com.sysarix.kuasheng.biz.update.net.res.UpdateRes
import com.sysarix.kuasheng.biz.update.utils.InstallUtils
import com.sysarix.kuasheng.biz.update.utils.KvUpdateUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import com.xuexiang.xupdate.UpdateManager
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an object, the retry counter, last response and download flag are shared by every caller and
 * activity for the life of the process.
 */
object AppUpdateManager {

    /**
     * Cap for retryDownload; this object only ever increments the counter, so silent retries are
     * limited across the whole process, not per download.
     */
    const val RETRY_DOWNLOAD_MAX = 3
    private const val TAG = "AppUpdateManager"

    /**
     * Holds the UpdateManager of the latest silent download; each downloadBySilent call replaces
     * it.
     */
    private var mUpdateManager: UpdateManager? = null

    /**
     * Last response of checkVersion, which may be null; it is set to null when the request fails.
     */
    internal var mUpdateRes: UpdateRes? = null
    var retryDownload: Int = 0//下载失败的重试次数
    /**
     * True from a notification download's onStart or onProgress until its onCompleted or onError;
     * updateApkByActive reads it to refuse a second manual update.
     */
    var isNormalDownLoading: Boolean = false

    /**
     * Configures the XUpdate singleton once, with WiFi-only, GET requests, manual mode and silent
     * install support, and UpdateHttpService for network calls; any exception is printed and
     * swallowed so startup continues.
     */
    fun init(application: Application) {
        try {
            XUpdate.get().debug(true).isWifiOnly(true).isGet(true).isAutoMode(false)
                .supportSilentInstall(true)
                .setIUpdateHttpService(UpdateHttpService()).init(application)//这个必须初始化
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * check version
     *
     * @param isActiveCheck 是否主动检查
     * @param showToast 无需更新时是否提示已是最新版本
     * @param isCheckInstall 无需更新或请求失败时是否检查待安装的安装包
     */
    fun checkVersion(isActiveCheck: Boolean, showToast: Boolean, isCheckInstall: Boolean = false) {
        // Without a foreground activity the whole check is skipped, request included, because
        // later steps need it for the WiFi check and the dialog.
        val topActivity = ActivityManager.getInstance().getTopActivity() ?: return

        val versionName = SystemUtil.getVersionName(AppGlobals.get())
        // Cleanup runs before the request and uses the previously stored response, so a package
        // for a version that is already installed is removed.
        deleteInstallApk(versionName)
        val req = UpdateReq()
        req.employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        req.versionNumber = versionName
        req.versionCode = SystemUtil.getVersionCode(AppGlobals.get())
        // The server gets 1 for a user-initiated check and 0 otherwise.
        req.activeCheck = if (isActiveCheck) 1 else 0
        req.deviceId = DeviceUtils.getDeviceID()
        // request runs the repository call and hands the result to the onSuccess or onFailed block
        // below.
        request({
            UpdateRepository().checkVersion(req)
        }, {
            onSuccess = {
                mUpdateRes = it
                if (it != null) {
                    if (it.isNeed) {
                        KyLog.it(TAG, "checkVersion true")
                        // The response is persisted as JSON here because checkInstallRun and
                        // onUpdateOrInstallByActive read this stored copy, not mUpdateRes.
                        KvUpdateUtils.saveUpdateInfo(GsonUtils.toJson(it))
                        // Active checks always download silently, ignoring the WiFi-only
                        // preference.
                        if (isActiveCheck) {
                            KyLog.it(TAG, "checkVersion isActiveCheck true")
                            downloadBySilent(topActivity, it)
                        } else {
                            // Example: download type 1 on mobile data goes to downloadByNormal,
                            // which offers a dialog instead of downloading; type 1 on WiFi, or any
                            // other type on any network, downloads silently.
                            if (KvUpdateUtils.getDownloadType() == 1 && !NetworkUtils.isWifiConnected(topActivity)) {//只在WIFI下 并且当前不是WIFI网络
                                KyLog.it(TAG, "checkVersion isActiveCheck false")
                                downloadByNormal(topActivity, it)
                            } else {//不是仅在WIFI下，或者当前网络是WIFI
                                KyLog.it(TAG, "checkVersion isActiveCheck true 2")
                                downloadBySilent(topActivity, it)
                            }
                        }
                    } else {
                        KyLog.it(TAG, "checkVersion false")
                        if (showToast) ToastUtil.showComplete("当前已是最新版本")
                        if (isCheckInstall) {
                            KyLog.it(TAG, "checkVersion checkInstall")
                            checkInstall()
                        }
                    }
                } else {
                    // A null body is handled like isNeed false: optional toast, then optional
                    // install check.
                    KyLog.it(TAG, "checkVersion data null")
                    if (showToast) ToastUtil.showComplete("当前已是最新版本")
                    if (isCheckInstall) {
                        KyLog.it(TAG, "checkVersion checkInstall")
                        checkInstall()
                    }
                }
            }
            // Only mUpdateRes is cleared; the stored JSON stays, so checkInstall can still offer a
            // package downloaded earlier.
            onFailed = { _, _ ->
                KyLog.it(TAG, "checkVersion error")
                mUpdateRes = null
                if (isCheckInstall) {
                    KyLog.it(TAG, "checkVersion checkInstall")
                    checkInstall()
                }
            }
        })
    }

    /**
     * Deletes the cached APK of the stored response on the IO dispatcher when the stored version
     * is not newer than appVersionNum; a JSON parse failure yields null data, whose missing
     * version makes compareVersionName return false.
     */
    private fun deleteInstallApk(appVersionNum: String) {
        KyLog.it(TAG, "deleteInstallApk")
        if (!appVersionNum.isNullOrEmpty()) {
            runCatching {
                CommonHelper.launchOnIO {
                    val appUpdateInfo = KvUpdateUtils.getUpdateInfo()
                    if (!TextUtils.isEmpty(appUpdateInfo)) {
                        KyLog.it(TAG, "deleteInstallApk appUpdateInfo")
                        val dataVersionNum = runCatching {
                            val data = GsonUtils.fromJson(appUpdateInfo, UpdateRes::class.java)
                            return@runCatching data
                        }.getOrNull()
                        KyLog.it(TAG, "dataVersionNum=${dataVersionNum?.versionNumber},appVersionNum=$appVersionNum")

                        // Example: stored 2.0.0 with app 2.0.0 returns false, so the file is
                        // deleted; stored 2.1.0 with app 2.0.0 returns true and the file is kept.
                        if (!compareVersionName(dataVersionNum?.versionNumber, appVersionNum)){//比较服务器版本号<=app当前版本号,删除安装包
                            val updateEntity = UpdateEntity()
                            // The path is rebuilt from the same cache dir and URL the download
                            // builders use, so it points at the file they wrote.
                            updateEntity.setApkCacheDir(StorageUtil.getApkCachePath())
                            updateEntity.downloadUrl = dataVersionNum?.packageUrl
                            val apkFileByUpdateEntity =
                                UpdateUtils.getApkFileByUpdateEntity(updateEntity)
                            if (apkFileByUpdateEntity != null && apkFileByUpdateEntity.exists() && apkFileByUpdateEntity.isFile) {
                                KyLog.it(TAG, "deleteInstallApk delete")
                                apkFileByUpdateEntity.delete()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers to install a stored package only when the file exists, its version is newer than the
     * running app, read-storage permission is granted, md5 is non-null and InstallUtils.checkFile
     * passes; a null md5 or failed check ends silently, and a denied permission shows a settings
     * hint.
     */
    private val checkInstallRun = Runnable {
        //检查已下载的安装包是否需要弹框安装
        val appUpdateInfo: String? = KvUpdateUtils.getUpdateInfo()
        if (!TextUtils.isEmpty(appUpdateInfo)) {
            try {
                KyLog.it(TAG, "checkInstallRun appUpdateInfo:$appUpdateInfo")
                val data = GsonUtils.fromJson(appUpdateInfo, UpdateRes::class.java)
                val updateEntity = UpdateEntity()
                updateEntity.setApkCacheDir(StorageUtil.getApkCachePath())
                updateEntity.downloadUrl = data.packageUrl
                val apkFileByUpdateEntity: File = UpdateUtils.getApkFileByUpdateEntity(updateEntity)
                if (apkFileByUpdateEntity.exists() && !StringUtils.isNullOrEmpty(data.versionNumber) && compareVersionName(
                        data.versionNumber,
                        SystemUtil.getVersionName(AppGlobals.get())
                    )) {
                    RxPermissionsManager.get({
                        if (it) {
                            KyLog.it(TAG, "checkInstallRun hasPermissions")
                            data.md5?.run {
                                KyLog.it(TAG, "checkInstallRun data md5 true")
                                InstallUtils.checkFile(apkFileByUpdateEntity,
                                    this, object : InstallUtils.Callback {
                                        override fun onResult(isOK: Boolean) {
                                            if (isOK) {
                                                KyLog.it(TAG, "checkInstallRun checkFile true")
                                                // The dialog launch is posted to the main dispatcher
                                                // from the checkFile callback.
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    // The || short-circuits, so a forced update shows
                                                    // every time without touching the stored date;
                                                    // otherwise isTodayNeedShow allows one dialog per
                                                    // calendar day and records today as it does.
                                                    if (data.isForceUpdate == 1 || isTodayNeedShow()) { //强制更新，或当天第一次时弹框
                                                        KyLog.it(TAG, "checkInstallRun show dialog")
                                                        showAppUpdateDialog(data, true)
                                                    }
                                                }
                                            } else {
                                                KyLog.it(
                                                    TAG,
                                                    "checkInstallRun checkFile false"
                                                )
                                            }
                                        }
                                    })
                            }
                        } else {
                            ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启读写手机存储权限")
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    KyLog.it(
                        TAG,
                        "checkInstallRun file not exists() or versionNumber not need update"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                KyLog.et(TAG, "checkInstallRun Exception e:$e")
            }
        } else {
            KyLog.it(TAG, "checkInstallRun appUpdateInfo isEmpty")
        }
    }

    /**
     * 检查更新，无需更新时检查是否有待安装的安装包
     */
    fun checkVersionOrInstall() {
        // Passive check that falls back to checkInstall when no update is needed or the request
        // fails.
        checkVersion(false, false, true)
    }

    //启动app时检查更新
    fun checkVersionBoot() {
        // Passive check used at startup; it never toasts and never looks for a pending install.
        checkVersion(false, false)
    }

    /**
     * Manual update entry point: it needs a network and no notification download in progress, then
     * tries the stored package before asking the server.
     */
    fun updateApkByActive() {
        if (NetworkUtils.isAvailable(AppGlobals.get())) {
            if (isNormalDownLoading) {
                KyLog.it(TAG, "isNormalDownLoading true")
                ToastUtil.showWarn("后台下载中")
                return
            } else {
                KyLog.it(TAG, "isNormalDownLoading false")
            }
            onUpdateOrInstallByActive()
        } else {
            ToastUtil.showWarn("网络异常，请检查网络后重试")
        }
    }

    /**
     * 主动更新 Or 安装
     */
    private fun onUpdateOrInstallByActive() {
        // Opens the install dialog directly when a stored, newer package exists and passes md5.
        // Empty storage, a stale version, a missing file or a parse error instead toast that the
        // app is current and run an active checkVersion, which downloads silently if the server
        // reports an update. A denied permission or failed md5 check only shows its own result.
        val appUpdateInfo = KvUpdateUtils.getUpdateInfo()
        if (!TextUtils.isEmpty(appUpdateInfo)) {
            try {
                KyLog.it(TAG, "onUpdateOrInstall appUpdateInfo:$appUpdateInfo")
                val data = GsonUtils.fromJson(appUpdateInfo, UpdateRes::class.java)
                val updateEntity = UpdateEntity()
                StorageUtil.getExternalStoragePath()
                updateEntity.setApkCacheDir(StorageUtil.getApkCachePath())
                updateEntity.downloadUrl = data.packageUrl
                val apkFileByUpdateEntity: File = UpdateUtils.getApkFileByUpdateEntity(updateEntity)
                if (apkFileByUpdateEntity.exists() && !StringUtils.isNullOrEmpty(data.versionNumber) &&
                    compareVersionName(
                        data.versionNumber,
                        SystemUtil.getVersionName(AppGlobals.get())
                    )
                ) {
                    RxPermissionsManager.get({
                        if (it) {
                            data.md5?.run {
                                InstallUtils.checkFile(apkFileByUpdateEntity,
                                    this, object : InstallUtils.Callback {
                                        override fun onResult(isOK: Boolean) {
                                            KyLog.it(TAG, "onUpdateOrInstall isOK:$isOK")
                                            if (isOK) {//已经下载完并且md5校验成功可以安装了
                                                showAppUpdateDialog(data, true)
                                            }
                                        }
                                    })
                            }
                        } else {
                            ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启读写手机存储权限")
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    KyLog.et(TAG, "onUpdateOrInstall data.versionNumber:${data.versionNumber}")
                    ToastUtil.showComplete("当前已是最新版本")
                    checkVersion(isActiveCheck = true, showToast = false)
                }
            } catch (e: Exception) {
                KyLog.it(TAG, "onUpdateOrInstall Exception e:$e")
                ToastUtil.showComplete("当前已是最新版本")
                checkVersion(isActiveCheck = true, showToast = false)
            }
        } else {
            KyLog.it(TAG, "onUpdateOrInstall appUpdateInfo:$appUpdateInfo")
            ToastUtil.showComplete("当前已是最新版本")
            checkVersion(isActiveCheck = true, showToast = false)
        }
    }

    /**
     * 后台下载，失败时重试
     */
    internal fun downloadBySilent(activity: Activity?, data: UpdateRes) {
        // Each call builds a new UpdateManager. Example: with the counter at 0, three failures
        // raise it to 1, 2 and 3 with a retry each, and the fourth failure stops, giving four
        // attempts in all.
        try {
            KyLog.it(TAG, "downloadBySilent")
            mUpdateManager =
                XUpdate.newBuild(AppGlobals.get()).apkCacheDir(StorageUtil.getApkCachePath())
                    .build()
            mUpdateManager?.download(data.packageUrl, object : OnFileDownloadListener {
                override fun onStart() {
                    KyLog.it(
                        TAG,
                        "downloadBySilent onStart time" + TimeUtil.getDateTime2(System.currentTimeMillis())
                    )
                }

                override fun onProgress(progress: Float, total: Long) {
                }

                override fun onCompleted(file: File): Boolean {
                    KyLog.it(
                        TAG,
                        "downloadBySilent onCompleted time" + TimeUtil.getDateTime2(
                            System.currentTimeMillis()
                        )
                    )
                    // The completed file is not handled here; later lookups find it by rebuilding
                    // the path from the same cache dir and URL.
                    return false
                }

                override fun onError(throwable: Throwable) {
                    KyLog.it(
                        TAG,
                        "downloadBySilent onError retryDownload$retryDownload,throwable$throwable"
                    )
                    // The retry is a recursive call with the same activity and data, so it reuses
                    // the same package URL.
                    if (retryDownload < RETRY_DOWNLOAD_MAX) {
                        retryDownload++
                        downloadBySilent(activity, data)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.it(TAG, "downloadBySilent Exception e:$e")
        }
    }

    /**
     * 下载并在通知栏显示进度
     */
    fun downloadByNotification(activity: Activity?, data: UpdateRes) {
        // Foreground download whose progress appears in a notification; a null activity skips it
        // entirely.
        if (activity == null) return

        XUpdate.newBuild(AppGlobals.get()).apkCacheDir(StorageUtil.getApkCachePath()).build()
            .download(data.packageUrl, object : OnFileDownloadListener {
                override fun onStart() {
                    KyLog.it(TAG, "downloadByNotification onStart")
                    // The flag is set again on every progress tick, so it stays true for the whole
                    // transfer.
                    isNormalDownLoading = true
                    AppUpdateNotifyManager.getInstance()
                        .createNotification(activity.applicationContext)
                }

                override fun onProgress(progress: Float, total: Long) {
                    isNormalDownLoading = true
                    AppUpdateNotifyManager.getInstance().updateNotification(activity, progress)
                }

                override fun onCompleted(file: File): Boolean {
                    try {
                        KyLog.it(TAG, "downloadByNotification onCompleted")
                        isNormalDownLoading = false
                        // Failures while showing the completion notification are only logged; the
                        // flag has already been cleared.
                        AppUpdateNotifyManager.getInstance().showCompleteNotification(activity, file)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        KyLog.it(TAG, "downloadByNotification onCompleted Exception e:$e")
                    }
                    return false
                }

                override fun onError(throwable: Throwable) {
                    isNormalDownLoading = false
                    KyLog.it(TAG, "downloadByNotification throwable$throwable")
                }

            })
    }

    /**
     * 非静默下载：安装包已存在且校验通过时弹出安装框，否则弹出更新框
     */
    internal fun downloadByNormal(activity: Activity?, data: UpdateRes) {
        // Used by passive checks off WiFi when the preference is 1, so nothing is downloaded here.
        if (activity == null) return

        KyLog.it(TAG, "downloadByNormal")
        val updateEntity = UpdateEntity()
        updateEntity.setApkCacheDir(StorageUtil.getApkCachePath())
        updateEntity.downloadUrl = data.packageUrl
        val apkFileByUpdateEntity: File = UpdateUtils.getApkFileByUpdateEntity(updateEntity)
        // An existing file still needs permission, a non-null md5 and a passing checkFile before
        // the install variant of the dialog opens; a failed check shows nothing.
        if (apkFileByUpdateEntity.exists()) {
            RxPermissionsManager.get({
                if (it) {
                    data.md5?.run {
                        KyLog.it(TAG, "downloadByNormal hasPermissions")
                        InstallUtils.checkFile(
                            apkFileByUpdateEntity,
                            this,
                            object : InstallUtils.Callback {
                                override fun onResult(isOK: Boolean) {
                                    if (isOK) {
                                        KyLog.it(TAG, "downloadByNormal checkFile true")
                                        showAppUpdateDialog(data, true)
                                    }
                                }
                            }
                        )
                    }
                } else {
                    ToastUtil.showWarn("需在【设置-应用-跨声-权限】中开启读写手机存储权限")
                }
            }, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            KyLog.it(TAG, "downloadByNormal file not exists")
            // With no file the dialog opens with isDownLoadComplete false, offering the download
            // rather than the install.
            showAppUpdateDialog(data, false)
        }
    }

    /**
     * 显示更新弹框
     */
    internal fun showAppUpdateDialog(data: UpdateRes?, isDownLoadComplete: Boolean) {
        // Routes through ARouter to UpdateDialogActivity with the response as a Parcelable and the
        // complete flag; null data does nothing.
        data?.run {
            KyLog.it(TAG, "showAppUpdateDialog data:$data isDownLoadComplete=$isDownLoadComplete")
            val topActivity = ActivityManager.getInstance().getTopActivity()
            val postcard = ARouter.getInstance()
                .build("/biz_update/UpdateDialogActivity")
                .withBoolean("extra_download_complete", isDownLoadComplete)
                .withParcelable("extra_update_info", this)
            // With a top activity it navigates for a result using 10011 as the request code;
            // otherwise it navigates without an activity.
            if (topActivity != null) {
                postcard.navigation(
                    topActivity,
                    10011
                )
            } else {
                postcard.navigation()
            }
        }
    }

    /**
     * 检查已下载的安装包是否需要弹框安装
     */
    fun checkInstall() {
        // Runs checkInstallRun synchronously on the caller's thread.
        checkInstallRun.run()
    }

    /**
     * 比较两个版本号
     *
     * @param updateVersionName 服务器版本号
     * @param appVersionName 当前app版本号
     * @return 服务器版本号大于当前版本号时返回 true
     */
    internal fun compareVersionName(updateVersionName: String?, appVersionName: String?): Boolean {
        // An empty server version returns false, an empty app version returns true, and equal
        // strings return false before any parsing.
        if (TextUtils.isEmpty(updateVersionName)) {
            KyLog.it(TAG, "compareVersionName updateVersionName isEmpty")
            return false
        } else if (TextUtils.isEmpty(appVersionName)) {
            KyLog.it(TAG, "compareVersionName appVersionName isEmpty")
            return true
        }
        if (updateVersionName == appVersionName) {
            KyLog.it(
                TAG,
                "compareVersionName updateVersionName:$updateVersionName,appVersionName:$appVersionName"
            )
            return false
        }
        try {
            var updateVersionCode = 0
            if (updateVersionName != null) {
                // trim with it <= ' ' strips spaces and control characters from both ends, then
                // the dots are removed and the digits read as one integer.
                updateVersionCode = updateVersionName.trim { it <= ' ' }.replace("\\.".toRegex(), "").toInt()
            }
            var appVersionCode = 0
            if (appVersionName != null) {
                appVersionCode = appVersionName.trim { it <= ' ' }.replace("\\.".toRegex(), "").toInt()
            }
            KyLog.it(
                TAG,
                "compareVersionName updateVersionCode:$updateVersionCode,appVersionCode:$appVersionCode"
            )
            // Example: 2.1.0 becomes 210 and 2.0.9 becomes 209, so 210 > 209 returns true.
            return if (updateVersionCode <= appVersionCode) {
                false
            } else true
        } catch (e: Exception) {
            KyLog.et(TAG, "compareVersionName e$e")
        }
        // A non-numeric part throws NumberFormatException, which is logged and falls through to
        // true.
        return true
    }

    /**
     * 判断是否需要展示
     * @return 当天第一次调用返回 true；否则 false
     */
    fun isTodayNeedShow(): Boolean {
        // Returns true once per local calendar day: when today's yyyy-MM-dd differs from the
        // stored date it saves today and returns true, so a later call on the same day returns
        // false.
        var rightTime = false
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val curDate = sdf.format(Date())
            //当前时间
            if (curDate == KvUpdateUtils.getUpdateNormalTime()) {
                KyLog.it(TAG, "isTodayNeedShow false curDate == lastDate")
            } else {
                KvUpdateUtils.saveUpdateNormalTime(curDate)
                KyLog.it(TAG, "isTodayNeedShow true curDate:$curDate")
                rightTime = true
            }
        } catch (e: Throwable) {
            KyLog.it(TAG, "isTodayNeedShow Exception:$e")
            // Any exception returns true, so a failure leans toward showing the dialog.
            rightTime = true
        }
        return rightTime
    }
}
