/*
 * Wraps both config POST calls in BaseRepository.handleRequest and passes the method name from
 * ConfigApiConst as a header.
 */
package com.sysarix.kuasheng.biz.configs.net

import com.sysarix.kuasheng.biz.configs.net.api.ConfigApiConst
import com.sysarix.kuasheng.biz.configs.net.api.ConfigApiService
import com.sysarix.kuasheng.biz.configs.net.req.GlobalReqInfo
import com.sysarix.kuasheng.biz.configs.net.res.GlobalConfig
import com.sysarix.kuasheng.biz.configs.net.res.QcloudConfig
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class ConfigApiRepository: BaseRepository() {

    /**
     * The Retrofit service is built on first access, not when the repository is constructed.
     */
    private val mService by lazy { RetrofitHelper.getInstance().getService(ConfigApiService::class.java) }

    suspend fun getGlobalConfig(req: GlobalReqInfo): BaseResponse<GlobalConfig?> {
        return handleRequest {
            mService.getGlobalConfig(ConfigApiConst.globalConfig, req)
        }
    }

    suspend fun qcloudConfig(): BaseResponse<QcloudConfig?> {
        return handleRequest {
            // This call has no parameters, so a bare Any() is sent as the body.
            mService.qcloudConfig(ConfigApiConst.qcloudConfig, Any())
        }
    }
}
