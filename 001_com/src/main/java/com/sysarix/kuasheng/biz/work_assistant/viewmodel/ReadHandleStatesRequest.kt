/*
 * Attaches success and failure handlers for a request that returns a mutable list of
 * ReadHandleState, building both around the same optional listener; no complete callback is
 * registered.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ReadHandleStatesRequest(
    private val listener: OnResponseListener?
) : Function1<CallBack<MutableList<ReadHandleState>>, Unit> {

    override fun invoke(request: CallBack<MutableList<ReadHandleState>>) {
        request.setOnSuccess(ReadHandleStatesOnSuccess(listener))
        request.setOnFailed(ReadHandleStatesOnFailed(listener))
    }
}
