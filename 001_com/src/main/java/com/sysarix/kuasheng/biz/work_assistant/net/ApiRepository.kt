/*
 * Exposes the work assistant's server calls as suspend functions, so callers must run them inside
 * a coroutine. Every method passes its request object unchanged to the ApiService method of the
 * same name, wrapped in BaseRepository.handleRequest, and returns the BaseResponse that
 * handleRequest produces. All methods share one lazily built ApiService, so no call order or setup
 * step is needed.
 */
package com.sysarix.kuasheng.biz.work_assistant.net

import com.sysarix.kuasheng.biz.work_assistant.bean.AssistantRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.AttentionMessageTypeReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.bean.MessageSearchTypeListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.OperateTemplateStatusReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.PageRows
import com.sysarix.kuasheng.biz.work_assistant.bean.PageVo
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadBatchRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadHandleState
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadStateRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.RemoveMessageRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.SearchByIdReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusGetRes
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.TypeListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistType
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistTypeReq
import com.sysarix.kuasheng.biz.work_assistant.net.api.ApiService
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ApiRepository : BaseRepository() {
    /**
     * Built on the first call of any method below, then reused; Kotlin's default lazy mode is
     * synchronized, so concurrent first calls from several coroutines still create only one
     * instance.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.instance.getService(ApiService::class.java)
    }

    /**
     * The lambda is handed to handleRequest unevaluated, so the network call runs only when
     * handleRequest invokes it.
     */
    suspend fun getTypeList(req: TypeListReqInfo): BaseResponse<List<ItemAssistantGroup>> =
        handleRequest { mService.getTypeList(req) }

    /**
     * This and searchAttentionDetailsList both return PageRows of ItemAssistant; only the
     * attention variant takes its filter wrapped in a PageVo.
     */
    suspend fun searchById(req: SearchByIdReqInfo): BaseResponse<PageRows<ItemAssistant>> =
        handleRequest { mService.searchById(req) }

    /**
     * The payload is typed as a plain String, so any structured result from the server has to be
     * parsed by the caller.
     */
    suspend fun readBatch(request: ReadBatchRequest): BaseResponse<String> =
        handleRequest { mService.readBatch(request) }

    suspend fun getBatchReadAndHandle(request: ReadStateRequest): BaseResponse<List<ReadHandleState>> =
        handleRequest { mService.getBatchReadAndHandle(request) }

    suspend fun removeMessage(request: RemoveMessageRequest): BaseResponse<String> =
        handleRequest { mService.removeMessage(request) }

    suspend fun getMessageTypeList(request: WorkAssistTypeReq): BaseResponse<List<WorkAssistType>> =
        handleRequest { mService.getMessageTypeList(request) }

    suspend fun getTemplateStatusList(req: TemplateStatusListReqInfo): BaseResponse<TemplateStatusGetRes> =
        handleRequest { mService.getTemplateStatusList(req) }

    /**
     * With the payload typed as Any, callers get no typed data and can rely only on what
     * BaseResponse itself carries.
     */
    suspend fun operateTemplateStatus(req: OperateTemplateStatusReqInfo): BaseResponse<Any> =
        handleRequest { mService.operateTemplateStatus(req) }

    /**
     * Returns the same ItemAssistantGroup list shape as getTypeList, so both results fit one list
     * model.
     */
    suspend fun getAttentionMessageTypeList(req: AttentionMessageTypeReqInfo): BaseResponse<List<ItemAssistantGroup>> =
        handleRequest { mService.getAttentionMessageTypeList(req) }

    suspend fun searchAttentionDetailsList(req: PageVo<AssistantRequest>): BaseResponse<PageRows<ItemAssistant>> =
        handleRequest { mService.searchAttentionDetailsList(req) }

    suspend fun getMessageSearchTypeList(req: MessageSearchTypeListReqInfo): BaseResponse<List<WorkAssistSearchType>> =
        handleRequest { mService.getMessageSearchTypeList(req) }
}
