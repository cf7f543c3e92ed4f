/*
 * Declares the Retrofit call for version checks: a suspend POST to router/rest/, with the
 * operation name in a method header and an UpdateReq as body.
 */
package com.sysarix.kuasheng.biz.update.net.api

import com.sysarix.kuasheng.biz.update.net.req.UpdateReq
import com.sysarix.kuasheng.biz.update.net.res.UpdateRes

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface UpdateApiService {

    @POST(api)
    suspend fun checkVersion(@Header("method") method: String,@Body request: UpdateReq): BaseResponse<UpdateRes>

    companion object {
        const val api = "router/rest/"
    }

}
