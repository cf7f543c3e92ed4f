/*
 * Success callback for the message type list request, forwarding the WorkAssistType list, null
 * included, to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class MessageTypeListOnSuccess(
    private val listener: OnResponseListener?
) : (List<WorkAssistType>?) -> Unit {
    override fun invoke(types: List<WorkAssistType>?) {
        listener?.onSuccess(types)

    }

}
