/*
 * Runs a score-group check on the view model's coroutine scope and turns the repository's response
 * into a success or failure call on an optional listener.
 */
package com.sysarix.kuasheng.im.ui.score.viewmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.score.req.ScoreGroupCheckReqInfo

import kotlinx.coroutines.launch

class TeamScoreViewModel : ViewModel() {
    private var _repository: TeamScoreRepository = TeamScoreRepository()

    companion object {
        private const val TAG: String = "TeamScoreViewModel"
    }


    fun scoreGroupCheck(
        reqInfo: ScoreGroupCheckReqInfo,
        listener: OnResponseListener?
    ) {
        viewModelScope.launch {
            val respInfo = _repository.scoreGroupCheck(reqInfo)
            KyLog.et(TAG, "postScoreSave: $respInfo")
            // A null code counts as a failure, as does any nonzero code; only code 0 passes data
            // to onSuccess.
            if (respInfo.code == null || respInfo.code != 0) {
                listener?.onFailure(respInfo.code, respInfo.msg)
            } else {
                listener?.onSuccess(respInfo.data)
            }
        }
    }

}
