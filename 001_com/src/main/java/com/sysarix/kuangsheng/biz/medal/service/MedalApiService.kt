/*
 * Declares the medal endpoints as Retrofit suspend calls. Every call posts to the same relative
 * path, and only the method header chooses the server action. The header value, supplied by the
 * caller, therefore decides which operation runs. Each reply is wrapped in BaseResponse, typed to
 * the payload that call expects.
 */
package com.sysarix.kuangsheng.biz.medal.service

import com.sysarix.kuangsheng.biz.medal.mode.MetalResourceConfigInfo
import com.sysarix.kuangsheng.biz.medal.mode.req.EmployeeMedalReq
import com.sysarix.kuangsheng.biz.medal.mode.req.MedalHasReadReqInfo
import com.sysarix.kuangsheng.biz.medal.mode.req.MetalConfigReqInfo
import com.sysarix.kuangsheng.biz.medal.mode.res.CheckEmployeeMedalResInfo
import com.sysarix.kuangsheng.biz.medal.mode.res.MedalIntroductionInfo
import com.sysarix.kuasheng.my.model.EmployeeMedalData

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

/**
 * Retrofit builds the implementation at runtime from this interface. getMedalSettingAll and
 * checkEmployeeMedal accept Any as body, which lets the caller pass an arbitrary placeholder
 * object.
 */
interface MedalApiService {

    companion object {
        const val api = "router/rest/"

        private const val TAG = "MedalRepository"
    }

    /**
     * 获取个人勋章
     */
    @POST(api)
    suspend fun getEmployeeMedal(
        @Header("method") method: String,
        @Body req: EmployeeMedalReq,
    ): BaseResponse<EmployeeMedalData>

    /**
     * 获取所有勋章介绍信息
     */
    @POST(api)
    suspend fun getMedalSettingAll(
        @Header("method") method: String,
        @Body req: Any
    ): BaseResponse<List<MedalIntroductionInfo>>

    /**
     * 获取新获得的勋章
     */
    @POST(api)
    suspend fun checkEmployeeMedal(
        @Header("method") method: String,
        @Body req: Any
    ): BaseResponse<List<CheckEmployeeMedalResInfo>>

    /**
     * 标记勋章已查看
     */
    @POST(api)
    suspend fun postMedalHasRead(
        @Header("method") method: String,
        @Body req: MedalHasReadReqInfo,
    ): BaseResponse<Any>

    /**
     * 所有资源
     */
    @POST(api)
    suspend fun getAllMetalsConfig(
        @Header("method") method: String,
        @Body req: MetalConfigReqInfo,
    ): BaseResponse<MetalResourceConfigInfo>
}
