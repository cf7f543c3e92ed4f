/*
 * Forwards account operations to a remote service as numbered calls on channel 2 of ServiceProxy,
 * and receives that channel's replies through an AccountMessageHandler registered at construction.
 * Login, logout and URL jumps are sent without waiting for a result, while user info and
 * login-status URLs use blocking calls whose result is cast straight to String. Login state is
 * read locally from TMState instead of over the channel. The AuthenticationCallback lives on the
 * handler, so events reach it only between setCallback and removeCallback.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.tmsdk.api.AccountServiceCommon
import com.tencent.wemeet.tmsdk.callback.AuthenticationCallback
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.messagecenter.AccountMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal open class AccountServiceCommonProxy : ServiceProxy(2), AccountServiceCommon {

    private val accountMessageHandler = AccountMessageHandler()

    init {
        SDKMessageCenter.setMessageHandler(2, accountMessageHandler)
    }

    override fun login(ssoUrl: String) {
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "login_start",
            System.currentTimeMillis()
        )
        callRemote(1, ssoUrl)
    }

    @Throws(SyncCallException::class)
    override fun getUserInfo(): String {
        return callRemoteSync(7) as String
    }

    override fun logout() {
        callRemote(2)
    }

    override fun isLoggedIn(): Boolean {
        return TMState.isAuthorized
    }

    override fun setCallback(callback: AuthenticationCallback) {
        accountMessageHandler.authCallback = callback
    }

    override fun removeCallback() {
        accountMessageHandler.authCallback = null
    }

    override fun jumpUrlWithLoginStatus(targetUrl: String) {
        callRemote(4, targetUrl)
    }

    override fun getUrlWithLoginStatus(targetUrl: String): String {
        // A failed blocking call is logged, and the original targetUrl is returned unchanged
        // instead of the exception reaching the caller.
        try {
            return callRemoteSync(5, targetUrl) as String
        } catch (e: SyncCallException) {
            SDKLogUtils.logWarning { "getUrlWithLoginStatus fail for code:${e.code} msg:${e.msg}" }
        }
        return targetUrl
    }

}
