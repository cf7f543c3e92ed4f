/*
 * Implements IWorkService by handing each call to the workbench managers, helpers and KvWorkUtils
 * storage. Both app-opening paths end in WorkAppRouteManager.openWorkAppCheck, with the short
 * overloads filling the missing arguments with null. App models are looked up by menu code and
 * returned as fastjson strings. Per-app version data lives in AppDataModel records keyed by menu
 * code, and needShowRedpot compares the stored used version with a given version.
 * isOpenAppDriectUser decides direct opening from fixed employee numbers or a comma-separated
 * whitelist in the global config.
 */
package com.sysarix.kuasheng.workbench.impl

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.manager.BatchDownloadManager
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager
import com.sysarix.kuasheng.workbench.manager.WorkAppRouteManager
import com.sysarix.kuasheng.workbench.manager.WorkObserverManager
import com.sysarix.kuasheng.workbench.model.AppDataModel
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.pull.PullPanelAppsHelper
import com.sysarix.kuasheng.workbench.utils.KvWorkUtils
import com.sysarix.kuasheng.workbench.utils.WebAppInstallRecordUtils

class WorkServiceImpl : IWorkService {
    private val TAG="WorkServiceImpl"


    /**
     * Empty, so no other method here depends on init having been called.
     */
    override fun init(context: Context?) {

    }

    override fun startWorkApp(menuCode: String?, parameter: String?) {
        KyLog.i(TAG,"startWorkApp1 menuCode："+ menuCode +" parameter："+ parameter )
        // Passes null for activity, request code, force flag and load observer.
        startWorkApp(menuCode, parameter, null, null, null, null)
    }

    override fun startWorkApp(
        menuCode: String?,
        parameter: String?,
        activity: Activity?,
        requestCode: Int?,
        isForceDriect: Boolean?,
        loadOutsideObserver: Observer<Pair<Int, Int>>?
    ) {
        KyLog.i(TAG,"startWorkApp2 menuCode："+ menuCode +" parameter："+ parameter )
        // Arguments are positional: menuCode goes in the second slot and the url slot stays null,
        // which is what separates this path from startWorkAppByUrl.
        WorkAppRouteManager.instance.openWorkAppCheck(
            activity,
            menuCode,
            null,
            null,
            parameter,
            null,
            null,
            isForceDriect,
            requestCode,
            loadOutsideObserver
        )
    }


    override fun startWorkAppByUrl(url: String?, parameter: String?) {
        startWorkAppByUrl(null, url, parameter, null,null,null)
    }

    override fun startWorkAppByUrl(
        activity: Activity?,
        url: String?,
        parameter: String?,
        loadFinishInjectJs:String?,
        h5NoTopbar:Boolean?,
        requestCode:Int?,
    ) {
        KyLog.i(TAG,"startWorkAppByUrl url："+ url +" parameter："+ parameter+", loadFinishInjectJs:"+loadFinishInjectJs+", h5NoTopbar:"+h5NoTopbar)
        // Here the url fills the third slot and menuCode stays null; requestCode is passed and no
        // load observer is given.
        WorkAppRouteManager.instance.openWorkAppCheck(
            activity,
            null,
            url,
            null,
            parameter,
            loadFinishInjectJs,
            h5NoTopbar,
            null,
            requestCode,
        )
    }

    override fun getMenuCodeByAppId(appId: Int?): String {
        // orEmpty turns a missing menu code into an empty string instead of null.
        return WorkAppModelManager.getInstance().getMenuCode(appId).orEmpty()
    }

    override fun getWorkAppModel(menuCode: String?): String {
        val appModelByMenuCode = if (TextUtils.isEmpty(menuCode))
            null
        else
            WorkAppModelManager.getInstance().getAppModelByMenuCode(menuCode)

        // Returns an empty string, not JSON, when menuCode is empty or no model matches.
        return if (appModelByMenuCode != null) JSON.toJSONString(appModelByMenuCode) else ""
    }

    override fun getWorkAppModels(menuCodes: List<String>?): String {
        val appModels = ArrayList<AppModel?>()
        var size = menuCodes?.size ?: 0
        // Empty codes and codes without a model are skipped, so the result can be shorter than the
        // input; a null or empty list serializes as an empty JSON array.
        for (i in 0 until size) {
            if (TextUtils.isEmpty(menuCodes?.get(i))) {
                continue
            }
            val appModelByMenuCode =
                WorkAppModelManager.getInstance().getAppModelByMenuCode(menuCodes?.get(i))
            if (appModelByMenuCode != null) {
                appModels.add(appModelByMenuCode)
            }
        }
        return JSON.toJSONString(appModels)
    }

    override fun updateNewVersionNumber(menuCode: String?, version: String?) {
        if (TextUtils.isEmpty(menuCode) ||
            TextUtils.isEmpty(version)
        ) {
            return
        }
        KyLog.i(TAG,"updateNewVersionNumber menuCode:"+menuCode+",version:"+version)
        var appData = KvWorkUtils.getAppDatas(menuCode)
        // The record is created on the first write, and only localNewVersionNumber changes, so
        // other stored fields are kept.
        if (appData == null) {
            // 首次入库
            appData = AppDataModel()
            appData.menuCode = menuCode
        }
        appData.localNewVersionNumber = version
        KvWorkUtils.saveAppDatas(appData)
    }

    override fun getAppVersion(menuCode: String?): String {
        return KvWorkUtils.getAppVersion(menuCode).orEmpty()
    }

