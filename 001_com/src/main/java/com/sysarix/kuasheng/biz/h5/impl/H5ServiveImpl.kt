/*
 * Implements IH5Service by passing each call to the H5 module's helpers: the JsPushInfo singleton,
 * the route and multitask managers, WorkAppPathUtil, TaskFloatingManager and WorkAppCleanManager.
 * Most methods forward their arguments unchanged. Where the interface allows null, many methods
 * return null instead of calling a helper. A few methods return fixed strings or do nothing at
 * all.
 */
package com.sysarix.kuasheng.biz.h5.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsPushInfo
import com.sysarix.kuasheng.biz.h5.evaluation.EvaluativeController
import com.sysarix.kuasheng.biz.h5.keepalive.TaskFloatingManager
import com.sysarix.kuasheng.biz.h5.keepalive.WorkbenchMultitaskManager
import com.sysarix.kuasheng.biz.h5.manager.KeepAliveAppRouteManager
import com.sysarix.kuasheng.biz.h5.manager.UpdateNoticeManager
import com.sysarix.kuasheng.biz.h5.manager.WebViewHelper
import com.sysarix.kuasheng.biz.h5.manager.WorkAppCleanManager
import com.sysarix.kuasheng.biz.h5.utils.KvWebAppUtils
import com.sysarix.kuasheng.biz.h5.utils.WorkAppPathUtil
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *@description:H5模块对外服务实现类
 */
open class H5ServiveImpl : IH5Service {
    /**
     * Does nothing, so no setup has to happen before the other methods are called.
     */
    override fun init(context: Context?) {

    }

    override fun setPushInfo(moduleId: String?, pushInfo: String?) {
        JsPushInfo.instance.setPushInfo(moduleId, pushInfo)
    }

    /**
     * Reads the stored info once: the entry is removed, and "{}" is returned when nothing is
     * stored.
     */
    override fun getPushInfo(moduleId: String?): String? {
        return JsPushInfo.instance.getPushInfo(moduleId)
    }

    /**
     * A null moduleId returns null without consulting the route manager.
     */
    override fun getKeepAliveRouterPath(moduleId: String?, maxCount: Int): String? {
        if (moduleId != null) {
            return KeepAliveAppRouteManager.instance.getRouterPath(moduleId, maxCount)
        }
        return null
    }

    /**
     * Returns a fixed route path and ignores any state.
     */
    override fun getNormalRouterPath(): String? {
        return "/biz_h5/WebAppContainerActivity"
    }

    /**
     * Adapts the manager's callback into the observer; with a null observer the result is dropped.
     */
    override fun isMultitaskingAlive(observer: Observer<Int>?) {
        WorkbenchMultitaskManager.isMultitaskingAlive {
            observer?.onChanged(it)
        }
    }

    override fun getWebAppDir(): String? {
        return StorageUtil.getWebAppDir()
    }

    /**
     * Resolves the version folder from appId and versionNumber first, then derives the file path
     * from that folder; the RN and zip variants below follow the same two steps.
     */
    override fun getLoadFilePath(appId: Int?, versionNumber: String?): String? {
        return WorkAppPathUtil.getLoadFilePath(WorkAppPathUtil.getVersionFolderPath(appId, versionNumber))
    }

    override fun getRNLoadFilePath(appId: Int?, versionNumber: String?): String {
        return WorkAppPathUtil.getRNLoadFilePath(WorkAppPathUtil.getVersionFolderPath(appId, versionNumber))
    }

    override fun getVersionFolderPath(appId: Int?, versionNumber: String?): String? {
        return WorkAppPathUtil.getVersionFolderPath(appId, versionNumber)
    }

    override fun getLoadFileZipPath(appId: Int?, versionNumber: String?): String? {
        return WorkAppPathUtil.getLoadFileZipPath(WorkAppPathUtil.getVersionFolderPath(appId, versionNumber))
    }

    /**
     * Has an empty body, so the observer is never called.
     */
    override fun toH5ForResult(url: String?, observer: Observer<Any>?) {
    }

    override fun initTaskFloat(activity: FragmentActivity) {
        TaskFloatingManager.getInstance().openFloatView(activity)
    }

