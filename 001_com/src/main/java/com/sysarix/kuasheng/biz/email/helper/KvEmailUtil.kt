package com.sysarix.kuasheng.biz.email.helper

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

/**
 * The mailbox data kept per employee: the mailbox account info (JSON of EmailInfoRes), when the
 * web mail was last logged in and with which account.
 */
object KvEmailUtil {
    private const val KEY_EMAIL_ACCOUNT_INFO = "key_email_account_info"
    private const val KEY_EMAIL_WEB_LOGIN_TIME = "key_email_web_login_time"
    private const val KEY_EMAIL_WEB_LOGIN_ACCOUNT = "key_email_web_login_account"

    private fun compKey(key: String): String =
        key + PluginService.getService(IUserService::class.java)?.employeeNumber

    fun setEmailAccountInfo(json: String?) {
        KvUtils.encode(compKey(KEY_EMAIL_ACCOUNT_INFO), json)
    }

    fun getEmailAccountInfo(): String? = KvUtils.decodeString(compKey(KEY_EMAIL_ACCOUNT_INFO), null)

    fun setEmailWebLoginTime(time: Long) {
        KvUtils.encode(compKey(KEY_EMAIL_WEB_LOGIN_TIME), time)
    }

    fun getEmailWebLoginTime(): Long = KvUtils.decodeLong(compKey(KEY_EMAIL_WEB_LOGIN_TIME), 0L)

    fun setEmailWebLoginAccountInfo(json: String?) {
        KvUtils.encode(compKey(KEY_EMAIL_WEB_LOGIN_ACCOUNT), json)
    }

    fun getEmailWebLoginAccountInfo(): String? = KvUtils.decodeString(compKey(KEY_EMAIL_WEB_LOGIN_ACCOUNT), null)
}
