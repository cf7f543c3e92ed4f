/*
 * Builds request objects for the work assistant's message lists, read and handle states, deletion,
 * and follow or subscribe settings, and runs each through the shared request helper in
 * viewModelScope via ApiRepository. Each response goes to a factory named after its call, which
 * receives the caller's OnResponseListener. Paging state (page, anchorId, standardDate) and the
 * loading flag are shared by the two paged searches, which read but never assign the paging fields
 * here. onClickItem parses a message's mobileUrl JSON into MobileUrlModel and BizParam and routes
 * the tap to a work app, a meeting, or a WebView.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewmodel

import android.app.Activity
import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.work_assistant.bean.AssistantRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.AttentionMessageTypeReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.BizParam
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.MessageBean
import com.sysarix.kuasheng.biz.work_assistant.bean.MessageSearchTypeListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.MobileUrlModel
import com.sysarix.kuasheng.biz.work_assistant.bean.OperateTemplateStatusReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.PageVo
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadBatchRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.ReadStateRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.RemoveMessageRequest
import com.sysarix.kuasheng.biz.work_assistant.bean.SearchByIdReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatusListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.TypeListReqInfo
import com.sysarix.kuasheng.biz.work_assistant.bean.VO
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistTypeReq
import com.sysarix.kuasheng.biz.work_assistant.interf.OnResponseListener
import com.sysarix.kuasheng.biz.work_assistant.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

import org.json.JSONObject

/**
 * Open, so subclasses can override onClickItem; every other member is final.
 */
open class WorkAssistViewModel : ViewModel() {

    /**
     * Sent as the page size by both paged searches; getTemplateStatusList sends a fixed 200
     * instead.
     */
    val pageSize = 15
    /**
     * Read only when firstPage is false; a first-page request always sends page 1 regardless of
     * this value.
     */
    var page = 1
    /**
     * Becomes the id of the request's vo on later pages; a first-page request sends 0 instead.
     */
    var anchorId = 0L
    /**
     * Copied unchanged into every paged search request; nothing in this class assigns it.
     */
    var standardDate: Long = 0

    val apiRepository = ApiRepository()
    /**
     * While true, searchById and searchAttentionDetailsList return at once without calling the
     * listener; both set it before sending, and their response factories receive this view model.
     */
    var loading = false

    /**
     * With the defaults, messageTypeId -1 is still written because the check is != 0L, while color
     * -1 and date -1 are skipped; for example type 2 with no ids sends messageTypeId -1 and leaves
     * color and date unset.
     */
    fun getGroupData(
        status: Int, type: Int, messageTypeId: Long = -1,
        messageTypeColor: Int = -1, messageDate: Long = -1, listener: OnResponseListener?
    ) {
        // 关注类型且没有消息类型id时不调接口，直接回调空结果
        if (type == 4 && messageTypeId <= 0) {
            listener?.onSuccess(null)
            return
        }
        // A null employee number becomes "" here, whereas most other requests in this class assign
        // it directly.
        val typeListReq = TypeListReqInfo().apply {
            employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber ?: ""
            messageStatus = status
            if (messageTypeId != 0L) this.messageTypeId = messageTypeId
            if (messageTypeColor > 0) this.messageTypeColor = messageTypeColor
            if (messageDate > 0) this.messageDate = messageDate
        }
        request(viewModelScope, {
            apiRepository.getTypeList(typeListReq)
        }, getGroupDataResponse(listener))
    }

    /**
     * Same field filtering as getGroupData, but with no early return, so a default messageTypeId
     * of -1 is sent to the server.
     */
    fun getAttentionMessageTypeList(
        messageTypeId: Long = -1,
        messageTypeColor: Int = -1, listener: OnResponseListener?
    ) {
        val attentionMessageTypeReqInfo = AttentionMessageTypeReqInfo().apply {
            employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            if (messageTypeId != 0L) this.messageTypeId = messageTypeId
            if (messageTypeColor > 0) this.messageTypeColor = messageTypeColor
        }
        request(viewModelScope, {
            apiRepository.getAttentionMessageTypeList(attentionMessageTypeReqInfo)
        }, getAttentionMessageTypeListResponse(listener))
    }

