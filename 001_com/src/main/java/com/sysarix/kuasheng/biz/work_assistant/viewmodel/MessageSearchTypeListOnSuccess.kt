/*
 * Success callback for the message search type list request; the list of WorkAssistSearchType,
 * even when null, goes to the listener unchanged.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class MessageSearchTypeListOnSuccess(
    private val listener: OnResponseListener?
) : (List<WorkAssistSearchType>?) -> Unit {
    override fun invoke(types: List<WorkAssistSearchType>?) {
        listener?.onSuccess(types)
    }
}
