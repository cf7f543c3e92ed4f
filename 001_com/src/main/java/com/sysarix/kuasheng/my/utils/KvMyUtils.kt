/*
 * Stores and reads notification settings and a notification list in the KvUtils key-value store,
 * scoping each key to the signed-in account. Every public method builds its key through compKey,
 * which appends the employee number from the user service.
 */
package com.sysarix.kuasheng.my.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvMyUtils {
    private const val KEY_MSG_NOTIFY_TOGGLE: String = "msg_notify_toggle"
    private const val KEY_REMINDER_NOTICE_VOICE_OPEN: String = "reminder_notice_voice_open"
    private const val KEY_REMINDER_NOTICE_DIALOG_OPEN: String = "reminder_notice_dialog_open"
    private const val KEY_VIBRATE_NOTIFY_TOGGLE: String = "vibrate_notify_toggle"
    private const val KEY_NORMAL_VOICE_POSITION: String = "key_normal_voice_position"
    private const val KEY_REMINDER_VOICE_POSITION: String = "key_reminder_voice_position"
    private const val KEY_SPECIAL_VOICE_POSITION: String = "key_special_voice_position"
    private const val KEY_WORK_ASSISTANT_VOICE_POSITION: String = "key_work_assistant_voice_position"

    private var mIUserService: IUserService? = null

    private fun getAccount(): String? {
        if (null == mIUserService) {
            // The service is fetched on first need and then cached; if the lookup gives null, the
            // next call tries again.
            mIUserService = PluginService.getService(IUserService::class.java)
        }
        return mIUserService?.employeeNumber
    }

    /**
     * Example: key_notify_list with employee number 1024 becomes key_notify_list1024; with no
     * account, Kotlin string concatenation appends the text null.
     */
    private fun compKey(key: String): String = key + getAccount()

    /**
     * 震动的接收通知开关
     */
    fun getVibrateNotify(): Boolean {
        return KvUtils.decodeBoolean(compKey(KEY_VIBRATE_NOTIFY_TOGGLE))
    }

    /**
     * 特别提醒的铃声
     */
    fun getReminderVoicePosition(): Int {
        // The !! throws a NullPointerException if the store returns null for this key.
        return KvUtils.decodeInt(compKey(KEY_REMINDER_VOICE_POSITION))!!
    }

    private const val KEY_NOTIFY_LIST = "key_notify_list"

    fun setNotifyList(data: String) {
        KvUtils.encode(compKey(KEY_NOTIFY_LIST), data)
    }

    fun getNotifyList(): String? {
        return KvUtils.decodeString(compKey(KEY_NOTIFY_LIST))
    }
}
