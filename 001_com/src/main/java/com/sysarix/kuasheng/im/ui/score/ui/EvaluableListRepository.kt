/*
 * Loads the evaluable entries for a group chat and saves a score. Each call sends a method name
 * and a request object through the shared BaseApiService. The reply is converted to a typed
 * BaseResponse inside handleRequest, logged, and returned to the caller.
 */
package com.sysarix.kuasheng.im.ui.score.ui

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.score.req.EvaluableListRequest
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.EvaluableListBean
import unnamed.BaseResponse

class EvaluableListRepository : BaseRepository() {

    /**
     * Lazy, so the Retrofit service is looked up on the first request rather than when the
     * repository is built.
     */
    private val service by lazy { RetrofitHelper.getInstance().getService(BaseApiService::class.java) }

    suspend fun getGroupChatAppraiseList(reqInfo: EvaluableListRequest): BaseResponse<List<EvaluableListBean>> {
        val parse = handleRequest {
            // toRespArray turns the reply's payload into a list of EvaluableListBean.
            service.request("kuasheng.ksEmployeeAppraise.getGroupChatAppraiseList", reqInfo)
                .toRespArray(EvaluableListBean::class.java)
        }

        KyLog.et(TAG, "getGroupChatAppraiseList: $parse")

        return parse
    }

    suspend fun postScoreSave(scoreSaveReqInfo: ScoreSaveReqInfo): BaseResponse<Any> {
        val parse = handleRequest {
            // The save reply's payload is kept as untyped Any and handed back unchanged.
            service.request("kuasheng.ksEmployeeAppraise.saveNew", scoreSaveReqInfo)
                .toRespObj(Any::class.java)
        }

        KyLog.et(TAG, "getCollectList: $parse")

        return parse
    }


    companion object {
        private const val TAG = "EvaluableListRepository"
    }
}
