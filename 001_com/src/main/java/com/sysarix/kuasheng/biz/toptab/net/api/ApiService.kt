/*
 * Retrofit interface in which both calls POST to the same relative path, and the method header
 * picks the backend operation; callers pass the names from ApiConst there.
 */
package com.sysarix.kuasheng.biz.toptab.net.api

import com.sysarix.kuasheng.biz.toptab.net.req.MsgDriectSaveReq
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import unnamed.BaseResponse

interface ApiService {

    companion object {
         const val api = "router/rest/"
    }

    /**
     * The body is typed as Any, so the caller decides the request shape for the list query.
     */
    @POST(api)
    suspend fun getMsgDriectList(@Header("method") method: String, @Body request: Any ): BaseResponse<MsgDriectRes>


    @POST(api)
    suspend fun saveMsgDriect(@Header("method") method: String, @Body request: MsgDriectSaveReq): BaseResponse<Any>

}
