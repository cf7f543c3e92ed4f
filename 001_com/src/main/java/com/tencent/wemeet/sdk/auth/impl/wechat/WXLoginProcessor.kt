/*
 * Runs WeChat OAuth login. login creates a random state string, signals the start with notifyAuth,
 * and sends a SendAuth request through the shared IWXAPI. It returns -1 when sending fails and 0
 * otherwise. The result arrives later through the response callback registered in init. That
 * callback filters for SendAuth responses, checks the echoed state against the last one sent, and
 * turns the error code into a success, cancel or error notification. mStateText links the two
 * paths, so each login call replaces it and a response to an earlier request fails the check.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.security.SecureRandom

open class WXLoginProcessor : LoginProcessor<OAuth2Param>() {

    private val TAG = "WXLoginProcessor"
    private val STATE_TEXT_LENGTH = 16
    /**
     * This stays empty until the first login, so a response that arrives before any request cannot
     * match a generated state.
     */
    private var mStateText = ""

    private val mWxAPI: IWXAPI = WechatSdk.wxapi

    /**
     * Every response from WechatSdk reaches this handler, so onLoginInternalResult has to filter
     * for SendAuth itself.
     */
    init {
        WechatSdk.addRespCallback {
            onLoginInternalResult(it)
        }
    }

    override fun login(activity: Activity, obj: Bundle?): Int {
        return login(obj)
    }

    override fun login(obj: Bundle?): Int {
        // send oauth request
        mStateText = randomString(STATE_TEXT_LENGTH)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = mStateText
        // Listeners get notifyAuth before the request is sent, so on a -1 return they have already
        // been told that auth started.
        notifyAuth()
        return if (!mWxAPI.sendReq(req)) {
            -1
        } else 0
    }

    override fun isAppInstalled(): Boolean {
        return mWxAPI.isWXAppInstalled
    }

    override fun isAppVersionSupport(context: Context): Boolean {
        return true
    }

    override fun isLogin(): Boolean {
        return false
    }

    override fun logout(): Int {
        return 0
    }

    fun onLoginInternalResult(resp: Any) {
        if (resp !is SendAuth.Resp) {
            return
        }
        // Only whether a code is present gets logged; the code itself is masked as "***".
        LoggerHolder.log(3, LogTag.DEFAULT.name, " onLoginResult: ${if (resp.code.isNullOrEmpty()) "" else "***"}", null, "unknown_file", "unknown_method", 0)
        when(resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, sucess!", null, "unknown_file", "unknown_method", 0)
                // On a state mismatch the method returns without notifying any listener, so
                // callers see neither success nor error for that response.
                if (resp.state != mStateText) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, " login result, state text error! state = ${resp.state}", null, "unknown_file", "unknown_method", 0)
                    return
                }
                // The auth code is wrapped with the "WX" tag in an OAuth2Param for listeners to
                // exchange.
                notifyAuthSuccess(OAuth2Param(resp.code, "WX"))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, user cancel!", null, "unknown_file", "unknown_method", 0)
                notifyAuthCancel()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, auth denied!", null, "unknown_file", "unknown_method", 0)
                notifyAuthError(BaseResp.ErrCode.ERR_AUTH_DENIED, "auth denied!")
            }
            BaseResp.ErrCode.ERR_BAN -> {
                notifyAuthError(resp.errCode, "ERR_BAN")
            }
            BaseResp.ErrCode.ERR_COMM -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "login result, ERR_COMM ", null, "unknown_file", "unknown_method", 0)
                notifyAuthError(resp.errCode, "ERR_COMM")
            }
            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, " login result, version not support!", null, "unknown_file", "unknown_method", 0)
                notifyAuthError(BaseResp.ErrCode.ERR_UNSUPPORT, "version not support")
            }
            else -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, " login result, unknown errCode = ${resp.errCode}", null, "unknown_file", "unknown_method", 0)
                notifyAuthError(resp.errCode, "unknown errCode")
            }
        }
    }

    /**
     * Each character is drawn uniformly by SecureRandom from a 62-character alphabet, so 16
     * characters give 62^16 possible states.
     */
    private fun randomString(length: Int): String {
        val str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = SecureRandom()
        val sb = StringBuffer()
        for (i in 0 until length) {
            val num = random.nextInt(str.length)
            sb.append(str[num])
        }
        return sb.toString()
    }

}
