/*
 * Sets a CallBack's handlers for the read handle state request: success forwards the state list
 * and failure forwards code and message, each to the same listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ReadHandleStateRequest(
    private val listener: OnResponseListener?
) : (CallBack<List<ReadHandleState>>) -> Unit {
    override fun invoke(callBack: CallBack<List<ReadHandleState>>) {
        callBack.onSuccess = ReadHandleStateOnSuccess(listener)
        callBack.onFailed = ReadHandleStateOnFailed(listener)
    }
}
