/*
 * Implements IUpdateService by forwarding each call to AppUpdateManager, DownLoadManager or
 * KvUpdateUtils, and keeps no state of its own. init hands AppUpdateManager an Application and
 * registers a foreground/background callback, so each return to the foreground starts an install
 * check. The download type, install action and pre-install version are read and written through
 * KvUpdateUtils on every access.
 */
package com.sysarix.kuasheng.biz.update.impl

import android.app.Application
import android.content.Context

import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.biz.update.AppUpdateManager
import com.sysarix.kuasheng.biz.update.config.DownLoadManager
import com.sysarix.kuasheng.biz.update.utils.KvUpdateUtils
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager

class UpdateServiceImpl : IUpdateService {
    override fun init(context: Context) {
        // Any context that is not itself an Application, such as an Activity, is swapped for
        // BaseApplication.application, so AppUpdateManager always receives an Application object.
        val application = if (context !is Application) {
            BaseApplication.application
        } else {
            context
        }
        AppUpdateManager.init(application)
        ActivityManager.getInstance().addFrontBackCallback(object : ActivityManager.FrontBackCallback {
            override fun onChanged(front: Boolean) {
                if (front) {
                    // front = true 目前只监听app回到前台
                    KyLog.it("AppUpdate", "前台 front = $front")
                    AppUpdateManager.checkInstall()
                }
            }
        })
    }

    override fun checkVersion(isActiveCheck: Boolean, showToast: Boolean) {
        AppUpdateManager.checkVersion(isActiveCheck = isActiveCheck, showToast = showToast)
    }

    override fun checkVersionBoot() {
        AppUpdateManager.checkVersionBoot()
    }

    override fun checkInstall() {
        AppUpdateManager.checkInstall()
    }

    override fun updateApk() {
        AppUpdateManager.updateApkByActive()
    }

    override val isDownLoadFinish: Boolean get() {
        return false
    }

    override fun cancelAllDownload() {
        DownLoadManager.cancelAllDownload()
    }

    /**
     * Both accessors go straight to KvUpdateUtils, so the value is never cached in this object.
     */
    override var downloadType: Int
    set(type) {
        KvUpdateUtils.saveDownloadType(type)
    }

    get() {
        return KvUpdateUtils.getDownloadType()
    }

    override fun saveInstallAction(isInstallAction: Boolean) {
        KvUpdateUtils.saveInstallAction(isInstallAction)
    }

    override val installAction: Boolean get() {
        return KvUpdateUtils.getInstallAction()
    }

    override var installBeforeVersion: Int
    set(crruentVersion) {
        KvUpdateUtils.saveInstallBeforeVersion(crruentVersion)
    }

    get() {
        // A missing stored version (null) reads as 0.
        return KvUpdateUtils.getInstallBeforeVersion() ?: 0
    }

    override fun checkVersionOrInstall() {
        AppUpdateManager.checkVersionOrInstall()
    }
}
