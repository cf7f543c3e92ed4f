/*
 * Declares the Retrofit interface that ApiRepository calls. Every function posts to the same
 * relative path and carries its operation name in a "method" header, so only that header tells the
 * calls apart. The request argument becomes the body, and the reply is decoded into a typed
 * BaseResponse.
 */
package com.sysarix.kuasheng.biz.popupchain.net

import com.sysarix.kuasheng.biz.popupchain.birthday.model.EmployeeAgesResInfo
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallBean
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallReqInfo
import com.sysarix.kuasheng.biz.popupchain.questionnaire.model.QuestionnaireResInfo
import com.sysarix.kuasheng.biz.popupchain.safetyexam.model.SafetyExamResInfo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ApiService {

    //路由地址
    companion object {
        /**
         * A relative path, resolved against the base URL of the Retrofit instance that creates
         * this service; it is const so annotations can use it.
         */
        const val api = "router/rest/"

    }

    /** * 员工生日查询*/
    @POST(api)
    suspend fun getEmployeeAges(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<EmployeeAgesResInfo?>

    /** * 商城这异常提醒优惠券*/
    @POST(api)
    suspend fun kuashengTips(
        @Header("method") method: String,
        @Body request: MallReqInfo
    ): BaseResponse<MallBean?>

    /** * 优惠券接收*/
    @POST(api)
    suspend fun kuashengTipsAccept(
        @Header("method") method: String,
        @Body request: MallReqInfo
    ): BaseResponse<Any?>

    /** * 问卷调查*/
    @POST(api)
    suspend fun getQuestionnaireInfo(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<QuestionnaireResInfo?>

    /** * 安全审核*/
    @POST(api)
    suspend fun getSafetyExamInfo(
        @Header("method") method: String,
        @Body request: Any
    ): BaseResponse<SafetyExamResInfo?>
}
