/*
 * Success callback that behaves the same as ReadHandleStateOnSuccess: the ReadHandleState list,
 * possibly null, goes to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class ReadHandleStatesOnSuccess(
    private val listener: OnResponseListener?
) : (List<ReadHandleState>?) -> Unit {
    override fun invoke(result: List<ReadHandleState>?) {
        listener?.onSuccess(result)
    }
}
