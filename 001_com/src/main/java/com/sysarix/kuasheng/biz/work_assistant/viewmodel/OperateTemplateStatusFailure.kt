/*
 * Handles a failed template status operation: a non-null code and its message go to the listener,
 * then a toast always shows, treating code 0 as success.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class OperateTemplateStatusFailure(
    private val listener: OnResponseListener?,
    private val viewModel: WorkAssistViewModel,
    private val operateType: Int,
    private val status: Int
) : Function2<Int?, String?, Unit> {
    override fun invoke(integer: Int?, s: String?) {
        integer?.let {
            listener?.onFailure(it, s)
        }
        viewModel.showOperateToast(integer == 0, operateType, status)
    }
}
