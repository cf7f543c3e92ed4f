/*
 * Backs the multi-device settings screen: it exposes PC online status, phone-mute state and the
 * system notification setting as LiveData, and it can kick the PC client off the account.
 * Construction registers two observers with IImKitService, and onCleared unregisters the same two
 * instances. PC status passes through pcOnlineStatusObserver only while
 * pcOnLineStatusObserverEnable is true. kickOutPCPort clears that flag for the duration of the
 * kick and sets it again only on error. Mute state reaches isOpen both from the observer and from
 * initData.
 */
package com.sysarix.kuasheng.im.ui.mutilx

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserDeviceInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.imsdk.IMCallback
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class MultiViewModel : ViewModel() {
    val TAG = this::class.java.simpleName

    /**
     * Posted true only when kickOtherClient reports success.
     */
    var finished = MutableLiveData<Boolean>()

    /**
     * Phone-mute state, where true corresponds to mutePhone == 1 in the global config.
     */
    var isOpen = MutableLiveData<Boolean>()

    /**
     * Read by kickOutPCPort to find the PC entry, which is the one with device type 0; this class
     * never posts to it, so callers must fill it first.
     */
    var deviceTypes = MutableLiveData<List<UserDeviceInfo>>()

    /* PC登录状态的Observer接收到的结果是否有效
    默认为true
    */
    private var pcOnLineStatusObserverEnable = true

    private val _pcOnLineStatus: MutableLiveData<Boolean> = MutableLiveData()
    val pcOnLineStatus: LiveData<Boolean> = _pcOnLineStatus

    private val _systemNotify: MutableLiveData<Boolean> = MutableLiveData()
    val systemNotify: LiveData<Boolean> = _systemNotify

    /**
     * Uses postValue, so this may be called from any thread; observers receive the result later on
     * the main thread.
     */
    fun querySystemNotifyPermission(activity: BaseActivity) {
        _systemNotify.postValue(NotificationManagerCompat.from(activity).areNotificationsEnabled())
    }

    /**
     * Drops updates while a kick is pending or has succeeded, and re-posts only when the value
     * differs from the current one, which avoids repeated emissions of the same status.
     */
    private val pcOnlineStatusObserver = Observer<Boolean> {
        KyLog.i(TAG, "pc login status $it, $pcOnLineStatusObserverEnable")
        if (!pcOnLineStatusObserverEnable) {
            return@Observer
        }
        if (_pcOnLineStatus.value != it)
            _pcOnLineStatus.postValue(it)
    }

    private val phoneMuteStatusObserver = Observer<Boolean> {
        KyLog.i(TAG, "phone mute status $it")
        isOpen.postValue(it)
    }

    /**
     * Registration happens once per ViewModel; onCleared undoes it with the same observer objects.
     */
    init {
        registerObservers(true)
    }

    /**
     * The same method both adds (true) and removes (false); because the observers are vals, both
     * calls hand the service identical references.
     */
    private fun registerObservers(register: Boolean) {
        PluginService.getService(IImKitService::class.java).apply {
            getAndListenPcLoginStatus(pcOnlineStatusObserver, register)
            registerPhoneMuteObserver(phoneMuteStatusObserver, register)
        }
    }

    /**
     * If deviceTypes is null or has no type-0 entry, deviceId is passed as null. After a
     * successful kick the flag stays false, so PC status updates are ignored for the rest of this
     * ViewModel's life.
     */
    fun kickOutPCPort () {
        //没有网络时直接提示
        val networkAvailable = NetworkUtils.isAvailable(AppGlobals.get())
        if (networkAvailable) {
            val deviceInfo = deviceTypes.value?.filter {
                (it.getDeviceType() == 0)
            }?.getOrNull(0)
            pcOnLineStatusObserverEnable = false
            ImSdkManager.kickOtherClient(deviceInfo?.getDeviceId(), 0, object : Callback<Int> {
                override fun onError(code: Int, message: String) {
                    //失败，恢复接收PC登录状态
                    pcOnLineStatusObserverEnable = true
                    ToastUtil.showWarn("网络异常，请稍后再试")
                }

                override fun onSuccess(data: Int?) {
                    finished.postValue(true)
                }
            }
            )
        }else{
            ToastUtil.showWarn("网络异常，请稍后再试")
        }
    }


    fun setVoiceMute(isSelected : Boolean) {
        // Maps the selection to 1 or 0; success does not touch isOpen, and errors show the
        // returned message or the fallback text.
        ImSdkManager.setMutePhone(if (isSelected) 1 else 0, object : IMCallback<Int?>{
            override fun onSuccess(data: Int?) {

            }

            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "设置失败")
            }
        })
    }


    override fun onCleared() {
        super.onCleared()

        registerObservers(false)
    }

    private fun updateMultiportPushConfig(checked : Boolean) {
    }


    fun initData() {
        // If no global config is available, nothing is posted and isOpen keeps its previous value.
        ImSdkManager.getUserGlobalConfig()?.let {
            isOpen.postValue(it.mutePhone == 1)
        }
    }

    companion object
}
