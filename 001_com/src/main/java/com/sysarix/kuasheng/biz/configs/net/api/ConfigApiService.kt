/*
 * Declares the config endpoints. Both POST to the same path, so the method header is the only
 * thing that tells them apart.
 */
package com.sysarix.kuasheng.biz.configs.net.api

import com.sysarix.kuasheng.biz.configs.net.req.GlobalReqInfo
import com.sysarix.kuasheng.biz.configs.net.res.GlobalConfig
import com.sysarix.kuasheng.biz.configs.net.res.QcloudConfig

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import unnamed.BaseResponse

/**
 * 配置的接口服务
 */
interface ConfigApiService {

    // 定义每个服务对应的api格式
    companion object {
        /**
         * Relative path, resolved against the Retrofit base URL.
         */
        const val api = "router/rest/"
    }

    @POST(api)
    suspend fun getGlobalConfig(@Header("method") api: String, @Body req: GlobalReqInfo ): BaseResponse<GlobalConfig?>

    @POST(api)
    suspend fun qcloudConfig(@Header("method") api: String, @Body req:Any ): BaseResponse<QcloudConfig?>
}
