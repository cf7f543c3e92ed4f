/*
 * Holds the user's message-notification settings in memory and keeps them in step with two
 * sources. The first is a server config list, fetched through the repository and cached as JSON in
 * key-value storage. The second is an IM global config, read from and written to an IM service
 * found through PluginService. ksMsgNotifyConfigList gets the list from cache or network, and
 * dealResult maps each config id onto the switch fields and voiceMap. Setters change the cached
 * userGlobalConfig first, then push the new value to the IM service.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.bean.ImGlobalConfig
import com.sysarix.kuasheng.my.net.api.MyRepository
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigGroup
import com.sysarix.kuasheng.my.utils.KvMyUtils
import com.sysarix.kuasheng.router.PluginService

object NotifySettingManager {

    internal val repository = MyRepository()

    var isVibrateNotifyOpen: Boolean = false
    var isReminderNoticeDialogOpen: Boolean = false
    var isFriendAuthOpen: Boolean = false
    var groupVibration: Boolean = false
    /**
     * Keys "2" to "5" map to the name of the checked sound. Entries are only added or overwritten,
     * never removed, so a key keeps its last checked sound.
     */
    var voiceMap: MutableMap<String, String?> = LinkedHashMap()

    private var imKitService: IImKitService? = null

    /**
     * Loaded on first read and kept after that. If the service is missing or returns null, the
     * getter returns null and tries again on the next read.
     */
    var userGlobalConfig: ImGlobalConfig? = null
        get() {
            if (field == null) {
                val configStr = getImKitService()?.getUserGlobalConfig()
                configStr ?: return null
                KyLog.it("devtag2", "initDatas: configStr:$configStr")
                field = configStr
            }
            return field
        }

    /**
     * With fromCache, the cached list is delivered and applied first. A non-empty cache returns
     * without a network call. An empty cache falls through to the request, so the observer can get
     * onChanged twice: once empty, then with the server list.
     */
    fun ksMsgNotifyConfigList(fromCache: Boolean = false, observer: Observer<List<MsgNotifyConfigGroup>>? = null, errorToast: Boolean = false) {
        KyLog.d("ksMsgNotifyConfigList fromCache $fromCache")
        if (fromCache) {
            val configs = parseConfigs(KvMyUtils.getNotifyList())
            observer?.onChanged(configs)
            dealResult(configs)
            if (configs.isNotEmpty()) {
                return
            }
        }
        request(
            { repository.ksMsgNotifyConfigList() },
            {
                onSuccess = {
                    it?.let {
                        KyLog.i("NotifySettingManager", "ksMsgNotifyConfigList it:$it")
                        // The server list is stored before observers are notified, so a later
                        // fromCache call sees this result.
                        KvMyUtils.setNotifyList(CommonHelper.toJson(it))
                        observer?.onChanged(it)
                        dealResult(it)
                    }
                }
                // A failure is only logged, so the observer is not called and the fields keep
                // their previous values.
                onFailed = { code, msg ->
                    KyLog.e("NotifySettingManager", "ksMsgNotifyConfigList code:$code,msg:$msg", true)
                }
                onComplete = { }
            }
        )
    }

    /**
     * Null or empty input prints a stack trace without throwing and returns an empty list, which
     * sends ksMsgNotifyConfigList on to the network.
     */
    private fun parseConfigs(configJson: String?): List<MsgNotifyConfigGroup> {
        if (configJson.isNullOrEmpty()) {
            Exception("parseConfigs configJson 为空！请检查参数 ").printStackTrace()
            return mutableListOf()
        }
        return GsonUtils.fromJson(
            configJson, object : TypeToken<ArrayList<MsgNotifyConfigGroup>?>() {}.type
        )
    }

    /**
     * Ids "1", "6", "7" and "8" copy switchState into the matching flag. Ids "2" to "5" store the
     * soundName of a checked detail, and if several are checked the last one wins. Unknown ids and
     * a null list change nothing.
     */
    internal fun dealResult(it: List<MsgNotifyConfigGroup>?) {
        it?.forEach {
            it.list?.forEach {
                when (it.msgNotifyConfigId) {
                    "1" -> isVibrateNotifyOpen = it.switchState
                    "2" -> it.detailList?.forEach {
                        if (it.isChecked) voiceMap["2"] = it.soundName
                    }
                    "3" -> it.detailList?.forEach {
                        if (it.isChecked) voiceMap["3"] = it.soundName
                    }
                    "4" -> it.detailList?.forEach {
                        if (it.isChecked) voiceMap["4"] = it.soundName
                    }
                    "5" -> it.detailList?.forEach {
                        if (it.isChecked) voiceMap["5"] = it.soundName
                    }
                    "6" -> isReminderNoticeDialogOpen = it.switchState
                    "7" -> isFriendAuthOpen = it.switchState
                    "8" -> groupVibration = it.switchState
                }
            }
        }
    }

    /**
     * The service lookup is cached once it is non-null; a null result is looked up again on the
     * next call.
     */
    private fun getImKitService(): IImKitService? {
        if (imKitService == null) {
            imKitService =
                PluginService.getService(IImKitService::class.java)
        }
        return imKitService
    }

    fun globalRecvMsgOpt(): Boolean {
        // Flags are stored as ints and only 1 counts as on, so a missing config reads as off.
        return userGlobalConfig?.globalRecvMsgOpt == 1
    }

    fun systemRecvMsgOpt(): Boolean {
        // Reports the system-level notification permission for the app, independent of
        // userGlobalConfig.
        val notificationManagerCompat = NotificationManagerCompat.from(AppGlobals.get())
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun commonRecvMsgOpt(): Boolean {
        return userGlobalConfig?.commonUserPushMsg == 1
    }

    fun spacialRecvMsgOpt(): Boolean {
        return userGlobalConfig?.specialUserPushMsg == 1
    }

    fun getNotDisturb(): Boolean {
        return userGlobalConfig?.notDisturb == 1
    }

    fun getNotDisturbStartTime(): Long {
        // Throws NullPointerException when userGlobalConfig cannot be loaded or its start time is
        // null; the end-time getter below behaves the same way.
        return userGlobalConfig?.notDisturbStartTime!!
    }

    fun getNotDisturbEndTime(): Long {
        return userGlobalConfig?.notDisturbEndTime!!
    }

    fun getNotDisturbUrge(): Boolean {
        return userGlobalConfig?.notDisturbUrge == 1
    }

    fun getNotDisturbSpecialFocus(): Boolean {
        return userGlobalConfig?.notDisturbSpecialFocus == 1
    }

    fun setSpecialRecvMsgOpt(checkState: Boolean) {
        KvUtils.encode("key_special_user_notice_toggle", if (checkState) 1 else 0)
    }

    fun getSpecialRecvMsgOpt(): Boolean {
        // Defaults to 1 when the key is absent, so the special-user toggle starts as on.
        val anInt = KvUtils.decodeInt("key_special_user_notice_toggle", 1)
        return if (anInt == null) false else anInt == 1
    }

    ///////////////////////////////本地im//////////////////////////////////
    fun setGlobalRecvMsgOpt(checkState: Boolean, observer: Observer<Int>) {
        // The local copy is updated before the service call, so the getters show the new value at
        // once, even when no service is found.
        userGlobalConfig?.let {
            it.globalRecvMsgOpt = if (checkState) 1 else 0
        }
        getImKitService()?.setGlobalRecvMessageOpt(if (checkState) 1 else 0, observer)
    }

    fun setSpecialUserPushMsg(checkState: Boolean, observer: Observer<Int>) {
        KyLog.dt("mark>>>", "setSpecialUserPushMsg")
        userGlobalConfig?.let {
            it.specialUserPushMsg = if (checkState) 1 else 0
        }
        getImKitService()?.setSpecialUserPushMsg(if (checkState) 1 else 0, observer)
    }

    fun setCommonUserPushMsg(checkState: Boolean, observer: Observer<Int>) {
        userGlobalConfig?.let {
            it.commonUserPushMsg = if (checkState) 1 else 0
        }
        getImKitService()?.setCommonUserPushMsg(if (checkState) 1 else 0, observer)
    }

    fun setNotDisturb(isOpen: Boolean, observer: Observer<Int>) {
        userGlobalConfig?.let {
            it.notDisturb = if (isOpen) 1 else 0
        }
        // The service takes all five do-not-disturb fields together, so each do-not-disturb setter
        // re-sends the whole current state. The arguments are evaluated only when the service is
        // found, and then a null config or field throws before the call.
        getImKitService()?.setNotDisturb(
            userGlobalConfig?.notDisturb!!,
            userGlobalConfig?.notDisturbStartTime!!,
            userGlobalConfig?.notDisturbEndTime!!,
            userGlobalConfig?.notDisturbSpecialFocus!!, userGlobalConfig?.notDisturbUrge!!
        ) {
            // The service result is passed straight to the caller's observer.
            observer.onChanged(it)
        }
    }

    fun setNotDisturbStartTime(time: Long) {
        userGlobalConfig?.let {
            it.notDisturbStartTime = time
        }
        // Uses an empty callback, so the result of changing the start time is not reported to
        // anyone; the end-time setter does the same.
        getImKitService()?.setNotDisturb(
            userGlobalConfig?.notDisturb!!,
            userGlobalConfig?.notDisturbStartTime!!,
            userGlobalConfig?.notDisturbEndTime!!,
            userGlobalConfig?.notDisturbSpecialFocus!!, userGlobalConfig?.notDisturbUrge!!
        ) {
        }
    }

    fun setNotDisturbEndTime(time: Long) {
        userGlobalConfig?.let {
            it.notDisturbEndTime = time
        }
        getImKitService()?.setNotDisturb(
            userGlobalConfig?.notDisturb!!,
            userGlobalConfig?.notDisturbStartTime!!,
            userGlobalConfig?.notDisturbEndTime!!,
            userGlobalConfig?.notDisturbSpecialFocus!!, userGlobalConfig?.notDisturbUrge!!
        ) {
        }
    }

    /**
     * Changes only the urge flag, but still re-sends the current start and end times along with
     * it.
     */
    fun setNotDisturbUrge(isOpen: Boolean, observer: Observer<Int>) {
        userGlobalConfig?.let {
            it.notDisturbUrge = if (isOpen) 1 else 0
        }
        getImKitService()?.setNotDisturb(
            userGlobalConfig?.notDisturb!!,
            userGlobalConfig?.notDisturbStartTime!!,
            userGlobalConfig?.notDisturbEndTime!!,
            userGlobalConfig?.notDisturbSpecialFocus!!, userGlobalConfig?.notDisturbUrge!!
        ) {
            observer.onChanged(it)
        }
    }

    /**
     * Takes no observer, so the caller cannot learn whether the service accepted the change.
     */
    fun setNotDisturbSpecialFocus(isOpen: Boolean) {
        userGlobalConfig?.let {
            it.notDisturbSpecialFocus = if (isOpen) 1 else 0
        }
        getImKitService()?.setNotDisturb(
            userGlobalConfig?.notDisturb!!,
            userGlobalConfig?.notDisturbStartTime!!,
            userGlobalConfig?.notDisturbEndTime!!,
            userGlobalConfig?.notDisturbSpecialFocus!!, userGlobalConfig?.notDisturbUrge!!
        ) { }
    }
}
