/*
 * On success, builds a TemplateStatusChange from the request's employee number and the captured
 * template code, operate type, status and position, then notifies the listener and shows a success
 * toast.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.OperateTemplateStatusReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusChange
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener

internal class OperateTemplateStatusSuccess(
    private val reqInfo: OperateTemplateStatusReqInfo,
    private val templateCode: Int,
    private val operateType: Int,
    private val status: Int,
    private val pos: Int,
    private val listener: OnResponseListener?,
    private val viewModel: WorkAssistViewModel
) : Function1<Any?, Unit> {
    /**
     * The response body p1 is ignored. The change is rebuilt entirely from values captured when
     * the request was made.
     */
    override fun invoke(p1: Any?) {
        val statusChange = TemplateStatusChange()
        statusChange.employeeNumber = reqInfo.employeeNumber
        statusChange.templateCode = templateCode
        statusChange.operateType = operateType
        statusChange.status = status
        statusChange.pos = pos

        listener?.onSuccess(statusChange)
        viewModel.showOperateToast(true, operateType, status)
    }
}
