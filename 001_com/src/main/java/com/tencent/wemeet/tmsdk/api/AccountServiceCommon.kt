/*
 * Declares the account contract. A caller sets an AuthenticationCallback (removeCallback takes no
 * argument), starts login with an SSO page URL or logout, and checks login state. getUserInfo is
 * declared to throw SyncCallException, so callers must handle that failure.
 */
package com.tencent.wemeet.tmsdk.api

import com.tencent.wemeet.tmsdk.callback.AuthenticationCallback
import com.tencent.wemeet.tmsdk.ipc.SyncCallException

interface AccountServiceCommon {
    /**
     * 设置用户登录、注销回调
     */
    fun setCallback(callback: AuthenticationCallback)

    /**
     * 移除用户登录、注销回调函数
     */
    fun removeCallback()

    /**
     * 登录
     * @param ssoUrl 登录页面的ssoUrl
     */
    fun login(ssoUrl: String)

    /**
     * 注销
     */
    fun logout()

    /**
     * 判断用户是否登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 获取userInfo
     */
    @Throws(SyncCallException::class)
    fun getUserInfo(): String

    /**
     * 返回带登录态的url
     */
    fun getUrlWithLoginStatus(targetUrl: String): String

    /**
     * 拉起带有登录态的url界面
     */
    fun jumpUrlWithLoginStatus(targetUrl: String)
}
