/*
 * Wires callbacks for one template status request. The success handler gets everything needed to
 * describe the change, and the failure handler gets only what the listener and toast use.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.OperateTemplateStatusReqInfo
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class OperateTemplateStatusRequest(
    private val reqInfo: OperateTemplateStatusReqInfo,
    private val templateCode: Int, private val operateType: Int, private val status: Int, private val pos: Int,
    private val listener: OnResponseListener?, private val viewModel: WorkAssistViewModel
) : Function1<CallBack<Any>, Unit> {


    /**
     * Both handlers share the listener, view model, operate type and status. No complete callback
     * is set for this request.
     */
    override fun invoke(request: CallBack<Any>) {
        request.setOnSuccess(
            OperateTemplateStatusSuccess(
                reqInfo,
                templateCode,
                operateType,
                status,
                pos,
                listener,
                viewModel
            )
        )
        request.setOnFailed(OperateTemplateStatusFailure(listener, viewModel, operateType, status))
    }
}
