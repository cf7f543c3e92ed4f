/*
 * Retrofit interface in which checkPhone posts its body to a fixed path and names the server
 * operation in a method header.
 */
package com.sysarix.kuasheng.biz.kyephone.net

import com.sysarix.kuasheng.biz.kyephone.call.model.CheckPhoneReqInfo
import com.sysarix.kuasheng.biz.kyephone.call.model.CheckPhoneResInfo

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface ApiService {

    companion object {
        /**
         * Relative path, which Retrofit resolves against the base URL.
         */
        const val api = "router/rest/"
    }

    /**
     * 检测客户手机号码是否匹配到crm用户
     */
    @POST(api)
    suspend fun checkPhone(
        @Header("method") method: String,
        @Body request: CheckPhoneReqInfo
    ): BaseResponse<CheckPhoneResInfo>
}
