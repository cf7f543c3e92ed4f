/*
 * Handles the work status response. Each returned entry is stored in the WorkStatusHelper map
 * under its employee number, then the view model's update flag is posted so work statuses can be
 * refreshed.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper

/**
 * ====================================================================
 * 工作状态请求返回后的回调
 *
 * 1. 把每条工作状态按工号写入 [WorkStatusHelper] 的全局缓存；
 * 2. 通知 [SelContactsTeamItemMemberViewModel.updateWorkStatusFlag] 刷新工作状态。
 * ====================================================================
 */
internal class WorkStatusLoadedCallback(
    private val model: SelContactsTeamItemMemberViewModel,
) : (List<WorkTypesResInfo>?) -> Unit {
    override fun invoke(workTypes: List<WorkTypesResInfo>?) {
        workTypes?.forEach {
            // A later entry with the same employee number overwrites the earlier one.
            WorkStatusHelper.mWorkTypes[it.employeeNumber] = it
        }
        // postValue allows this to run off the main thread. The flag is posted even when workTypes
        // is null.
        model.updateWorkStatusFlag.postValue(true)
    }
}
