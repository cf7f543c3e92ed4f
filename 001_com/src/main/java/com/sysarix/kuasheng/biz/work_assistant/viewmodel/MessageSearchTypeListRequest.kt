/*
 * Binds the message search type list callbacks to a CallBack: the success handler forwards the
 * type list and the failure handler forwards code and message, both to one listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class MessageSearchTypeListRequest(
    private val listener: OnResponseListener?
) : (CallBack<List<WorkAssistSearchType>>) -> Unit {
    override fun invoke(callBack: CallBack<List<WorkAssistSearchType>>) {
        callBack.onSuccess = MessageSearchTypeListOnSuccess(listener)
        callBack.onFailed = MessageSearchTypeListOnFailed(listener)
    }

}