    /** isSubs 是否查看到期已订阅 */
    fun searchById(
        messageTypeId: Long,
        status: Long,
        messageTypeColor: Int,
        firstPage: Boolean,
        isSubs: Boolean,
        startDate: Long = 0,
        listener: OnResponseListener?,
    ) {
        // A second search while one is in flight is dropped silently, so callers must not rely on
        // getting a callback for every call.
        if (loading) return
        val searchByIdReqInfo = SearchByIdReqInfo()
        // firstPage true gives page 1 and id 0; false gives, for example, page 3 and anchorId 5120
        // if those are the current values.
        searchByIdReqInfo.page = if (firstPage) 1 else page
        searchByIdReqInfo.pageSize = pageSize
        val vo = VO()
        vo.messageTypeId = messageTypeId
        vo.messageStatus = status
        vo.employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        vo.messageTypeColor = messageTypeColor
        vo.standardDate = standardDate
        vo.id = if (firstPage) 0 else anchorId
        // isSubs selects expiredFlag 1, otherwise 0.
        vo.expiredFlag = if (isSubs) 1 else 0
        // The default startDate of 0 leaves the field unset on the request.
        if (startDate > 0) vo.startDate = startDate
        searchByIdReqInfo.vo = vo
        loading = true
        request(viewModelScope, {
            apiRepository.searchById(searchByIdReqInfo)
        }, searchByIdResponse(firstPage, this, listener))
    }

    /**
     * 关注消息列表
     */
    fun searchAttentionDetailsList(
        messageTypeId: Long,
        status: Long,
        messageTypeColor: Int,
        firstPage: Boolean,
        listener: OnResponseListener?,
    ) {
        if (loading) return
        // Builds the same paging and anchor scheme as searchById, but without expiredFlag or
        // startDate.
        val reqInfo = PageVo<AssistantRequest>()
        reqInfo.page = if (firstPage) 1 else page
        reqInfo.pageSize = pageSize
        val vo = AssistantRequest()
        vo.messageTypeId = messageTypeId
        vo.messageStatus = status
        vo.employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        vo.messageTypeColor = messageTypeColor
        vo.standardDate = standardDate
        vo.id = if (firstPage) 0 else anchorId
        reqInfo.vo = vo
        loading = true
        request(viewModelScope, {
            apiRepository.searchAttentionDetailsList(reqInfo)
        }, searchAttentionDetailsListResponse(firstPage, this, listener))
    }

    // 批量已读
    fun readBatch(itemAssistants: List<ItemAssistant>, listener: OnResponseListener?) {
        // Each ItemAssistant becomes MessageBean(messageId, id) in input order; an empty list
        // still sends a request with an empty messageList.
        val readBatchRequest = ReadBatchRequest()
        readBatchRequest.employeeNumber =
            PluginService.getService(IUserService::class.java).employeeNumber
        val messageBeans = mutableListOf<MessageBean>()
        for (itemAssistant in itemAssistants) {
            messageBeans.add(MessageBean(itemAssistant.messageId, itemAssistant.id))
        }
        readBatchRequest.messageList = messageBeans

        // The original items also go to the response factory alongside the request.
        request(viewModelScope, {
            apiRepository.readBatch(readBatchRequest)
        }, readBatchResponse(listener, itemAssistants))
    }

    // 删除小助手消息
    fun delete(
        id: Long,
        messageId: Long,
        messageTypeId: Long,
        messageTypeColor: Int,
        item: ItemAssistant,
        listener: OnResponseListener?
    ) {
        val removeMessageRequest = RemoveMessageRequest()
        removeMessageRequest.employeeNumber =
            PluginService.getService(IUserService::class.java).employeeNumber
        removeMessageRequest.id = id
        removeMessageRequest.messageId = messageId
        removeMessageRequest.messageTypeId = messageTypeId
        removeMessageRequest.messageTypeColor = messageTypeColor
        // The ItemAssistant being removed is handed to the response factory together with the
        // listener.
        request(viewModelScope, {
            apiRepository.removeMessage(removeMessageRequest)
        }, deleteResponse(listener, item))
    }

    // 获取小助手消息单个已阅 已处理状态
    fun getReadHandleState(messageId: Long, listener: OnResponseListener?) {
        val readStateRequest = ReadStateRequest()
        readStateRequest.employeeId = PluginService.getService(IUserService::class.java).employeeNumber
        // One id is wrapped in a one-element list and sent to the same batch endpoint as
        // getReadHandleStates; only the response factory differs.
        readStateRequest.messageIdList = listOf(messageId)

        request(viewModelScope, {
            apiRepository.getBatchReadAndHandle(readStateRequest)
        }, getReadHandleStateResponse(listener))
    }

    // 获取小助手消息批量已阅 已处理状态
    fun getReadHandleStates(messageIdList: List<Long>?, listener: OnResponseListener?) {
        val readStateRequest = ReadStateRequest()
        readStateRequest.employeeId = PluginService.getService(IUserService::class.java).employeeNumber
        // The list is passed as given, including null.
        readStateRequest.messageIdList = messageIdList

        request(viewModelScope, {
            apiRepository.getBatchReadAndHandle(readStateRequest)
        }, getReadHandleStatesResponse(listener))
    }

