/*
 * Backs the one-to-one conversation settings screen: it loads the peer's user info, toggles
 * pin-to-top and do-not-disturb for a session, and follows or unfollows the peer. Toggles read the
 * session's ConverConfigData, send the inverted state through ImSdkManager, and only on success
 * flip the object and write it back to ConfigDataCache. Results reach the UI through the LiveData
 * fields, which are created lazily on first access. Following uses the employee number, so
 * requestEmployeeNumber must succeed before addFocus or removeFocus, or they send an empty string.
 */
package com.sysarix.kuasheng.im.ui.p2p.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.utils.UserUtils

class P2pSettingViewModel : ViewModel() {
    /**
     * Receives the pin state after each toggle: the new state on success, the unchanged state on
     * error.
     */
    val topBoolean by lazy { MutableLiveData<Boolean>() }
    val disturbBoolean by lazy { MutableLiveData<Boolean>() }

    val imUserInfo by lazy { MutableLiveData<ImUserInfo?>() }

    val focusBoolean by lazy { MutableLiveData<Boolean>() }
    val cancelFocusBoolean by lazy { MutableLiveData<Boolean>() }

    /**
     * Holds "" until requestEmployeeNumber succeeds; a failed lookup keeps the previous value.
     */
    var employeeNumber: String = ""

    /**
     * Uses the local user lookup first and asks the SDK only on a miss; an SDK error or a null
     * user posts nothing, so observers keep their last value.
     */
    fun getUserInfo(sessionId: Long) {
        val userInfo = UserUtils.getUserInfo(sessionId)
        if (userInfo == null) {
            ImSdkManager.getUserInfoByUid(sessionId, object : Callback<UserInfo?> {
                override fun onError(code: Int, msg: String?) {
                    KyLog.d("获取用户信息异常:$code:$msg")
                }

                override fun onSuccess(userInfo: UserInfo?) {
                    userInfo?.let {
                        imUserInfo.postValue(ImUserInfo(userInfo))
                    }
                }
            })
        } else {
            imUserInfo.postValue(userInfo)
        }
    }

    /**
     * 会话置顶
     * @param sessionId 会话id
     */
    fun setConversationTop(sessionId: Long) {
        // A missing entry is seeded as not pinned and cached, so the first toggle asks the SDK to
        // pin.
        var configData = ConfigDataCache.instance.getConfigData(sessionId, 0)
        if (configData == null) {
            configData = ConverConfigData().apply {
                isTopStatus = false
            }
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, configData)
        }
        configData?.apply {
            // The cached object is not touched before the callback, so onError can post
            // isTopStatus as the still-current state.
            ImSdkManager.setConversationTop(
                sessionId,
                0,
                !this.isTopStatus,
                object : RequestCallback {

                    override fun onError(code: Int, error: String?) {
                        topBoolean.postValue(isTopStatus)
                        launchOnMain {
                            ToastUtil.showWarn(error ?: "设置失败$code")
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        // For example, isTopStatus false sends true; on success this posts true,
                        // sets the field to true and writes the same object back to the cache.
                        topBoolean.postValue(!isTopStatus)
                        isTopStatus = !this@apply.isTopStatus
                        ConfigDataCache.instance.addOrUpdateConfigData(
                            sessionId,
                            0,
                            this@apply
                        )
                    }
                })
        }

    }

    /**
     * 设置消息免打扰
     * @param sessionId 会话id
     */
    fun setConversationDisturb(sessionId: Long) {
        // Unlike setConversationTop, the current state comes from ImSdkManager, but a missing
        // entry is still seeded with status 0 into ConfigDataCache.
        var configData = ImSdkManager.getConverConfigData(sessionId, 0)

        if (configData == null) {
            configData = ConverConfigData().apply {
                disturbStatus = 0
            }
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, configData)
        }
        configData?.apply {
            // Status 0 maps to 1 and any other value maps to 0, so a stored 2 turns disturb off.
            val disTrubbl = if (disturbStatus == 0) {
                1
            } else {
                0
            }
            ImSdkManager.setConversationDisturb(
                sessionId,
                0,
                disTrubbl,
                object : RequestCallback {
                    override fun onError(code: Int, error: String?) {
                        // Reposts the unchanged state, treating any nonzero status as on.
                        this@P2pSettingViewModel.disturbBoolean.postValue(disturbStatus != 0)
                        launchOnMain {
                            ToastUtil.showWarn(error ?: "设置失败$code")
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        if (disTrubbl == 0) {
                            this@P2pSettingViewModel.disturbBoolean.postValue(false)
                        } else {
                            this@P2pSettingViewModel.disturbBoolean.postValue(true)
                        }
                        // The new status is stored in the same object only after success and then
                        // written back to the cache.
                        disturbStatus = disTrubbl
                        ConfigDataCache.instance.addOrUpdateConfigData(
                            sessionId,
                            0,
                            this@apply
                        )
                    }
                })
        }
    }


    /**
     * 获取员工工号
     */
    fun requestEmployeeNumber(imUserId: Long?) =
        request({
            ImRepository().getSimpleInfoByImUserId(imUserId)
        }) {
            // A null result or a null employeeNumber stores an empty string.
            onSuccess {
                employeeNumber = it?.employeeNumber ?: ""
            }
            onFailed { code, message ->
                ToastUtil.showWarn(message ?: "获取工号失败")
            }
        }


    /**
     * 关注
     */
    fun addFocus() {
        // Sends a one-element list with the current employeeNumber; focusBoolean becomes true on
        // success, or false with a warning on failure.
        request({
            ImRepository().addFocus(listOf(employeeNumber))
        }) {
            onSuccess {
                focusBoolean.value = true
            }
            onFailed { code, message ->
                focusBoolean.value = false
                ToastUtil.showWarn(message ?: "关注失败$code")
            }
        }
    }

    /**
     * 取消关注
     */
    fun removeFocus() {
        // Mirrors addFocus, reporting through cancelFocusBoolean instead.
        request({
            ImRepository().removeFocus(listOf(employeeNumber))
        }) {
            onSuccess {
                cancelFocusBoolean.value = true
            }
            onFailed { code, message ->
                cancelFocusBoolean.value = false
                ToastUtil.showWarn(message ?: "取消关注失败$code")
            }
        }
    }


    /**
     * Passes the session id straight to the SDK and returns its answer without caching it.
     */
    fun isUserFocusContact(sessionId: Long) = ImSdkManager.isUserFocusContact(sessionId)


}
