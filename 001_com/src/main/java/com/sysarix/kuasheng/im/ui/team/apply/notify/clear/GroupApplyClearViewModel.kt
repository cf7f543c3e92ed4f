/*
 * Holds state for the clear-applications screen as LiveData the UI observes: user info, a loading
 * flag, the clear result, and the pin and do-not-disturb switches. Each action starts an
 * ImSdkManager request and reports through postValue, so callbacks may arrive on any thread. The
 * two toggle methods read a per-session ConverConfigData and cache a default when none exists.
 * They then request the flipped value and write the flip back to ConfigDataCache only on success.
 * The toggles take the session id as an argument and use 0 as the type.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify.clear

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.utils.UserUtils

class GroupApplyClearViewModel : ViewModel() {
    val topBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val disturbBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val showLoadingBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val clearRecordState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val imUserInfo: MutableLiveData<ImUserInfo> by lazy { MutableLiveData<ImUserInfo>() }
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0

    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }

    fun getUserInfo(uid: Long) {
        // Uses the locally held user first and asks the SDK only when it is absent; a null SDK
        // result posts nothing.
        val userInfo: ImUserInfo? = UserUtils.getUserInfo(uid)
        if (userInfo == null) {
            val callback = object : Callback<UserInfo> {
                override fun onSuccess(param: UserInfo?) {
                    if (null != param) {
                        imUserInfo.postValue(ImUserInfo(param))
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KyLog.d("获取用户信息异常:$errorCode:$errorMsg")
                }
            }
            ImSdkManager.getUserInfoByUid(uid, callback)
        } else {
            imUserInfo.postValue(userInfo)
        }
    }

    /**
     * 清空申请记录
     */
    fun clearApplyRecord() {
        // Both callbacks clear the loading flag, but clearRecordState is set to true only on
        // success and is left unchanged on failure.
        showLoadingBoolean.postValue(true)
        val callback = object : RequestCallback {
            override fun onSuccess(data: Any?) {
                ToastUtil.showComplete("已清空")
                showLoadingBoolean.postValue(false)
                clearRecordState.postValue(true)
            }

            override fun onError(code: Int, error: String?) {
                // Falls back to a message carrying the code when the SDK gives no error text.
                ToastUtil.showWarn(
                    error ?: "清空数据失败$code"
                )
                showLoadingBoolean.postValue(false)
            }
        }
        ImSdkManager.clearApplyRecord(callback)
    }

    /**
     * 设置聊天置顶
     */
    fun setConversationTop(sessionId: Long) {
        var config = ConfigDataCache.instance.getConfigData(sessionId, 0)

        // 本地没有配置信息时,设置初始值
        if (config == null) {
            config = ConverConfigData()
            config.setTopStatus(false)
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, config)
        }
        if (config != null) {
            // The requested state is the opposite of the cached one, e.g. cached false requests
            // true.
            val topStatus = !config.isTopStatus
            val callback = object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    // Posts the negated cached status and then flips the cached object to match,
                    // e.g. false posts true and stores true.
                    topBoolean.postValue(!config.isTopStatus)
                    config.setTopStatus(!config.isTopStatus)
                    ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, config)
                }

                override fun onError(code: Int, error: String?) {
                    // Reposts the unchanged status so the switch snaps back; the toast is moved to
                    // the main thread.
                    topBoolean.postValue(config.isTopStatus)
                    CommonHelper.launchOnMain {
                        ToastUtil.showWarn(error ?: "设置失败$code")
                    }
                }
            }
            ImSdkManager.setConversationTop(sessionId, 0, topStatus, callback)
        }
    }

    /**
     * 消息免打扰
     */
    fun setConversationDisturb(sessionId: Long) {
        // Reads through ImSdkManager here, while the default for a missing entry is stored in
        // ConfigDataCache.
        var config = ImSdkManager.getConverConfigData(sessionId, 0)
        // 本地没有配置信息时,设置初始值
        if (config == null) {
            config = ConverConfigData()
            config.setDisturbStatus(0)
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, config)
        }

        config?.let {
            // 0 becomes 1, and any other value, e.g. 2, becomes 0.
            val disturbStatus = if (config.disturbStatus == 0) {
                1
            } else {
                0
            }
            val callback = object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    // The switch shows on for any non-zero requested status.
                    if (disturbStatus == 0) {
                        disturbBoolean.postValue(false)
                    } else {
                        disturbBoolean.postValue(true)
                    }
                    config.setDisturbStatus(disturbStatus)
                    ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, config)
                }

                override fun onError(code: Int, error: String?) {
                    // On failure the switch reflects whether the current, unchanged status is
                    // non-zero.
                    disturbBoolean.postValue(config.disturbStatus != 0)
                    CommonHelper.launchOnMain {
                        ToastUtil.showWarn(error ?: "设置失败$code")
                    }
                }
            }
            ImSdkManager.setConversationDisturb(sessionId, 0, disturbStatus, callback)
        }
    }
}