    override fun setTaskH5KeepAliveStatus(status: Boolean) {
        KvWebAppUtils.setTaskH5KeepAliveStatus(status)
    }

    override fun getTaskH5KeepAliveStatus(): Boolean? {
        return KvWebAppUtils.taskH5KeepAliveStatus
    }

    /**
     * While work login is active, a request to show the float returns early. A hide request always
     * goes through and also calls clean. If the user service is null, the login check is skipped.
     */
    override fun updateTaskFloat(show: Boolean) {
        val userService = PluginService.getService(IUserService::class.java)
        if (null != userService && userService.isWorkLogin() && show) {
            return
        }
        TaskFloatingManager.getInstance().showAndHide(show)
        if (!show) {
            TaskFloatingManager.getInstance().clean()
        }
    }

    override fun isShowTaskFloat(): Boolean {
        return TaskFloatingManager.getInstance().isShowTaskFloat
    }

    /**
     * Null content returns null here and in addPrefix and removePrefix, instead of a boolean or
     * string.
     */
    override fun hasPrefix(content: String?): Boolean? {
        if (content != null) {
            return WorkbenchMultitaskManager.hasPrefix(content)
        }
        return null
    }

    override fun addPrefix(content: String?): String? {
        if (content != null) {
            return WorkbenchMultitaskManager.addPrefix(content)
        }
        return null
    }

    override fun removePrefix(content: String?): String? {
        if (content != null) {
            return WorkbenchMultitaskManager.removePrefix(content)
        }
        return null
    }

    /**
     * On logout, only the floating task state is cleaned.
     */
    override fun logout() {
        TaskFloatingManager.getInstance().clean()
    }

    override fun isWebAPP(whitelistArray: Array<String>?, strUrl: String): Boolean {
        return WebViewHelper.isWebAPP(whitelistArray, strUrl)
    }

    override fun insertVersionDB(
        appId: Int?,
        versionNumber: String?,
        inUseVersion: Int?,
        newDownloadVersion: Int?
    ) {
        // A flag equal to exactly 1 triggers its reset before the insert; null or any other value
        // skips it.
        if (inUseVersion == 1) {
            WorkAppCleanManager.instance.resetInUseVersion(appId, versionNumber)
        }
        if (newDownloadVersion == 1) {
            WorkAppCleanManager.instance.resetNewDownloadVersion(appId, versionNumber)
        }
        // The zip and folder paths come from the same getters this class exposes, so stored rows
        // match what the load-path methods return.
        WorkAppCleanManager.instance.insertDB(
            appId,
            versionNumber,
            getLoadFileZipPath(appId, versionNumber),
            getVersionFolderPath(appId, versionNumber),
            inUseVersion, newDownloadVersion
        )
    }

    override fun getWorkAppFileSizeCount(observer: Observer<Long>?) {
        WorkAppCleanManager.instance.getWorkAppFileSizeCount(observer)
    }

    override fun cleanAllWorkAppVersionCache() {
        WorkAppCleanManager.instance.delectAll()
    }

    override fun initWorkAppCleanTask() {
        WorkAppCleanManager.instance.initWorkAppCleanTask()
    }

    /**
     * Returns a fixed zip file name.
     */
    override fun getLoadFileZipName(): String? {
        return "webApp.zip"
    }

    override fun delectVersion(appId: Int?, versionNumber: String?) {
        // Starts a new coroutine on the IO dispatcher, not tied to any lifecycle. The call returns
        // at once and gives no completion signal.
        CoroutineScope(Dispatchers.IO).launch {
            WorkAppCleanManager.instance.delectVersion(appId, versionNumber)
        }
    }

    override fun checkEvaluative(
        activity: FragmentActivity,
        menuId: Long,
        observer: Observer<Boolean>?
    ) {
        // Creates a new controller on every call, so no state is kept between checks.
        val evaluativeController = EvaluativeController(activity)
        evaluativeController.checkEvaluative(menuId, observer)
    }

    override fun showUpdateNoticeDialog(activity: FragmentActivity, appModel: String?) {
        UpdateNoticeManager.showUpdateNoticeDialog(activity, appModel)
    }
}
