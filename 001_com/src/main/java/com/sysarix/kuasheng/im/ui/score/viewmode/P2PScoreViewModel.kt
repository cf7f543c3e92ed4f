/*
 * Decides whether a one-to-one chat shows a rating prompt, as a bubble tip or a bottom bar, and
 * exposes that choice through two LiveData flags. p2pScoreCheck stores the session id and loads
 * the peer's user record asynchronously, then checkScoreTipsShow applies local filters and cached
 * state before asking the repository for the appraise condition. That remote check may continue
 * with a message-history query, and its result is cached per session and turned into flag values
 * by toShowScoreTips. Push events can later hide or force either prompt for the current session.
 * Save and label requests report codes to an optional listener, while the hide request only logs
 * its response.
 */
package com.sysarix.kuasheng.im.ui.score.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.im.ui.score.ScoreHelper
import com.sysarix.kuasheng.im.ui.score.req.ScoreCheckReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreHideButtonReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelListGetReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.ScoreMsgShowEvent
import com.sysarix.kuasheng.im.ui.score.res.ScoreMsgShowType
import com.sysarix.kuasheng.im.ui.score.res.ScoreTipsEvent
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.im.ui.score.utils.ScoreCacheUtil
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class P2PScoreViewModel : ViewModel() {

    private val _repository: P2PScoreRepository = P2PScoreRepository()
    /**
     * Current session id. checkScoreTipsShow returns early while it is null, and both event
     * handlers compare incoming session ids against it.
     */
    private val sessionIdLiveData = MutableLiveData<Long>()

    /**
     * Parsed from the JSON string that getUserAsync returns. A userType of 3 or 4 suppresses the
     * prompt.
     */
    private var userInfo: UserInfo? = null

    // 会话对方的工号
    private var mEmployeeNumber: String? = null

    // 评分气泡提示
    var isScoreTipsMsgShowLD = MutableLiveData<Boolean>(false)

    // 底部评分栏
    var isScoreNotificationShowLD = MutableLiveData<Boolean>(false)

    // 白名单
    private var isAppraiseWhite = false

    /**
     * Resolved on first access and cached. A null lookup is retried on the next access.
     */
    private var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    /**
     * The session id is stored before the async lookup so that checkScoreTipsShow can read it in
     * the callback. Nothing further happens if the service or the returned user string is null.
     */
    fun p2pScoreCheck(sessionId: Long?) {
        this.sessionIdLiveData.value = sessionId
        imKitService?.getUserAsync(sessionId) {
            it?.let {
                userInfo = GsonUtils.fromJson(it, UserInfo::class.java)
                mEmployeeNumber = userInfo?.accountId
                checkScoreTipsShow()
            }
        }
    }

    /**
     * A response code of 0 passes data to onSuccess. Any other code passes the code and msg to
     * onFailure.
     */
    fun postScoreSave(
        scoreSaveReqInfo: ScoreSaveReqInfo,
        listener: OnResponseListener? = null
    ) {
        viewModelScope.launch {
            val response = _repository.postScoreSave(scoreSaveReqInfo)
            KyLog.et(TAG, "postScoreSave: $response")
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            } else {
                listener?.onFailure(response.code, response.msg)
            }
        }
    }

    /**
     * Only code 0 reaches the listener. A failing response leaves the listener uncalled.
     */
    fun getScoreLabelList(
        req: ScoreLabelListGetReqInfo,
        listener: OnResponseListener? = null
    ) {
        viewModelScope.launch {
            val response = _repository.getScoreLabelList(req)
            KyLog.et(TAG, "postScoreSave: $response")
            if (response.code == 0) {
                listener?.onSuccess(response.data)
            }
        }
    }

    /**
     * The response is only logged. Neither display flag is changed here.
     */
    fun hiddenScoreBottom(req: ScoreHideButtonReqInfo) {
        viewModelScope.launch {
            val response = _repository.hiddenScoreBottom(req)
            KyLog.et(TAG, "postScoreSave: $response")
            if (response.code == 0) {

            }
        }
    }

    private val selfEmployeeNumber: String
        get() = PluginService.getService(IUserService::class.java).employeeNumber

    /**
     * Compared with the session id to skip a chat with oneself.
     */
    private val selfImUserId: Long?
        get() = PluginService.getService(IUserService::class.java).imUserId

    private fun checkScoreTipsShow() {
        val sessionId = sessionIdLiveData.value ?: return


        KyLog.vt(TAG, "评分employeeNumber: $mEmployeeNumber")
        // The condition request is built from this number, so without it no check is made.
        if (mEmployeeNumber.isNullOrEmpty()) return
        if (userInfo?.userType == 3) {
            return
        }
        if (userInfo?.userType == 4) {
            return
        }
        // 与自己的会话不显示
        if (sessionId == selfImUserId) {
            return
        }

        // A positive value is a cached rating time. On the same day the check stops. On an earlier
        // day, a boss account gets the bottom bar at once and skips the remote check.
        val scoreTime = ScoreCacheUtil.getP2PScoreTime(sessionId)
        if (scoreTime > 0) {
            val isSame = TimeUtil.isSameDay(
                scoreTime,
                System.currentTimeMillis()
            )
            if (isSame) {
                KyLog.vt(TAG, "-- 当天已评分！ ")
                return
            } else {
                if (isBossAccount()) {
                    toShowScoreTips(true)
                    KyLog.vt(TAG, "-- 特殊账号直接显示评分！ ")
                    return
                }
            }
        }

        // A cached positive result shows the bar immediately. The code still falls through to the
        // remote check, which may overwrite both flags and the cache.
        val showP2PScoreTip = KvImUtils.getShowP2PScoreTip(sessionId)
        if (showP2PScoreTip) {
            KyLog.it("P2PScoreViewModel", "-- 通过缓存直接显示评分！ ")
            toShowScoreTips(true)
        }

        // The result is saved per session so that the next open can use the cached shortcut above.
        this.checkShowCondition(isShowCallback = { isShow ->
            KvImUtils.saveShowP2PScoreTip(sessionId, isShow)
            KyLog.it(TAG, "评分条件请求判断checkShowCondition isShow = $isShow")
            if (isShow) {
                this.toShowScoreTips()
            } else {
                this.isScoreTipsMsgShowLD.value = false
                this.isScoreNotificationShowLD.value = false
            }
        })

    }

    /**
     * Only reads the first-show time. For example, a stored time of 09:00 today at 15:00 gives
     * isTodayFirstShow false, so the bar shows. A time from yesterday gives the bubble.
     */
    private fun toShowScoreTips(onLyShowBottomScoreView: Boolean = false) {
        val scoreTime = ScoreCacheUtil.getP2PScoreShowFirstTime(sessionIdLiveData.value)
        val isTodayFirstShow = !TimeUtil.isSameDay(
            scoreTime,
            System.currentTimeMillis()
        )
        if (isBossAccount() || isAppraiseWhite || onLyShowBottomScoreView) {
            // 如果是默认展示在底部的账号 或者绕过批评记录在底部展示
            this.isScoreTipsMsgShowLD.value = false
            this.isScoreNotificationShowLD.value = true
        } else {
            // 如果当天首次显示用气泡，第二次用底部展示
            this.isScoreTipsMsgShowLD.value = isTodayFirstShow
            this.isScoreNotificationShowLD.value = !isTodayFirstShow
        }
    }

    /**
     * If the response has no data, the callback is never invoked and both flags keep their values.
     * Whitelisted users and boss accounts always pass. Ordinary users from the same department
     * never pass. Ordinary users from different departments depend on message history.
     */
    private fun checkShowCondition(isShowCallback: (isShow: Boolean) -> Unit) {
        viewModelScope.launch {
            val scoreCheckReqInfo = ScoreCheckReqInfo(mEmployeeNumber)
            val checkResInfoResponse = _repository.getAppraiseConditionCheck(scoreCheckReqInfo)
            val checkRespInfo = checkResInfoResponse.data
            if (checkRespInfo != null) {//评价条件判断
                if (!checkRespInfo.hasAppraise) {
                    if (checkRespInfo.whiteList || checkRespInfo.appraiseWhiteList || KyeModulePermissionUtils.hasEvaluateNoSession() || isBossAccount()) {
                        KyLog.vt(TAG, "评价检查：当前用户是评价白名单")
                        isAppraiseWhite = true
                        isShowCallback(true)
                    } else {
                        KyLog.vt(TAG, "评价检查：当前用户是评价普通用户")
                        isAppraiseWhite = false
                        if (!checkRespInfo.theSameDepartment) {
                            //会话双方不是同一个部门
                            checkShowConditionWithMsg(isShowCallback)
                        } else {
                            isShowCallback(false)
                        }
                    }
                } else {
                    // Saving the time makes the next checkScoreTipsShow stop at its same-day
                    // branch without a request.
                    KyLog.vt(TAG, "评价检查：当天已评价...")
                    // 当天已经评价过，缓存时间
                    ScoreCacheUtil.saveP2PScoreTime(
                        sessionIdLiveData.value,
                        System.currentTimeMillis()
                    )
                    isShowCallback(false)
                }
            }
        }

    }

    private fun checkShowConditionWithMsg(isShowCallback: (isShow: Boolean) -> Unit) {
        // Both callbacks post onto this dispatcher because the LiveData value setter must run on
        // the main thread.
        val mainNightThreadDispatcher = MainThreadDispatcher()
        ScoreHelper.queryMessageHistoryStatus(
            sessionIdLiveData.value,
            object : Callback<Int> {

                override fun onSuccess(data: Int?) {
                    CoroutineScope(mainNightThreadDispatcher).launch {
                        isShowCallback(checkIsShowScoreTips(data))
                    }
                }

                override fun onError(code: Int, error: String?) {
                    CoroutineScope(mainNightThreadDispatcher).launch {
                        isShowCallback(false)
                    }
                }
            }
        )
    }

    /**
     * Only history status 3 shows the prompt. Null and every other value give false.
     */
    private fun checkIsShowScoreTips(data: Int?): Boolean {
        return data != null && data == 3
    }

    /**
     * Events for other sessions are ignored. A hide clears the bubble and the cached flag but
     * leaves the bottom bar. A show reruns the full check only when neither prompt is visible.
     */
    fun onScoreTipsShowEvent(event: ScoreTipsEvent?) {
        if (event?.sessionId != null && sessionIdLiveData.value == event.sessionId) {
            if (event.isHide) {
                isScoreTipsMsgShowLD.value = false
                sessionIdLiveData.value?.let {
                    KvImUtils.saveShowP2PScoreTip(it, false)
                }
                KyLog.it("MessageFragmentAppraise", "收到推送：隐藏单聊评分...")
            } else {
                if (isScoreNotificationShowLD.value != true && isScoreTipsMsgShowLD.value != true) {
                    checkScoreTipsShow()
                }
            }
        }
    }

    /**
     * msg and notice force one prompt and clear the other. Any other isShow value hides both and
     * clears the cached show flag.
     */
    fun onScoreMsgShowEvent(event: ScoreMsgShowEvent?) {
        if (sessionIdLiveData.value == null) return
        if (sessionIdLiveData.value != event?.sessionId) return
        when (event?.isShow) {
            ScoreMsgShowType.msg -> {
                isScoreNotificationShowLD.value = false
                isScoreTipsMsgShowLD.value = true
            }

            ScoreMsgShowType.notice -> {
                isScoreTipsMsgShowLD.value = false
                isScoreNotificationShowLD.value = true
            }

            else -> {
                isScoreNotificationShowLD.value = false
                isScoreTipsMsgShowLD.value = false
                KyLog.it("MessageFragmentAppraise", "已评价onScoreMsgShowEvent：隐藏单聊评分...")
                KvImUtils.saveShowP2PScoreTip(this.sessionIdLiveData.value!!, false)
            }
        }
    }

    /**
     * Checks the signed-in user's own employee number, not the peer's, against the configured
     * globalBossAccountMap.
     */
    private fun isBossAccount(): Boolean {
        val service = PluginService.getService(IUserService::class.java)
        val employeeNumber: String = service.employeeNumber
        val isNormal: Boolean = PluginService.getService(IConfigService::class.java)
            .globalBossAccountMap.contains(employeeNumber)
        return isNormal
    }

    companion object {
        private const val TAG = "P2PScoreViewModel"
    }

}
