/*
 * Configures a CallBack for the message type list request by setting its success and failure
 * handlers, both reporting to the listener passed here.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class MessageTypeListRequest(private val listener: OnResponseListener?) :
    (CallBack<List<WorkAssistType>>) -> Unit {
    override fun invoke(callBack: CallBack<List<WorkAssistType>>) {
        callBack.onSuccess = MessageTypeListOnSuccess(listener)
        callBack.onFailed = MessageTypeListOnFailed(listener)

    }

}
