/*
 * Wraps two ApiService calls, each run through the inherited handleRequest, which returns a
 * BaseResponse.
 */
package com.sysarix.kuasheng.biz.toptab.net

import com.sysarix.kuasheng.biz.toptab.net.api.ApiConst
import com.sysarix.kuasheng.biz.toptab.net.api.ApiService
import com.sysarix.kuasheng.biz.toptab.net.req.MsgDriectSaveReq
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseRepository
import unnamed.BaseResponse

/**
 * API仓库，用来处理分发数据
 */
class ApiRepository : BaseRepository() {
    /**
     * Built from RetrofitHelper's shared instance on first use, not at construction.
     */
    private val mService: ApiService by lazy {
        RetrofitHelper.getInstance().getService(ApiService::class.java)
    }

    suspend fun getMsgDriectList(): BaseResponse<MsgDriectRes> = handleRequest {
        // Sends an empty Object() as the body, with the path taken from ApiConst.
        mService.getMsgDriectList(ApiConst.msgDirectList, Object())
    }

    suspend fun saveMsgDriect(req: MsgDriectSaveReq): BaseResponse<Any> = handleRequest {
        mService.saveMsgDriect(ApiConst.msgDirectSave, req)
    }

}
