/*
 * Keeps a process-wide, in-memory map of TeamEvaluationModel keyed by group id. addData stores a
 * model and then pushes a score-tips event through IImKitService, passing whether hasAppraise
 * equals 1.
 */
package com.sysarix.kuasheng.im.ui.score.ui.team_evaluation

import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.ConcurrentHashMap

object TeamEvaluationManager {

    @Volatile
    private var mDatas: ConcurrentHashMap<Long, TeamEvaluationModel> = ConcurrentHashMap()

    fun clear() {
        mDatas.clear()
    }

    val datas: ConcurrentHashMap<Long, TeamEvaluationModel>
        get() = mDatas

    /**
     * Returns null for a group that was never added or after clear.
     */
    fun getDataByGroupId(groupId: Long): TeamEvaluationModel? {
        return if (mDatas.containsKey(groupId)) mDatas[groupId] else null
    }

    /**
     * Null data does nothing. A later model for the same groupId replaces the earlier one. A
     * failing service call is only printed, and the model stays stored.
     */
    fun addData(data: TeamEvaluationModel?) {
        try {
            data?.apply {
                mDatas?.set(groupId, this)
                PluginService.getService(IImKitService::class.java)
                    .pushScoreTipsEvent(groupId, hasAppraise == 1,"",true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
