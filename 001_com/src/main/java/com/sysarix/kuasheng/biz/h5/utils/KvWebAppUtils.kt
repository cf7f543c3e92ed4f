/*
 * Stores web-app strings and on/off flags in KvUtils under keys that end with the current user's
 * employeeNumber, so each account keeps its own values. The user service is looked up from
 * PluginService on the first read of account and cached in mIUserService. Each flag pairs a setter
 * that encodes the value with a read-only property that decodes it, falling back to a fixed
 * default when nothing is stored.
 */
package com.sysarix.kuasheng.biz.h5.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object KvWebAppUtils {
    var mIUserService: IUserService? = null
    /**
     * Retries the PluginService lookup on every read while mIUserService is still null.
     */
    private val account: String?
        get() {
            if (mIUserService == null) {
                mIUserService = PluginService.getService(IUserService::class.java)
            }
            return mIUserService?.employeeNumber
        }
    /**
     * Appends the account to the base key, e.g. "key_float_permission" with account "E1" becomes
     * "key_float_permissionE1"; a null account is appended as the text "null".
     */
    private fun compKey(key: String): String {
        return key + account
    }

    fun saveWebAppData(key: String, data: String?) {
        // A null data value writes nothing, so any previously stored value for the key stays.
        data?.let { KvUtils.encode(compKey(key), it) }
    }

    fun getWebAppData(key: String): String? {
        return KvUtils.decodeString(compKey(key))
    }

    private const val KEY_HOME_SHORTCUT_TIP_SHOW = "key_home_shortcut_tip_show"
    fun setHomeShortcutTipShow(isShow: Boolean) {
        KvUtils.encode(compKey(KEY_HOME_SHORTCUT_TIP_SHOW), isShow)
    }

    /**
     * Defaults to true when no value was saved for this account.
     */
    val homeShortcutTipShow: Boolean
        get() = KvUtils.decodeBoolean(compKey(KEY_HOME_SHORTCUT_TIP_SHOW), true)

    private const val KEY_WEB_APP_HAS_SHOW_GUIDE = "key_web_app_has_show_guide"
    fun setWebAppHasShowGuide(isShow: Boolean) {
        KvUtils.encode(compKey(KEY_WEB_APP_HAS_SHOW_GUIDE), isShow)
    }

    /**
     * Defaults to false, unlike the other flags in this object.
     */
    val webAppHasShowGuide: Boolean
        get() = KvUtils.decodeBoolean(compKey(KEY_WEB_APP_HAS_SHOW_GUIDE), false)

    // 任务中心保活开关
    private const val KEY_TASK_H5_KEEP_ALIVE_STATUS = "key_task_h5_keep_alive_status"
    fun setTaskH5KeepAliveStatus(status: Boolean) {
        KvUtils.encode(compKey(KEY_TASK_H5_KEEP_ALIVE_STATUS), status)
    }

    /**
     * Defaults to true when unset.
     */
    val taskH5KeepAliveStatus: Boolean
        get() = KvUtils.decodeBoolean(compKey(KEY_TASK_H5_KEEP_ALIVE_STATUS), true)

    // 任务中心悬浮窗运行开关
    private const val KEY_TASK_H5_KEEP_ALIVE_EXPEND_STATUS = "key_task_h5_keep_alive_task_expend_status"
    fun setTaskH5KeepAliveExpendStatus(status: Boolean) {
        KvUtils.encode(compKey(KEY_TASK_H5_KEEP_ALIVE_EXPEND_STATUS), status)
    }

    /**
     * Defaults to true when unset.
     */
    val taskH5KeepAliveExpendStatus: Boolean
        get() = KvUtils.decodeBoolean(compKey(KEY_TASK_H5_KEEP_ALIVE_EXPEND_STATUS), true)

    // 悬浮窗权限开关
    private const val KEY_FLOAT_PERMISSION = "key_float_permission"
    fun setFloatPermission(status: Boolean) {
        KvUtils.encode(compKey(KEY_FLOAT_PERMISSION), status)
    }

    /**
     * Defaults to true when unset.
     */
    val floatPermission: Boolean
        get() = KvUtils.decodeBoolean(compKey(KEY_FLOAT_PERMISSION), true)
}
