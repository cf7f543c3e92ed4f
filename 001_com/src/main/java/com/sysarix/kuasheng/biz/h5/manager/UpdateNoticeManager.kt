/*
 * Decides, as a web app opens, whether to show its version update notice or call the accurate
 * service's newTiYanNotice, and records the version as used. The String overload parses JSON with
 * GsonUtils and delegates to the WebAppModel overload. That overload checks IWorkService's red-dot
 * state and stores the used version. It then writes a version record on a background executor.
 * Throwables raised on the calling thread are caught and logged.
 */
package com.sysarix.kuasheng.biz.h5.manager

import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.api.IAccurateService
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.biz.h5.model.WebAppModel
import com.sysarix.kuasheng.biz.h5.ui.dialog.WorkAppUpdateNoticeDialog
import com.sysarix.kuasheng.common.kit.executor.KyExecutor
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

object UpdateNoticeManager {
    const val TAG = "UpdateNoticeManager"

    fun showUpdateNoticeDialog(activity: FragmentActivity, appModel: String?) {
        // A null JSON string yields a null model, which skips all per-app work.
        val menuData =
            if (appModel != null) GsonUtils.fromJson(appModel, WebAppModel::class.java)
            else null
        showUpdateNoticeDialog(activity, menuData)
    }

    fun showUpdateNoticeDialog(activity: FragmentActivity, webAppModel: WebAppModel?) {
        try {
            // A finishing activity cannot host a dialog, so nothing is shown or recorded.
            if (activity.isFinishing) {
                KyLog.e(TAG, "showUpdateNoticeDialog activity isFinishing or fragment no add")
                return
            }
            val mWorkAppService = PluginService.getService(IWorkService::class.java)
            webAppModel?.let { menu ->
                val menuCode = menu.menuCode
                if (null == menuCode) return@let
                // Stays null without IWorkService, which routes the flow to the else branch.
                val needRedpot: Boolean?
                if (null != mWorkAppService) {
                    needRedpot = mWorkAppService.needShowRedpot(menuCode, menu.versionNumber)
                } else {
                    needRedpot = null
                }
                // Saving the mark after showing records the notice for this menu code and version.
                if (menu.explainFlag == 1 && needRedpot == true) {
                    WorkAppUpdateNoticeDialog(
                        activity, menu.versionExplainList,
                        menu.createVersionTime, activity.resources?.configuration?.orientation
                    ).showDialog()
                    mWorkAppService?.saveRedpotMark(menuCode, menu.versionNumber, true)
                } else {
                    PluginService.getService(IAccurateService::class.java)
                        .newTiYanNotice(menu.appId.toString(), activity)
                }
                // Runs in both branches, whether or not the dialog appeared.
                mWorkAppService?.updateUseVersionNumber(menuCode, menu.versionNumber)
                // The insert runs later on the executor, outside this try block.
                KyExecutor.execute(0) {
                    PluginService.getService(IH5Service::class.java)
                        ?.insertVersionDB(menu.appId, menu.versionNumber, 1)
                }
            }
            // Called even when the model or its menu code is null.
            mWorkAppService?.notifyAppResChanged()
        } catch (t: Throwable) {
            t.printStackTrace()
            KyLog.e(TAG, "showUpdateNoticeDialog e:$t")
        }
    }
}
