/*
 * Holds third-party login result codes and app identifiers, and picks the enterprise WeChat agent
 * id by whether the running package is the production or dev build. The package name is read
 * lazily from AppGlobals.application, but isAppDev is computed when the object initializes, so
 * that application must be set before any member here is first read.
 */
package com.tencent.wemeet.sdk.auth

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object AuthConstants {
    // 三方登录错误码
    const val CODE_SUCCESS = 0
    const val CODE_ERROR = 1
    const val CODE_FAIL = -1
    val CODE_CANCEL = 102
    val CODE_AUTH_EXPIRE = 8
    val CODE_AUTH_INVALID_CALL = 6
    val CODE_AUTH_3RD_APP_NOT_INSTATLLED = 103
    val CODE_AUTH_USER_NOT_IN_3RD_APP_RANGE = 104
    val CODE_VERSION_NOT_SUPPORT = 105
    val CODE_NOT_INSTALL = 106

    private val appPackageName: String by lazy {
        AppGlobals.application.packageName
    }

    fun isAppProduction(): Boolean {
        return appPackageName == "com.tencent.wemeet.app"
    }

    private val isAppDev: Boolean = appPackageName == "com.tencent.wemeet.dev"

    /**
     * 微信App ID
     */
    val AUTH_WECHAT_APPID: String
        get() = "YOUR_WECHAT_APP_ID"
    /**
     * QQ App ID
     */
    val AUTH_QQ_APP_ID = "YOUR_QQ_APP_ID"
    /**
     * 企业微信 Scheme 测试环境
     */
    val AUTH_WEWORK_SCHEME_PRE_ENV = "YOUR_WEWORK_PRE_ENV_SCHEMA"

    /**
     * 企业微信 ID
     */
    var AUTH_WEWORK_ENTERPRISE_ID = "YOUR_WEWORK_CORP_ID"

    /**
     * 企业微信 Scheme
     */
    var AUTH_WEWORK_SCHEMA = "YOUR_WEWORK_SCHEMA"

    /**
     * 企业微信 agentId
     */
    val AUTH_WEWORK_AGENT_ID: String
        get() = if (isAppProduction()) {
            // Production derives the id from one scheme, dev from the pre-env one, and any other
            // package gets an empty id.
            getWeworkAgentId("YOUR_WEWORK_SCHEMA")
        } else if (isAppDev) {
            getWeworkAgentId("YOUR_WEWORK_PRE_ENV_SCHEMA")
        } else {
            ""
        }

    /**
     * Returns "1" plus the last six characters of the scheme, e.g. "abcdefghij" gives "1efghij"; a
     * scheme shorter than six characters makes substring throw StringIndexOutOfBoundsException.
     */
    internal fun getWeworkAgentId(weWorkScheme: String): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "getWeworkAgentId = 1" + weWorkScheme.substring(weWorkScheme.length - 6), null, "unknown_file", "unknown_method", 0)
        return "1" + weWorkScheme.substring(weWorkScheme.length - 6)
    }

    /**
     * 企业微信 业务方信息 只作业务校验使用，获取用户信息随机生成的state 16位字符随机字符
     */
    const val AUTH_WEWORK_STATE = "wwapitest"
    const val AUTH_WEWORK_STATE_TEXT_LENGTH = 16
}