    // 已完成(待确认)
    fun getMessageTypeListFinish(listener: OnResponseListener?) {
        // Each of these wrappers fixes the type code: 1 here, 2 for wait, 3 for emergency and 4
        // for focus.
        getMessageTypeList(1, listener)
    }

    // 待处理
    fun getMessageTypeListWait(listener: OnResponseListener?) {
        getMessageTypeList(2, listener)
    }

    // 紧急消息
    fun getMessageTypeListEmer(listener: OnResponseListener?) {
        getMessageTypeList(3, listener)
    }

    // 关注
    fun getMessageTypeListFocus(listener: OnResponseListener?) {
        getMessageTypeList(4, listener)
    }


    // 小助手消息类型列表
    private fun getMessageTypeList(type: Int, listener: OnResponseListener?) {
        // The employee number falls back to "" when null, as in getGroupData.
        val workTypeReq = WorkAssistTypeReq()
        workTypeReq.employeeNumber =
            PluginService.getService(IUserService::class.java).employeeNumber ?: ""
        workTypeReq.type = type
        request(viewModelScope, {
            apiRepository.getMessageTypeList(workTypeReq)
        }, getMessageTypeListResponse(listener))
    }

    /**
     * messageId is sent only when positive, messageTypeId when nonzero and color when positive;
     * the built request, the raw arguments, pos (default -1) and this view model all go to the
     * response factory.
     */
    fun operateTemplateStatus(
        templateCode: Int,
        operateType: Int,// 操作类型 1关注 2订阅
        status: Int,
        messageId: Long,
        messageTypeId: Long,
        messageTypeColor: Int,
        pos: Int = -1,
        listener: OnResponseListener?,
    ) {
        val info = OperateTemplateStatusReqInfo().apply {
            employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            this.templateCode = templateCode
            this.operateType = operateType
            this.status = status
            if (messageId > 0) this.messageId = messageId
            if (messageTypeId != 0L) this.messageTypeId = messageTypeId
            if (messageTypeColor > 0) this.messageTypeColor = messageTypeColor
        }
        request(viewModelScope, {
            apiRepository.operateTemplateStatus(info)
        }, operateTemplateStatusResponse(
            info,
            templateCode, operateType, status, pos, listener, this
        ))
    }

    /**
     * Nothing is shown for an operateType other than 1 or 2. status 1 reads as follow for type 1
     * but as unsubscribe for type 2, so success with (2, 1) shows "退订成功" and success with (2, 0)
     * shows "订阅成功".
     */
    fun showOperateToast(isSuccess: Boolean, operateType: Int, status: Int) {
        if (!isSuccess) {
            when (operateType) {
                1 -> {
                    if (status == 1) {
                        ToastUtil.showWarn("关注失败")
                    } else {
                        ToastUtil.showWarn("取消关注失败")
                    }
                }

                2 -> {
                    if (status == 1) {
                        ToastUtil.showWarn("退订失败")
                    } else {
                        ToastUtil.showWarn("订阅失败")
                    }
                }
            }
        } else {
            when (operateType) {
                1 -> {
                    if (status == 1) {
                        ToastUtil.showWarn("关注成功")
                    } else {
                        ToastUtil.showWarn("取消关注成功")
                    }
                }

                2 -> {
                    if (status == 1) {
                        ToastUtil.showWarn("退订成功")
                    } else {
                        ToastUtil.showWarn("订阅成功")
                    }
                }
            }
        }
    }

    /** operateType
     * 操作类型
     * 1.关注
     * 2.订阅 */
    fun getTemplateStatusList(operateType: Int, lastId: Int = 0, listener: OnResponseListener?) {
        // Only employee number, operateType and a fixed pageSize of 200 are set; no page number is
        // placed on the request.
        val info = TemplateStatusListReqInfo().apply {
            employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            this.operateType = operateType
            this.pageSize = 200
        }
        request(viewModelScope, {
            apiRepository.getTemplateStatusList(info)
        }, getTemplateStatusListResponse(listener))
    }

    fun getMessageSearchTypeList(messageType: String, listener: OnResponseListener?) {
        // Unlike the other requests, this one carries no employee number.
        val info = MessageSearchTypeListReqInfo().apply {
            this.messageType = messageType
        }
        request(viewModelScope, {
            apiRepository.getMessageSearchTypeList(info)
        }, getMessageSearchTypeListResponse(listener))
    }

