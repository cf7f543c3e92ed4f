/*
 * Declares the Retrofit calls for the work-assistant screens, covering message types, paged
 * message lists, template subscription status, read and handle state, and message removal. Every
 * call is a suspending POST to the same relative path. The server operation is chosen by the
 * "method:" header on each call, not by the URL. Each request object is sent as the body, and each
 * result comes back wrapped in BaseResponse, so callers must check that wrapper before using the
 * payload.
 */
package com.sysarix.kuasheng.biz.work_assistant.net.api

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

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.BaseResponse

/**
 * Retrofit generates the implementation of this interface, and every method is a suspend function,
 * so it must be called from a coroutine. Adding an endpoint means reusing the shared path and
 * giving it a distinct "method:" header value, because that header is the only thing telling the
 * operations apart.
 */
interface ApiService {
    companion object {
        const val api = "router/rest/"
    }

    /**
     * 获取消息类型列表
     * @param request 消息列表请求参数
     * @return 消息列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeType.getMessageTypeList")
    suspend fun getMessageTypeList(@Body  request: WorkAssistTypeReq): BaseResponse<List<WorkAssistType>>

    /**
     * 获取消息类型列表
     * @param request 消息列表请求参数
     * @return 消息列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeType.list")
    suspend fun getTypeList(@Body request: TypeListReqInfo): BaseResponse<List<ItemAssistantGroup>>

    /**
     * 获取关注消息类型列表
     * @param request 消息列表请求参数
     * @return 消息列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeType.getAttentionMessageTypeList")
    suspend fun getAttentionMessageTypeList(@Body request: AttentionMessageTypeReqInfo): BaseResponse<List<ItemAssistantGroup>>

    /**
     * 获取消息类型列表
     * @param request 消息类型列表请求参数
     * @return 消息类型列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperMessageType.getMessageTypeListV2")
    suspend fun getMessageSearchTypeList(@Body request: MessageSearchTypeListReqInfo): BaseResponse<List<WorkAssistSearchType>>

    /**
     * 通过消息类型id查询消息
     * @param request 消息列表请求参数
     * @return 消息列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeMessage.searchByMessageTypeId")
    suspend fun searchById(@Body request: SearchByIdReqInfo): BaseResponse<PageRows<ItemAssistant>>

    /**
     * 获取消息详情列表
     * @param request 消息详情列表请求参数
     * @return 消息详情列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeMessage.searchAttentionDetailsList")
    suspend fun searchAttentionDetailsList(@Body request: PageVo<AssistantRequest>): BaseResponse<PageRows<ItemAssistant>>

    /**
     * 获取消息模版订阅状态列表
     * @param request 模版状态列表请求参数
     * @return 模版状态列表响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperMessageTemplate.getTemplateStatusList")
    suspend fun getTemplateStatusList(@Body request: TemplateStatusListReqInfo): BaseResponse<TemplateStatusGetRes>

    /**
     * 消息模版订阅-取消关注
     * @param request 订阅-取消关注请求参数
     * @return 订阅-取消关注响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperMessageTemplate.operateTemplateStatus")
    suspend fun operateTemplateStatus(@Body request: OperateTemplateStatusReqInfo): BaseResponse<Any>

    /**
     * 标记已读
     * @param request 消息标记已读请求参数
     * @return 消息标记已读响应数据
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeMessage.readBatch")
    suspend fun readBatch(@Body request: ReadBatchRequest): BaseResponse<String>

    /**
     * 消息类型和消息批量查询已读的处理状态
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeMessage.getBatchReadAndHandle")
    suspend fun getBatchReadAndHandle(@Body request: ReadStateRequest): BaseResponse<List<ReadHandleState>>

    /**
     * 删除通知
     */
    @POST(api)
    @Headers("method:kuasheng.workHelperEmployeeMessage.removeMessage")
    suspend fun removeMessage(@Body request: RemoveMessageRequest): BaseResponse<String>
}
