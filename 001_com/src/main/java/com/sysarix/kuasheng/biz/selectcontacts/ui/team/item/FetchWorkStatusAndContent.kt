/*
 * Suspending helper that asks the repository for the work status of the given employee numbers and
 * returns the response without checking or unwrapping it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import unnamed.BaseResponse

/**
 * ====================================================================
 * 发起一次"工作状态"请求，返回原样响应
 * ====================================================================
 */
internal suspend fun fetchWorkStatusAndContent(
    employeeNumbers: List<String>,
): BaseResponse<List<WorkTypesResInfo>> {
    // A new repository object is created on every call.
    return SelectContactsRepository().getWorkStatusAndContent(employeeNumbers)
}
