/*
 * Declares the Retrofit endpoints for the advertisement list and view feedback as suspend calls.
 */
package com.sysarix.kuasheng.biz.splash.net.api

import com.sysarix.kuasheng.biz.splash.net.req.AdvCheckReq
import com.sysarix.kuasheng.biz.splash.net.req.AdvListReq
import com.sysarix.kuasheng.biz.splash.net.res.AdvCheckRes
import com.sysarix.kuasheng.biz.splash.net.res.AdvListRes

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

interface SplashApiService {

    companion object {
        /**
         * Both calls POST to this same relative path; the method header, not the URL, tells the
         * server which operation to run.
         */
        const val api: String = "router/rest/"
    }

    /**
     * 获取广告列表
     */
    @POST(api)
    suspend  fun getAdvList(@Header("method") method: String,@Body request: AdvListReq): BaseResponse<AdvListRes>

    /**
     * 广告数据查看反馈
     */
    @POST(api)
    suspend   fun checkAdv(@Header("method") method: String, @Body request: AdvCheckReq): BaseResponse<AdvCheckRes>
}
