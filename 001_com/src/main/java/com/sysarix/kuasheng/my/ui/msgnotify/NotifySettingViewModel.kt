/*
 * Holds the state behind the notification settings screen: LiveData for system notification
 * permission, phone mute and special-follow mute, plus plain flags for PC login and common-user
 * push. init reads the system permission and the IM service's global user config, then subscribes
 * to PC login status; onCleared unsubscribes the same observer. The settings list comes from
 * NotifySettingManager and is flattened by dealResult into one list of title strings and items. An
 * update is sent through the repository, and on success the list is reloaded without the cache;
 * the block of getters and setters near the end delegates to NotifySettingManager.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.req.MsgNotifyConfigUpdateReq
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigGroup
import com.sysarix.kuasheng.router.PluginService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class NotifySettingViewModel : ViewModel() {

    //系统是否开启推送通知
    private val _systemNotify = MutableLiveData<Boolean>()
    /**
     * Read-only views handed out by the getters below; writes go through the underscore fields.
     */
    private val systemNotify: LiveData<Boolean> = _systemNotify

    //手机是否静默
    internal val _phoneMute = MutableLiveData<Boolean>()
    /**
     * Unlike the other two, the backing field is internal, so other code in the module can post to
     * it directly.
     */
    private val phoneMute: LiveData<Boolean> = _phoneMute

    //特别关注提醒是否免打扰
    private val _specialNotifyMute = MutableLiveData<Boolean>()
    private val specialNotifyMute: LiveData<Boolean> = _specialNotifyMute

    //pc端是否处于登录状态
    private var pcLoginStatus: Boolean = false

    //普通用户接收推送通知
    private var normalUserMsgNotify: Boolean = false

    private val repository = MyRepository()

    //消息提醒设置数据
    private val msgNotifyConfigGroups = MutableLiveData<MutableList<Any>>()

    /**
     * 系统通知是否开启Getter
     */
    fun getSystemNotify(): LiveData<Boolean> {
        return this.systemNotify
    }

    /**
     * 手机是否静音Getter
     */
    fun getPhoneMute(): LiveData<Boolean> {
        return this.phoneMute
    }

    /**
     * 是否开启特别关注提醒
     */
    fun getSpecialNotifyMute(): LiveData<Boolean> {
        return this.specialNotifyMute
    }

    /**
     * pc端登录状态Getter
     */
    fun getPcLoginStatus(): Boolean {
        return this.pcLoginStatus
    }

    /**
     * pc端登录状态Setter
     */
    fun setPcLoginStatus(pcLoginStatus: Boolean) {
        this.pcLoginStatus = pcLoginStatus
    }

    /**
     * 普通用户接收推送通知Getter
     */
    fun getNormalUserMsgNotify(): Boolean {
        return this.normalUserMsgNotify
    }

    /**
     * 普通用户接收推送通知Setter
     */
    fun setNormalUserMsgNotify(normalUserMsgNotify: Boolean) {
        this.normalUserMsgNotify = normalUserMsgNotify
    }

    /**
     * 消息提醒数据Getter
     */
    fun getMsgNotifyConfigGroups(): MutableLiveData<MutableList<Any>> {
        return this.msgNotifyConfigGroups
    }

    //pc端登录状态变化监听
    private val pcLoginStatusObserver = Observer<Boolean> {
        // Fed by the IM service listener registered in init; isPhoneMute reads it.
        pcLoginStatus = it
    }

    /**
     * 初始化全局配置数据
     */
    fun init(activity: BaseActivity) {
        //查询系统是否开启Notify
        querySystemNotifyPermission(activity)
        //获取用户全局配置
        val imKitService = PluginService.getService(IImKitService::class.java)
        val globalConfig = imKitService.getUserGlobalConfig()
        // A missing global config counts as not muted; each flag is on only when it equals 1.
        _phoneMute.postValue(globalConfig != null && globalConfig.mutePhone == 1)
        _specialNotifyMute.postValue(globalConfig != null && globalConfig.specialUserPushMsg == 1)
        // The true argument registers this observer; onCleared passes false with the same
        // instance, so the field must keep that one object.
        imKitService.getAndListenPcLoginStatus(pcLoginStatusObserver,true)
    }

    /**
     * 更新系统Notify开启状态和普通用户接收消息设置开关
     */
    fun refreshUiBySystemNotifyIfNeed(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Acts only on a change. Example: the cached value is false, the user enables
        // notifications in system settings and returns, so true is posted and common-user push is
        // switched on.
        if (_systemNotify.value != notificationManagerCompat.areNotificationsEnabled()) {
            //更新状态
            _systemNotify.postValue(notificationManagerCompat.areNotificationsEnabled())
            //系统通知已开启且未静默时，开启普通用户消息推送
            if (notificationManagerCompat.areNotificationsEnabled() && !isPhoneMute()){
                setCommonUserPushMsg(true) {
                    // A null result from the manager ends here without re-reading the config.
                    if (it == null) {
                        return@setCommonUserPushMsg
                    }
                    // Re-reads the global config after the change so the push flag and phone mute
                    // match what was saved.
                    viewModelScope.launch {
                        //查询普通用户接收消息
                        val imKitService = PluginService.getService(IImKitService::class.java)
                        val globalConfig = imKitService.getUserGlobalConfig()
                        setNormalUserMsgNotify(globalConfig != null && globalConfig.commonUserPushMsg == 1)
                        _phoneMute.postValue(globalConfig!=null&&globalConfig.mutePhone==1)
                    }
                }
            }
        }
    }

    /**
     * 查询系统的通知开启状态
     */
    fun querySystemNotifyPermission(activity: BaseActivity) {
        //查询普通用户接收消息
        val imKitService = PluginService.getService(IImKitService::class.java)
        val globalConfig = imKitService.getUserGlobalConfig()
        normalUserMsgNotify = globalConfig != null && globalConfig.commonUserPushMsg == 1
        //系统Notify
        val notificationManagerCompat = NotificationManagerCompat.from(activity)
        // setValue rather than postValue, so the comparison in refreshUiBySystemNotifyIfNeed sees
        // the new state at once; like any setValue it must run on the main thread.
        _systemNotify.value = notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * 手机是否静默
     */
    fun isPhoneMute(): Boolean {
        // Example: mute is true but the PC is logged out, so this returns false; an unset mute
        // value also returns false.
        return phoneMute.value != null && phoneMute.value!! && pcLoginStatus
    }

    /**
     * 获取消息数据
     * @param fromCache 是否从缓存读取
     */
    fun ksMsgNotifyConfigList(fromCache: Boolean = true) {
        NotifySettingManager.ksMsgNotifyConfigList(fromCache,Observer{
            // Each callback replaces the whole list rather than merging into it.
            msgNotifyConfigGroups.value = dealResult(it)
        },true)
    }

    //处理msgNotifyGroup的数据到msgNotifyConfigGroups
    fun dealResult(groups: List<MsgNotifyConfigGroup>?): MutableList<Any> {
        // Example: group A titled T with items x and y, then group B with no title and item z,
        // gives [T, x, y, z]; null groups give an empty list.
        val newData = mutableListOf<Any>()
        groups?.apply {
            forEach { group ->
                val title = group.title
                if (!StringUtils.isNullOrEmpty(title)) {
                    newData.add(title!!)
                }
                group.list?.apply {
                    // map is used only to append; each item is added in order after its group
                    // title.
                    map { newData.add(it) }
                }
            }
        }
        return newData
    }

    /**
     * 接收消息设置
     */
    fun ksMsgNotifyConfigUpdate(msgNotifyConfigId: String?, value: Any?) {
        KyLog.d("msgNotifyConfigId $msgNotifyConfigId value:$value")
        // The value is passed through untyped, so the caller decides its form per config id.
        val req = MsgNotifyConfigUpdateReq(msgNotifyConfigId, value)
        request(viewModelScope, {
            repository.ksMsgNotifyConfigUpdate(req)
        }, {
            setOnSuccess { o ->
                KyLog.i("ksMsgNotifyConfigUpdate it:$o")
                // false skips the cache so the list shows the state the server now holds.
                ksMsgNotifyConfigList(false)
            }
            // A failure is only logged; the list is not reloaded, so the UI keeps whatever the
            // user last set.
            setOnFailed { code, msg ->
                KyLog.i("ksMsgNotifyConfigUpdate onFailed msg:$msg")
            }
            setOnComplete {

            }
        })
    }

    /************************************************
      获取单例NotifySettingManager里面数据相关调用
     *************************************************/
    fun globalRecvMsgOpt(): Boolean = NotifySettingManager.globalRecvMsgOpt()

    fun commonRecvMsgOpt(): Boolean = NotifySettingManager.commonRecvMsgOpt()

    fun spacialRecvMsgOpt(): Boolean = NotifySettingManager.spacialRecvMsgOpt()

    fun getNotDisturb(): Boolean = NotifySettingManager.getNotDisturb()

    fun getNotDisturbStartTime(): Long = NotifySettingManager.getNotDisturbStartTime()

    fun getNotDisturbEndTime(): Long = NotifySettingManager.getNotDisturbEndTime()

    fun getNotDisturbUrge(): Boolean = NotifySettingManager.getNotDisturbUrge()

    fun getNotDisturbSpecialFocus(): Boolean = NotifySettingManager.getNotDisturbSpecialFocus()

    /**
     * Each setter with an observer reports its outcome through that observer.
     */
    fun setGlobalRecvMsgOpt(checkState: Boolean, observer: Observer<Int>) {
        NotifySettingManager.setGlobalRecvMsgOpt(checkState, observer)
    }

    fun setCommonUserPushMsg(checkState: Boolean, observer: Observer<Int>) {
        NotifySettingManager.setCommonUserPushMsg(checkState, observer)
    }

    fun setSpecialUserPushMsg(checkState: Boolean, observer: Observer<Int>) {
        NotifySettingManager.setSpecialUserPushMsg(checkState, observer)
    }

    fun setSpecialRecvMsgOpt(checkState: Boolean) {
        NotifySettingManager.setSpecialRecvMsgOpt(checkState)
    }

    fun setNotDisturb(isOpen: Boolean, observer: Observer<Int>) {
        NotifySettingManager.setNotDisturb(isOpen, observer)
    }

    fun setNotDisturbStartTime(time: Long) {
        NotifySettingManager.setNotDisturbStartTime(time)
    }

    fun setNotDisturbEndTime(time: Long) {
        NotifySettingManager.setNotDisturbEndTime(time)
    }

    fun setNotDisturbUrge(isOpen: Boolean, observer: Observer<Int>) {
        NotifySettingManager.setNotDisturbUrge(isOpen, observer)
    }

    fun setNotDisturbSpecialFocus(isOpen: Boolean) {
        NotifySettingManager.setNotDisturbSpecialFocus(isOpen)
    }

    /**
     * 工具方法
     */
    fun getDateTimeFromString(timeStr : String) : Date?{
        val timeString = deleteNextDay(timeStr)
        // Only hour and minute are parsed, so the Date falls on the epoch day in the default time
        // zone.
        val format = SimpleDateFormat("HH:mm")
        return try{
            format.parse(timeString)
        }catch (e: ParseException){
            // Unparseable input falls back to the current moment, a full timestamp rather than a
            // time of day.
            Date(System.currentTimeMillis())
        }
    }

    private fun deleteNextDay(timeValue: String?): String? {//去掉“次日”前缀
        return timeValue?.run {
            // Drops the two-character prefix and trims characters up to space, so "次日 07:30"
            // becomes "07:30"; other strings come back unchanged.
            if (!StringUtils.isNullOrEmpty(this) && startsWith("次日")) this.substring(2).trim { it <= ' ' } else this
        }
    }

    /**
     * Unregisters the observer added in init so the IM service stops calling into a cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        //取消监听
        PluginService.getService(IImKitService::class.java).getAndListenPcLoginStatus(
            pcLoginStatusObserver,false
        )
    }
}