    open fun onClickItem(activity: Activity?, mobileUrl: String?) {
        val workService = PluginService.getService(IWorkService::class.java)

        // When mobileUrl is null the model is null; mobileUrlStr is then the text "null", and the
        // when below is skipped.
        val mobileUrlModel = if (mobileUrl != null) {
            parseObj<MobileUrlModel>(
                mobileUrl, MobileUrlModel::class.java
            )
        } else {
            null
        }
        val mobileUrlStr = mobileUrlModel?.bizParam.toString()
        // bizParam is parsed from the string form of the model's bizParam field, so it has to hold
        // a JSON object for url and templateCode to be filled.
        val bizParam = parseObj<BizParam>(mobileUrlStr, BizParam::class.java)
        if (mobileUrlModel != null) {
            // Only skipType 1 and 2 act; any other value does nothing.
            when (mobileUrlModel.skipType) {
                1 -> {
                    // For these two codes the raw mobileUrl is not forwarded; the parameter
                    // becomes {"pushType":"1","bizParam":"{\"readType\":\"20\"}"}, with bizParam
                    // nested as a string rather than an object.
                    if (bizParam.templateCode == "307" || bizParam.templateCode == "308") {// 流程
                        try {
                            val pushParam = JSONObject()
                            pushParam.put("pushType", "1")
                            val bizParamJson = JSONObject()
                            bizParamJson.put("readType", "20")
                            pushParam.put("bizParam", bizParamJson.toString())
                            startWorkApp(
                                workService,
                                mobileUrlModel.moduleId,
                                bizParam.url,
                                pushParam.toString()
                            )
                        } catch (e: Exception) {
                            // A JSONException from building the parameter is logged, and no app is
                            // started.
                            KyLog.e("WorkAssistViewModel", "e1:$e")
                        }
                    } else {
                        // Any other template code forwards the full original mobileUrl as the
                        // parameter.
                        startWorkApp(
                            workService,
                            mobileUrlModel.moduleId,
                            bizParam.url,
                            mobileUrl
                        )
                    }
                }

                2 -> {
                    // Checks run in a fixed order: meeting number, then the two template codes,
                    // then the web-app test, then a WebView fallback.
                    if (bizParam != null) {
                        // A null or empty templateCode becomes "", so the comparison below never
                        // sees null.
                        val code =
                            if (TextUtils.isEmpty(bizParam.templateCode)) "" else bizParam.templateCode
                        val h5Service = PluginService.getService(IH5Service::class.java)
                        if (!TextUtils.isEmpty(bizParam.meetingNumber)) { // 加入会议
                            if (!TextUtils.isEmpty(bizParam.url)) {
                                val meetingService =
                                    PluginService.getService(IMeetingService::class.java)
                                // Both activity and meetingNumber are forced non-null here, so
                                // this branch needs an activity.
                                meetingService.joinMeeting(
                                    activity!!,
                                    bizParam.meetingNumber!!
                                ) {
                                    // The callback's first element is treated as a numeric result
                                    // code; anything but 0, e.g. (1, "busy"), shows the second
                                    // element as a warning if it is non-null.
                                    if ((it.first as Number).toInt() != 0) {
                                        val any = it.second
                                        if (any != null) {
                                            ToastUtil.showWarn(any as String)
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showWarn("meeting error")
                            }
                        } else if (code == "307" || code == "308") {
                            try {
                                val pushParam = JSONObject()
                                pushParam.put("pushType", "1")
                                val bizParamJson = JSONObject()
                                bizParamJson.put("readType", "20")
                                pushParam.put("bizParam", bizParamJson.toString())
                                startWorkApp(
                                    workService,
                                    mobileUrlModel.moduleId,
                                    bizParam.url,
                                    pushParam.toString()
                                )
                            } catch (e: Exception) {
                                KyLog.e("WorkAssistViewModel", "e2:$e")
                            }
                        } else if (h5Service.isWebAPP(null, bizParam.url ?: "")) {
                            startWorkApp(
                                workService,
                                mobileUrlModel.moduleId,
                                bizParam.url,
                                mobileUrl
                            )
                        } else {
                            // With a null activity nothing is opened and no message is shown.
                            if (activity != null) {
                                WebViewActivity.loadUrl(
                                    activity, bizParam.url
                                )
                            }
                        }
                    } else {
                        // When BizParam cannot be parsed, the raw bizParam text is shown as the
                        // warning.
                        ToastUtil.showWarn(mobileUrlStr)
                    }
                }
            }
        }
    }

    fun startWorkApp(
        iWorkService: IWorkService,
        menuCode: String? = null,
        url: String? = null,
        parameter: String? = null,
    ) {
        if (!TextUtils.isEmpty(menuCode)) { // menuCode
            iWorkService.startWorkApp(menuCode, parameter)
        } else {
            iWorkService.startWorkAppByUrl(url, parameter)
        }
    }
}
