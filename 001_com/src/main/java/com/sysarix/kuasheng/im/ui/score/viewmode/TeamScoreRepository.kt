/*
 * Runs the group-chat scoring check. scoreGroupCheck sends its request through a lazily built
 * service under a named remote method. It then decodes the reply as a Boolean inside
 * handleRequest, logs it, and returns it unchanged.
 */
package com.sysarix.kuasheng.im.ui.score.viewmode

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.score.req.ScoreGroupCheckReqInfo

class TeamScoreRepository : BaseRepository() {

    private val service: BaseApiService by lazy {
        RetrofitHelper.getInstance().getService(BaseApiService::class.java)
    }

    /**
     * 群聊评分校验
     */
    suspend fun scoreGroupCheck(reqInfo: ScoreGroupCheckReqInfo) =
        handleRequest {
            val result = service.request(
                method = "kuasheng.ksEmployeeAppraise.checkGroupChat",
                request = reqInfo
            )
            // The reply body is read as a Boolean, which is the only typed value callers receive
            // from this check.
            result.toRespObj(Boolean::class.java)
        }.also { res ->
            KyLog.et(TAG, "getCollectList: ${res}")
        }

    companion object {
        private const val TAG = "TeamScoreRepository"
    }

}
