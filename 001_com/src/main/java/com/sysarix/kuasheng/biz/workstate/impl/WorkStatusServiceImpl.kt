/*
 * Implements IWorkStatusService as a thin facade over WorkStatusUtils, which stores and returns
 * the work-status type, the status, auto-response and list JSON strings, and per-type colors and
 * wording. Each save method pairs with a getter property that reads the same value back. Two
 * members do more than delegate: pushWorkStatusNotification hands a type to the shared LiveData in
 * WorkStatusObserverManager, and setWorkStatusViewData looks up a status bean by type and paints
 * it onto a WorkStatusView.
 */
package com.sysarix.kuasheng.biz.workstate.impl

import android.content.Context
import android.view.View

import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.workstate.WorkStatusObserverManager
import com.sysarix.kuasheng.biz.workstate.WorkStatusUtils
import com.sysarix.kuasheng.common.ui.widget.WorkStatusView

class WorkStatusServiceImpl  : IWorkStatusService {
    /**
     * Empty body, so callers need no setup call before using the other members.
     */
    override fun init(context: Context?) {

    }

    override val workStatusType: Int?
        get() = WorkStatusUtils.getWorkStatusType()

    override fun saveWorkStatusType(workStatusType: Int) {
        WorkStatusUtils.saveWorkStatusType(workStatusType)
    }


    override fun saveWorkStatusBean(workStatusBean: String) {
        WorkStatusUtils.saveWorkStatusBean(workStatusBean)
    }

    override val workStatusBean: String?
        get() = WorkStatusUtils.getWorkStatusBean()

    override fun saveAutoResponseBean(workStatusAutoResponse: String) {
        WorkStatusUtils.saveAutoResponseBean(workStatusAutoResponse)
    }

    override val autoResponseBean: String?
        get() = WorkStatusUtils.getAutoResponseBean()

    override fun saveWorkStatusListConfig(workStatusListInfo: String) {
        WorkStatusUtils.saveWorkStatusListConfig(workStatusListInfo)
    }

    override val workStatusListConfig: String?
        get() = WorkStatusUtils.getWorkStatusListConfig()

    override fun saveWorkStatusListStr(workStatusListStr: String) {
        WorkStatusUtils.saveWorkStatusListStr(workStatusListStr)
    }

    override val workStatusListStr: String?
        get() = WorkStatusUtils.getWorkStatusListStr()

    override fun saveQuickPhrasesJson(quickPhrasesJson: String) {
        WorkStatusUtils.saveQuickPhrasesJson(quickPhrasesJson)
    }

    override val quickPhrasesJson: String?
        get() = WorkStatusUtils.getQuickPhrasesJson()

    override fun getWorkStatusColor(workStatusType: Int): String? {
        return WorkStatusUtils.getWorkStatusColor(workStatusType)
    }

    override fun getWorkStatusBgColor(workStatusType: Int): String? {
        return WorkStatusUtils.getWorkStatusBgColor(workStatusType)
    }

    override fun getWorkStatusBorderColor(workStatusType: Int): String? {
        return WorkStatusUtils.getWorkStatusBorderColor(workStatusType)
    }

    override fun getWorkStatusForeColor(workStatusType: Int): String? {
        return WorkStatusUtils.getWorkStatusForeColor(workStatusType)
    }

    override fun getWorkTypeWord(workStatusType: Int): String? {
        return WorkStatusUtils.getWorkTypeWord(workStatusType)
    }

    override fun pushWorkStatusNotification(workStatusType: Int) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // types are posted before it runs, observers see only the last.
        WorkStatusObserverManager.instance.pushWorkStatusLiveData.postValue(workStatusType)
    }

    override fun setWorkStatusViewData(workStatusView: View?, workStatusType: Int?) {

        // A null view makes the whole call a no-op.
        workStatusView?.run {
            try {
                (this as WorkStatusView).run {
                    // The elvis branch hides the view when the type is null or when no bean is
                    // mapped to it, since both cases make this block yield null.
                    workStatusType?.run {
                        WorkStatusUtils.findStatusBeanFromMap(this)?.let {
                            // Shown again here because an earlier call may have set it to GONE.
                            visibility = View.VISIBLE
                            setWorkStatusInfo(
                                it.statusColor,
                                it.bgColor,
                                it.borderColor,
                                it.foreColor,
                                it.workTypeWord
                            )
                        }
                    } ?: kotlin.run { visibility = View.GONE }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
