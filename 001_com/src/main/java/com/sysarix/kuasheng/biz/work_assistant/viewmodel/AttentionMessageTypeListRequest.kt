/*
 * Wires up the attention message type list callbacks: invoking it with a CallBack sets onSuccess
 * and onFailed to handlers that both report to the same listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class AttentionMessageTypeListRequest(
    private val listener: OnResponseListener?
) : (CallBack<List<ItemAssistantGroup>>) -> Unit {
    override fun invoke(callBack: CallBack<List<ItemAssistantGroup>>) {
        callBack.onSuccess = AttentionMessageTypeListOnSuccess(listener)
        callBack.onFailed = AttentionMessageTypeListOnFailed(listener)
    }

}
