/*
 * Receives login, logout and login-state URL jump results, each with an int code and a message.
 */
package com.tencent.wemeet.tmsdk.callback

interface AuthenticationCallback {
    /**
     * 登录回调
     */
    fun onLogin(code: Int, msg: String)

    /**
     * 注销回调
     */
    fun onLogout(type: Int, code: Int, msg: String)

    /**
     * 带登录态的url返回结果
     */
    fun onJumpUrlWithLoginStatus(code: Int, msg: String)
}
