/*
 * Wraps UpdateApiService for version checks, routing each call through
 * BaseRepository.handleRequest.
 */
package com.sysarix.kuasheng.biz.update.net.api

import com.sysarix.kuasheng.biz.update.net.req.UpdateReq
import com.sysarix.kuasheng.biz.update.net.res.UpdateRes
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository

import unnamed.BaseResponse

class UpdateRepository : BaseRepository() {

    /**
     * Built on first access, so creating the repository does not touch RetrofitHelper.
     */
    private val mService: UpdateApiService by lazy { RetrofitHelper.getInstance().getService(UpdateApiService::class.java) }


    suspend fun checkVersion(req: UpdateReq): BaseResponse<UpdateRes> {
        return handleRequest {
            // The method header is always UpdateApiConst.APP_UPDATE, and callers supply only the
            // request.
            mService.checkVersion(UpdateApiConst.APP_UPDATE,req)
        }
    }
}
