package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.OperateTemplateStatusReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

// The answer handlers of WorkAssistViewModel's requests: each wires a request's success, failure
// and completion to the screen's listener (the XxxRequest classes of this package).

internal fun getGroupDataResponse(listener: OnResponseListener?) = GroupDataRequest(listener)

internal fun getAttentionMessageTypeListResponse(listener: OnResponseListener?) = AttentionMessageTypeListRequest(listener)

internal fun searchByIdResponse(firstPage: Boolean, viewModel: WorkAssistViewModel, listener: OnResponseListener?) =
    SearchByIdRequest(firstPage, viewModel, listener)

internal fun searchAttentionDetailsListResponse(firstPage: Boolean, viewModel: WorkAssistViewModel, listener: OnResponseListener?) =
    SearchAttentionDetailsRequest(firstPage, viewModel, listener)

internal fun readBatchResponse(listener: OnResponseListener?, itemAssistants: List<ItemAssistant>) =
    ReadBatchRequest(listener, itemAssistants)

internal fun deleteResponse(listener: OnResponseListener?, item: ItemAssistant) = DeleteRequest(listener, item)

internal fun getReadHandleStateResponse(listener: OnResponseListener?) = ReadHandleStateRequest(listener)

// The batch states arrive as a List; ReadHandleStatesRequest is typed for a MutableList.
@Suppress("UNCHECKED_CAST")
internal fun getReadHandleStatesResponse(listener: OnResponseListener?): (CallBack<List<ReadHandleState>>) -> Unit =
    { ReadHandleStatesRequest(listener).invoke(it as CallBack<MutableList<ReadHandleState>>) }

internal fun getMessageTypeListResponse(listener: OnResponseListener?) = MessageTypeListRequest(listener)

internal fun operateTemplateStatusResponse(
    info: OperateTemplateStatusReqInfo, templateCode: Int, operateType: Int, status: Int, pos: Int,
    listener: OnResponseListener?, viewModel: WorkAssistViewModel
) = OperateTemplateStatusRequest(info, templateCode, operateType, status, pos, listener, viewModel)

internal fun getTemplateStatusListResponse(listener: OnResponseListener?) = TemplateStatusListRequest(listener)

internal fun getMessageSearchTypeListResponse(listener: OnResponseListener?) = MessageSearchTypeListRequest(listener)
