/*
 * Declares the Retrofit calls for the regular module. Both POST to the same router/rest/ path and
 * differ only in the method header value and the body type, so the header chooses which operation
 * the server runs.
 */
package com.sysarix.kuasheng.func.regular.net

import com.sysarix.kuasheng.func.regular.model.RegularResInfo
import com.sysarix.kuasheng.func.regular.model.WaybillNumberInfo
import com.sysarix.kuasheng.func.regular.model.WaybillNumberReqInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface ApiService {

    companion object {
        /**
         * A relative path, resolved against the Retrofit base URL.
         */
        const val api = "router/rest/"
    }

    /**
     * 获取正则匹配信息
     */
    @POST(api)
    suspend fun getKsRegularExpression(@Header("method") method: String, @Body request: Any): BaseResponse<RegularResInfo>

    /**
     * 根据运单号获取运单信息
     */
    @POST(api)
    suspend fun getByWaybillNumber(@Header("method") method: String, @Body request: WaybillNumberReqInfo): BaseResponse<WaybillNumberInfo>
}
