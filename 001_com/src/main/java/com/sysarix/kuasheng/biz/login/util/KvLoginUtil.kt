/*
 * Stores login data in a key-value store through KvUtils, and every key starts with the module
 * prefix. Avatar URLs are keyed by the account passed in, and the current employee number has a
 * fixed key. Root user info, login type, login tips and logout tips are keyed by the stored
 * employee number. So setCurrentEmployeeNumber must run first, or these values go under the
 * previous number, or under the text "null" if none is stored. Root user info is saved as Gson
 * JSON.
 */
package com.sysarix.kuasheng.biz.login.util

import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import kotlin.jvm.JvmStatic

object KvLoginUtil {
    private const val MODULE = "kv_login"
    private const val KEY_ACCOUNT_AVATAR_URL = "account_avatar_url"
    private const val KEY_ACCOUNT_EMPLOYEE_NUMBER = "account_employee_number"
    private const val KEY_ROOT_USER_INFO = "key_root_user_info"
    private const val KEY_LOGIN_TYPE = "key_login_type"
    private const val KEY_LOGIN_TIPS_TXT = "key_login_tips_txt"
    private const val KEY_LOGOUT_TIPS = "key_logout_tips"

    /**
     * 获取账号的头像url
     */
    fun getAccountAvatarUrl(account: String): String? {
        return KvUtils.decodeString("${MODULE}_${account}_$KEY_ACCOUNT_AVATAR_URL")
    }

    /**
     * 保存获取账号的头像url
     */
    fun setAccountAvatarUrl(account: String, headerUrl: String?) {
        // A null or empty URL is written as an empty string instead of being removed.
        KvUtils.encode(
            "${MODULE}_${account}_$KEY_ACCOUNT_AVATAR_URL",
            if (headerUrl.isNullOrEmpty()) "" else headerUrl
        )
    }

    /**
     * 获取当前登录用户的工号
     */
    fun getCurrentEmployeeNumber(): String? {
        return KvUtils.decodeString("${MODULE}_$KEY_ACCOUNT_EMPLOYEE_NUMBER")
    }

    /**
     * 保存当前登录用户的工号
     */
    fun setCurrentEmployeeNumber(number: String?) {
        KvUtils.encode(
            "${MODULE}_$KEY_ACCOUNT_EMPLOYEE_NUMBER",
            if (number.isNullOrEmpty()) "" else number
        )
    }

    @JvmStatic
    fun saveRootUserInfo(userInfo: LoginResBean?) {
        if (userInfo != null) {
            val json = GsonUtils.toJson(userInfo)
            // With employee number A01, the key becomes kv_login_A01_key_root_user_info.
            KvUtils.encode("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_ROOT_USER_INFO", json)
        } else {
            // Passing null deletes the saved root user for the current employee number.
            KvUtils.removeKey("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_ROOT_USER_INFO")
        }
    }


    @JvmStatic
    fun getRootUserInfo(): LoginResBean? {
        val json = KvUtils.decodeString("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_ROOT_USER_INFO") ?: return null
        // Blank stored JSON counts as no root user, so Gson never parses empty text.
        if (json.isBlank()) return null
        return GsonUtils.fromJson(json, LoginResBean::class.java)
    }
    /**
     * 获取Root对应的登录方式
     */
    fun getLoginType(): Int {
        // Returns 0 when no login type is stored for the current employee number.
        return KvUtils.decodeInt("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGIN_TYPE",0)!!
    }


    /**
     * 设置Root对应的登录方式
     */
    fun setLoginType(type: Int) {
        KvUtils.encode("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGIN_TYPE",type)
    }

    /**
     * 获取Root对应的登录提示
     */
    fun getLoginTipsTxt(): String? {
        return KvUtils.decodeString("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGIN_TIPS_TXT")
    }


    /**
     * 设置Root对应的登录提示
     */
    fun setLoginTipsTxt(tips: String?) {
        // Null tips are stored as an empty string, while setLogoutTips removes its key instead.
        KvUtils.encode("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGIN_TIPS_TXT", tips ?: "")
    }

    /**
     * 获取Root对应的登出提示（账号退出）
     */
    fun getLogoutTips(): String?{
        return KvUtils.decodeString("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGOUT_TIPS")
    }
    /**
     * 设置Root对应的登出提示（账号退出），为空时删除
     */
    fun setLogoutTips(tips: String?) {
        // Any non-null value, even an empty one, is written; only null removes the entry.
        tips?.apply {
            KvUtils.encode("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGOUT_TIPS", this)
        } ?: kotlin.run {
            KvUtils.removeKey("${MODULE}_${getCurrentEmployeeNumber()}_$KEY_LOGOUT_TIPS")
        }
    }

}
