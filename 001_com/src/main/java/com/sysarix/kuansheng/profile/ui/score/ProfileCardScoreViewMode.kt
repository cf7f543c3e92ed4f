package com.sysarix.kuansheng.profile.ui.score

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.req.ProfileCardCommonReq
import com.sysarix.kuansheng.profile.net.req.ScoreGetAppraiseStaticsReqInfo
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.net.service.ProfileCardRepository
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils

import kotlinx.coroutines.launch

/**
 * Holds one person's card detail for observers and forwards appraise-statistics results to a
 * caller-supplied listener; both requests run in viewModelScope, so they stop when the ViewModel
 * is cleared.
 */
class ProfileCardScoreViewMode : ViewModel() {
    private val repository: ProfileCardRepository = ProfileCardRepository()
    internal val _personDetailInfo = MutableLiveData<PersonDetailInfo>()
    /**
     * Exposes the same MutableLiveData instance as _personDetailInfo, so observers receive each
     * success value and each null set on failure.
     */
    val personDetailInfo: MutableLiveData<PersonDetailInfo> = _personDetailInfo

    /**
     * 请求个人名片数据
     */
    fun getProfileCardData(imUserId: Long, teamId: String?) {
        val req = ProfileCardCommonReq(imUserId, teamId)
        // The repository call goes inside the request block, and the trailing block wires the
        // success, failure and completion callbacks.
        viewModelScope.request({
            repository.requestPersonData(req)
        }) {
            onSuccess = { personDetail ->
                // 保存名片数据
                val json = GsonUtils.toJson(personDetail)
                ProfileCardManager.saveProfileCardPersonData(imUserId, json)
                //内存缓存
                _personDetailInfo.value = personDetail
            }
            onFailed = { _, _ ->
                _personDetailInfo.value = null
            }
            onComplete = {}
        }
    }

    fun getAppraiseStatics(req: ScoreGetAppraiseStaticsReqInfo,listener: OnResponseListener?){
        viewModelScope.launch{
            val res = repository.getAppraiseStatics(req)
            // Only code 0 counts as success and passes res.data on; any other non-null code goes
            // to onFailure with res.msg.
            if (res.code == 0) {
                listener?.onSuccess(res.data)
            } else {
                // When code is null the listener gets no callback at all.
                res.code?.let {
                    listener?.onFailure(it, res.msg)
                }
            }
            // Logs the full response whatever the outcome.
            KyLog.et(TAG,"postScoreSave: $res")
        }
    }

    companion object {
        private const val TAG = "ProfileCardScoreViewMode"
    }

}
