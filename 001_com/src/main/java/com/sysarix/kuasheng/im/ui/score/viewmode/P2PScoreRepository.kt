/*
 * Sends the one-to-one scoring calls to the backend. Each suspend method passes its request object
 * to the lazily built service along with a remote method name. It then converts the raw result to
 * a typed response inside BaseRepository's handleRequest. The response is logged and handed back
 * unchanged, because also returns its receiver. The methods share nothing except the service
 * instance.
 */
package com.sysarix.kuasheng.im.ui.score.viewmode

import com.sysarix.kuasheng.common.http.RetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.score.req.ScoreCheckReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreHideButtonReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelListGetReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelRespInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.ConditionCheckResInfo

class P2PScoreRepository : BaseRepository() {

    /**
     * The service is built on first use, so constructing the repository does not touch
     * RetrofitHelper, and later calls reuse the same instance.
     */
    private val service: BaseApiService by lazy {
        RetrofitHelper.getInstance().getService(BaseApiService::class.java)
    }

    /**
     * 保存评分
     */
    suspend fun postScoreSave(scoreSaveReqInfo: ScoreSaveReqInfo) =
        handleRequest {
            // The same generic request endpoint serves every call here; only the method string
            // chooses which backend operation runs.
            val result = service.request(
                method = "kuasheng.ksEmployeeAppraise.saveNew",
                request = scoreSaveReqInfo
            )
            // The body is typed as Any, so callers get the wrapped response without a specific
            // payload class.
            result.toRespObj(Any::class.java)
        }.also { res ->
            KyLog.et(TAG, "getCollectList: ${res}")
        }

    /**
     * 评分标签
     */
    suspend fun getScoreLabelList(scoreSaveReqInfo: ScoreLabelListGetReqInfo) =
        handleRequest {
            val result = service.request(
                method = "kuasheng.ksEmployeeAppraiseLabel.list",
                request = scoreSaveReqInfo
            )
            // Labels are decoded with toRespArray into ScoreLabelRespInfo items, while the other
            // three calls decode a single object.
            result.toRespArray(ScoreLabelRespInfo::class.java)
        }.also { res ->
            KyLog.et(TAG, "getScoreLabelList: ${res}")
        }

    /**
     * 隐藏评分按钮
     */
    suspend fun hiddenScoreBottom(reqInfo: ScoreHideButtonReqInfo) =
        handleRequest {
            val result = service.request(
                method = "kuasheng.ksEmployeeAppraise.hiddenButton",
                request = reqInfo
            )
            result.toRespObj(Any::class.java)
        }.also { res ->
            KyLog.et(TAG, "hiddenScoreBottom: ${res}")
        }

    /**
     * 评分条件校验
     */
    suspend fun getAppraiseConditionCheck(req: ScoreCheckReqInfo) =
        handleRequest {
            val result = service.request(
                method = "kuasheng.ksEmployeeAppraise.conditionCheck",
                request = req
            )
            // The condition check is decoded into ConditionCheckResInfo, so callers can read its
            // fields directly.
            result.toRespObj(ConditionCheckResInfo::class.java)
        }.also { res ->
            KyLog.et(TAG, "getScoreLabelList: ${res}")
        }

    companion object {
        private const val TAG = "P2PScoreRepository"
    }

}
