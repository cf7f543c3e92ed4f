/*
 * Kotlin front end to the native TOID engine. It exposes logout, auto-auth and auth over external
 * functions and keeps registries of auth and logout callbacks. The registries are
 * CopyOnWriteArrayList, so each add or remove copies the list, and a callback registered twice is
 * stored twice.
 */
package com.tencent.wemeet.sdk.auth.toid

import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import java.util.concurrent.CopyOnWriteArrayList

/**
 * TOID 授权引擎
 * */
object ToidPlugin {
    /**
     * 授权结果回调
     */
    private var mAuthCallbacks = CopyOnWriteArrayList<ToidAuthCallback>()
    private var mLogoutCallbacks = CopyOnWriteArrayList<ToidLogoutCallback>()


    private external fun nativeLogout()

    /**
     * 自动处理登录流程
     */
    private external fun nativeAutoAuth()

    /**
     * 调用 native 的 auth
     */
    private external fun nativeAuth(authCode: String)

    /**
     * 调用 logout 方法
     */
    fun logout() {
        nativeLogout()
    }

    /**
     * 调用 auto_auth 方法
     */
    fun autoAuth() {
        nativeAutoAuth()
    }

    /**
     * 调用 native 的 auth 方法
     */
    fun auth(param: AuthParam) {
        // Only OAuth2Param and its subclasses pass, SSOAuthParam included. An empty authCode
        // throws IllegalArgumentException before any native call. Any other type, such as
        // ToidAuthParam, throws UnsupportedOperationException.
        when (param) {
            is OAuth2Param -> {
                if (param.authCode.isEmpty()) {
                    throw IllegalArgumentException("invalid authCode = ${param.authCode}")
                }

                nativeAuth(param.authCode)
            }
            else -> {
                throw UnsupportedOperationException("unsupported login method: ${param.loginMethod}")
            }
        }
    }


    /**
     * 注册授权回调
     */
    fun registerAuthCallback(callback: ToidAuthCallback) {
        mAuthCallbacks.add(callback)
    }

    /**
     * Returns whether the callback was found; a callback registered twice loses only one entry.
     */
    fun unregisterAuthCallback(callback: ToidAuthCallback) = mAuthCallbacks.remove(callback)

    fun registerLogoutCallback(callback: ToidLogoutCallback) {
        mLogoutCallbacks.add(callback)
    }

}
