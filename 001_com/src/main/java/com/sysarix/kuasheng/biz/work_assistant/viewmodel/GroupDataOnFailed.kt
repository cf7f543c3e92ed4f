/*
 * Reports a failed group data request to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class GroupDataOnFailed(
    private val listener: OnResponseListener?
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        // Skipped entirely when the code is null.
        listener?.onFailure(code ?: return, message)

    }

}
