/*
 * Connects remote SDK actions to an account Service taken from the module runtime. The constructor
 * registers action ids for login, logout, URL-with-login-status and user-info. It then subscribes
 * to four account events and relays each one to callback under ids 1 to 4. Each public method
 * sends a numbered command with map parameters to the service. Query methods pass a result
 * Variant, which the service fills before it is read back. When the runtime gives no service,
 * every call is skipped and queries return their defaults.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.AccountServiceCommon
import com.tencent.wemeet.tmsdk.callback.AuthenticationCallback
import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.put

open class AccountServiceCommonImpl : ServiceImpl(2), AccountServiceCommon {

    internal var accountService: Service? = null

    init {
        // remote actions, registered by action id
        registerActionFunc(1, ::login)
        registerActionFunc(2, ::logout)
        registerActionFunc(4, ::jumpUrlWithLoginStatus)
        registerActionFunc(5, ::getUrlWithLoginStatus)
        registerActionFunc(7, ::getUserInfo)
        // Assigned before the subscriptions below, because each of them goes through this field.
        // If it is null, none of the four event handlers is registered.
        accountService = TmSdkModuleRuntime.getService(0)
        accountService?.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "login result:$params", null, "unknown_file", "unknown_method", 0)
                callback(1, params.getInt("code"), params.getString("msg"))
                // The quick_auth key is optional, so a missing key counts as a non-quick login in
                // the statistics.
                val isQuickAuth = if (params.has("quick_auth")) params.getBoolean("quick_auth") else false
                SDKStatisticsUtil.statSdkLogin(
                    AppGlobals.application,
                    params.getInt("code") == 0,
                    isQuickAuth
                )
            }
        })

        accountService?.subscribe(1, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "logout result:$params", null, "unknown_file", "unknown_method", 0)
                // The logout type goes into a Bundle of diagnostic info that is passed along with
                // code and msg.
                val diagInfoMap = Bundle()
                diagInfoMap.put("type", params.getInt("type"))
                callback(
                    2,
                    params.getInt("code"),
                    params.getString("msg"),
                    diagInfoMap
                )
            }
        })

        accountService?.subscribe(2, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                val diagInfoMap = Bundle()
                diagInfoMap.put("is_logged_in", params.getBoolean("is_logged_in"))
                // Login-state events carry no code or message, so they are relayed with code 0 and
                // empty text.
                callback(3, 0, "", diagInfoMap)
            }
        })

        accountService?.subscribe(3, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                callback(
                    4,
                    params.getInt("code"),
                    params.getString("msg")
                )
            }
        })
    }

    /**
     * Both callback methods have empty bodies, so setting or removing a callback here changes
     * nothing.
     */
    override fun setCallback(callback: AuthenticationCallback) {
    }

    override fun removeCallback() {
    }

    override fun login(ssoUrl: String) {
        accountService?.call(
            0,
            Variant.newMap().apply {
                set("url", ssoUrl)
                set("force_kick_other_device", true)
            }
        )
    }

    override fun logout() {
        accountService?.call(
            1,
            Variant.newMap().apply {
                set("from_froce_logout", true)
            }
        )
    }

    override fun getUserInfo(): String {
        // The result starts as an empty string and the service fills it through getVariant(). If
        // the service is null or writes nothing, the empty string is returned.
        val result = Variant.ofString("")
        accountService?.call(7, Variant.NULLPTR, result.getVariant())
        return result.asString()
    }

    override fun isLoggedIn(): Boolean {
        // The result defaults to false, so with no service the user is reported as logged out.
        val result = Variant.ofBoolean(false)
        accountService?.call(2, Variant.NULLPTR, result.getVariant())
        return result.asBoolean()
    }

    override fun jumpUrlWithLoginStatus(targetUrl: String) {
        accountService?.call(
            4,
            Variant.newMap().apply {
                set("target_url", targetUrl)
            }
        )
    }

    override fun getUrlWithLoginStatus(targetUrl: String): String {
        val params = Variant.newMap().apply {
            set("target_url", targetUrl)
        }
        val result = Variant.ofString("")
        // Unlike jumpUrlWithLoginStatus, this passes a result Variant so that the service can
        // return the URL. The result stays empty when there is no service.
        accountService?.call(5, params.getVariant(), result.getVariant())
        return result.asString()
    }
}
