/*
 * Failure callback that reports code and message to the listener, the same as
 * ReadHandleStateOnFailed.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class ReadHandleStatesOnFailed(
    private val listener: OnResponseListener?
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        // A null code skips the call.
        listener?.onFailure(code ?: return, message)
    }
}
