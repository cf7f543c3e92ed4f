/*
 * Success callback for the group data request, passing the group list, possibly null, straight to
 * the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class GroupDataOnSuccess(
    private val listener: OnResponseListener?
) : (List<ItemAssistantGroup>?) -> Unit {
    override fun invoke(result: List<ItemAssistantGroup>?) {
        listener?.onSuccess(result)
    }

}
