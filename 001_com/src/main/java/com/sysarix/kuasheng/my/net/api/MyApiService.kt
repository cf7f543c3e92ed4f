/*
 * Declares the Retrofit endpoints of the profile module: auto-reply management, the personal app
 * menu, profile and badge info, notification and do-not-disturb settings, employee settings,
 * medals, appraisal score, work status and the environment list. Every call POSTs to the one
 * relative path in api and chooses the server operation through the "method" header, whose values
 * callers take from MyApiConst. Beyond that, endpoints differ only in request body and
 * BaseResponse payload type. All functions are suspend functions, so they run inside a coroutine
 * and throw on network errors or non-2xx HTTP responses.
 */
package com.sysarix.kuasheng.my.net.api

import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuasheng.biz.workstate.WorkStatusBean
import com.sysarix.kuasheng.biz.workstate.mode.WorkStatusListConfig
import com.sysarix.kuasheng.my.model.AutoResponseBean
import com.sysarix.kuasheng.my.model.EmployeeMedalData
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.req.AutoRpAddReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpDeleteReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpGetIncrementReqInfo
import com.sysarix.kuasheng.my.net.req.AutoRpUpdateReqInfo
import com.sysarix.kuasheng.my.net.req.CommonReq
import com.sysarix.kuasheng.my.net.req.EmployeeSetSearchReq
import com.sysarix.kuasheng.my.net.req.EmployeeSetUpdateReq
import com.sysarix.kuasheng.my.net.req.KsLogUploadReqInfo
import com.sysarix.kuasheng.my.net.req.MsgNotifyConfigUpdateReq
import com.sysarix.kuasheng.my.net.req.MyAppReq
import com.sysarix.kuasheng.my.net.req.MyUserInfoReq
import com.sysarix.kuasheng.my.net.req.ScoreGetReqInfo
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuasheng.my.net.req.WorkTypeReqInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeUpdateReqInfo
import com.sysarix.kuasheng.my.net.res.AddAutoRpEntity
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigGroup
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigModel
import com.sysarix.kuasheng.my.net.res.MyAppResBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentInfoBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubReq

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface MyApiService {

    companion object {
        /**
         * Has no leading slash, so Retrofit resolves it relative to the base URL's path. A leading
         * slash would replace that path instead.
         */
        const val api = "router/rest/"
    }

    /**
     *
     * 自动回复增量
     *
     */
    @POST(api)
    suspend fun getIncrement(
        @Header("method")
        method: String,
        @Body
        request: AutoRpGetIncrementReqInfo
    ): BaseResponse<AutoResponseBean>


    /**
     *
     *
     * 自动回复新增
     */
    @POST(api)
    suspend fun addIncrement(
        @Header("method")
        method: String,
        @Body
        request: AutoRpAddReqInfo
    ): BaseResponse<AddAutoRpEntity>

    /**
     *
     *
     * 自动回复更新
     */
    @POST(api)
    suspend fun updateIncrement(
        @Header("method")
        method: String,
        @Body
        request: AutoRpUpdateReqInfo
    ): BaseResponse<String>

    /**
     *
     *
     * 自动回复删除
     */
    @POST(api)
    suspend fun deleteIncrement(
        @Header("method")
        method: String,
        @Body
        request: AutoRpDeleteReqInfo
    ): BaseResponse<String>

    /**
     *
     *
     * 自动回复删除
     */
    @POST(api)
    suspend fun deleteAutoResponse(
        @Header("method")
        method: String,
        @Body
        request: AutoRpDeleteReqInfo
    ): BaseResponse<String>

    /**
     * 获取个人应用列表数据
     */
    @POST(api)
    suspend fun getMyAppList(
        @Header("method")
        method: String,
        @Body
        request: MyAppReq
    ): BaseResponse<MyAppResBean>

    /**
     * 更新个人信息
     */
    @POST(api)
    suspend fun updateInfo(
        @Header("method") method: String,
        @Body request: UpdateUserInfoReq
    ): BaseResponse<String>


    /**
     * 获取OA的所有勿扰设置
     */
    @POST(api)
    suspend fun ksMsgNotifyConfigList(
        @Header("method")
        method: String,
        @Body
        request: Any?
    ): BaseResponse<ArrayList<MsgNotifyConfigGroup>>

    /**
     * Sends no body, only the method header. The server answer is parsed as a single
     * MsgNotifyConfigModel rather than a list.
     */
    @POST(api)
    suspend fun queryMsgNotify(
        @Header("method") method: String
    ): BaseResponse<MsgNotifyConfigModel>

    /**
     * 我的-个人信息，包括电子胸牌
     */
    @POST(api)
    suspend fun queryMyDataCardUpper(
        @Header("method") method: String,
        @Body
        myUserInfoReq: MyUserInfoReq
    ): BaseResponse<MyPersonDetailInfo>

    /**
     * 日志上传
     */
    @POST(api)
    suspend fun ksAppLogUpload(@Header("method") method: String, @Body req: KsLogUploadReqInfo):
            BaseResponse<Any?>


    /**
     * The payload is left untyped as Any?, so callers must interpret the converted data
     * themselves.
     */
    @POST(api)
    suspend fun ksEmployeeSetSearch(
        @Header("method")
        method: String,
        @Body
        request: EmployeeSetSearchReq
    ): BaseResponse<Any?>


    /**
     * Also returns an untyped payload, so callers get no structured result beyond the BaseResponse
     * wrapper.
     */
    @POST(api)
    suspend fun ksEmployeeSetUpdate(
        @Header("method")
        method: String,
        @Body
        request: EmployeeSetUpdateReq
    ): BaseResponse<Any?>


    @POST(api)
    suspend fun getEmployeeMedal(
        @Header("method")
        method: String,
        @Body
        request: CommonReq
    ): BaseResponse<EmployeeMedalData>


    @POST(api)
    suspend fun scoreGet(
        @Header("method")
        method: String,
        @Body
        request: ScoreGetReqInfo
    ): BaseResponse<KsEmployeeAppraiseResultVo>


    @POST(api)
    suspend fun updateWorkStatus(
        @Header("method")
        method: String,
        @Body
        request: WorkTypeUpdateReqInfo
    ): BaseResponse<String>


    /**
     * Uses the same request type and path as requestWorkTypeList. Only the method header and the
     * declared payload decide whether the data is parsed as a WorkStatusListConfig or as a list of
     * WorkStatusBean.
     */
    @POST(api)
    suspend fun requestWorkType(
        @Header("method")
        method: String,
        @Body
        request: WorkTypeReqInfo
    ): BaseResponse<WorkStatusListConfig>


    /**
     * The payload is typed Any?, so the caller gets no typed data back from a settings update.
     */
    @POST(api)
    suspend fun ksMsgNotifyConfigUpdate(
        @Header("method") method: String,
        @Body
        request: MsgNotifyConfigUpdateReq
    ): BaseResponse<Any?>


    /**
     * 环境切换
     */
    @POST(api)
    suspend fun requestVirtualEnvList(
        @Header("method") method: String, @Body req: EnvironmentSubReq
    ): BaseResponse<ArrayList<EnvironmentInfoBean>>

    /**
     * Pairs with requestWorkType. Sending a method name meant for one endpoint to the other would
     * make the converter parse the data into the wrong shape.
     */
    @POST(api)
    suspend fun requestWorkTypeList(
        @Header("method")
        method: String,
        @Body
        request: WorkTypeReqInfo
    ): BaseResponse<ArrayList<WorkStatusBean>>

}
