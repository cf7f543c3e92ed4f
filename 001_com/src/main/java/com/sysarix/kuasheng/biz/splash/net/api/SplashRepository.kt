/*
 * Wraps SplashApiService calls in handleRequest from BaseRepository, pairing each request body
 * with its method name from SplashApiConst.
 */
package com.sysarix.kuasheng.biz.splash.net.api

import com.sysarix.kuasheng.biz.splash.net.req.AdvCheckReq
import com.sysarix.kuasheng.biz.splash.net.req.AdvListReq
import com.sysarix.kuasheng.biz.splash.net.res.AdvCheckRes
import com.sysarix.kuasheng.biz.splash.net.res.AdvListRes
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class SplashRepository : BaseRepository() {

    /**
     * Both services are created on first use, not when the repository is constructed.
     */
    private val mService by lazy {
        RetrofitHelper.getInstance().getService(SplashApiService::class.java)
    }

    /**
     * Built through getTimeOutService with 1000L and used only for the feedback call; the list
     * call uses the default service.
     */
    private val mServiceOutTime by lazy {
        RetrofitHelper.getInstance()
            .getTimeOutService(
                SplashApiService::class.java, 1000L
            )
    }

    suspend fun getAdvList(req: AdvListReq): BaseResponse<AdvListRes> = handleRequest { mService.getAdvList(SplashApiConst.GET_ADV_LIST,req) }
    suspend fun checkAdv(req: AdvCheckReq): BaseResponse<AdvCheckRes> = handleRequest { mServiceOutTime.checkAdv(SplashApiConst.ADV_CHECK,req) }


}