    override fun saveRedpotMark(menuCode: String?, version: String?, hadMark: Boolean) {
        KvWorkUtils.saveRedpotMark(menuCode,version,hadMark)
    }

    override fun needShowRedpot(menuCode: String?, version: String?): Boolean {
        var item = KvWorkUtils.getAppDatas(menuCode)
        var hadRedMark = KvWorkUtils.getRedpotMark(menuCode,version)
        KyLog.i(TAG,"needShowRedpot menuCode:"+menuCode+",version:"+version+",item?.useVersionNumber:"+item?.useVersionNumber+",hadRedMark:"+hadRedMark)
        // Example: stored useVersionNumber "1.0", version "1.1" and no mark gives true. No stored
        // use version, equal versions or an existing mark all give false.
        return (!TextUtils.isEmpty(version) &&
                !TextUtils.isEmpty(item?.useVersionNumber) &&
                !TextUtils.equals(item?.useVersionNumber,version) && !hadRedMark)
    }

    override fun updateUseVersionNumber(menuCode: String?, version: String?) {
        if (TextUtils.isEmpty(menuCode) ||
            TextUtils.isEmpty(version)
        ) {
            return
        }
        KyLog.i(TAG,"updateUseVersionNumber menuCode:"+menuCode+",version:"+version)
        // Same read, create and save pattern as updateNewVersionNumber, but it writes
        // useVersionNumber, which needShowRedpot compares against.
        var appData = KvWorkUtils.getAppDatas(menuCode)
        if (appData == null) {
            // 首次入库
            appData = AppDataModel()
            appData.menuCode = menuCode
        }
        appData.useVersionNumber = version
        KvWorkUtils.saveAppDatas(appData)
    }

    override fun notifyAppResChanged() {
        // Runs on the main thread; the models are refreshed before the refresh observers are
        // notified.
        CommonHelper.launchOnMain{
            WorkAppModelManager.getInstance().notifyAppResChanged()
            WorkObserverManager.notifyRefresh()
        }
    }

    override fun checkAppToDownload(appId: Int) {
        BatchDownloadManager.getInstance().singleDownload(appId)
    }

    override fun saveUserInstallInfo(appId:Int,versionId: Int, versionNumber: String?, sort:Int) {
        WebAppInstallRecordUtils.saveUserInstallInfo(appId,versionId,versionNumber,sort)
    }

    override fun initPullPanelRv(rv: View, pull: View) {
        PullPanelAppsHelper.initRv(rv,pull)
    }

    override fun releasePullPanelObserver() {
        PullPanelAppsHelper.removeObserver()
    }

    override fun releasePullPanel() {
        WorkObserverManager.notifyPullPanelReleaseObserver(true)
    }

    override fun logout() {
        //清除应用数据，未完成的下载也需要批量取消
        WorkAppModelManager.getInstance().clean()
        // Clears the app models first, then stops the pending downloads.
        BatchDownloadManager.getInstance().stopForEachDownload()
    }

    override fun saveOpenNotCheckApp(flag: Boolean) {
        KvWorkUtils.saveOpenNotCheckApp(flag)
    }

    override fun getOpenNotCheckApp(): Boolean {
        return KvWorkUtils.getOpenNotCheckApp()
    }

    /***************************************打开app******************************************* */
    override fun isOpenAppDriectUser():Boolean {
        // The user service may be absent, leaving userAccount null, which matches neither the
        // fixed numbers nor any whitelist entry.
        val userAccount =
            PluginService.getService(IUserService::class.java)?.getEmployeeNumber()
        val employeeNumber = userAccount
        if (employeeNumber != null) {
            // These fixed numbers return true without reading the config.
            when (employeeNumber) {
                "100001",
                "100002",
                "100003" -> {
                    return true
                }
            }
        }
        val value = PluginService.getService(IConfigService::class.java)?.getGlobalConfigFromCache("open_the_light_app_whitelist")
        var whiteList =
            if (!TextUtils.isEmpty(value)) {//不为空时
                KyLog.i(TAG,"openAppDriect value:$value")
                val list =
                    if (value == null) ArrayList<String>() else value.split(",")
                list.contains(userAccount)
            } else {
                false
            }
        KyLog.i(TAG,"openAppDriect 是否直接打开:$whiteList")
        return whiteList
    }



    /***************************************id号******************************************* */
    override fun getGroupAllSendId(): String {
        // Like the getters below, this returns a fixed literal with no lookup or configuration.
        return "b3d49daaca48408faed161e5d20ec362"//群发接收人ID号
    }

    override fun getMenuCodeEvaluation(): String {
        return "0b34151891e44d7e8874a18748ac55da"//评他人组件服务号
    }

    override fun getMenuCodeFeedback(): String {
        return "f0b7a7466fcd4b879b9bd2307b5da4fc"//意见反馈组件服务号
    }

    override fun getMenuCodeKeyStyle(): String {
        return "6b1c9ce6a1d142ab815c57e52071c7c6"//key风采组件服务号
    }

    override fun getMenuCodeMeetingManager(): String {
        return "2e47f14ec61845ae88f2a83c9564593f"//会议管理组件服务号
    }

    override fun getMenuCodeNewNotice(): String {
        return "1a9c68e2b1934c43ad96783d267f43f5"//新上线通知组件服务号
    }

    override fun getMenuCodePreciseNotice(): String {
        return  "863ff4180688e648c9cdc4ed0b303546"//精准通知组件服务号
    }

}
