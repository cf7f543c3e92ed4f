/*
 * Base for a login provider: subclasses implement install, version, login and logout checks and
 * report progress through the protected notify methods, which pass each event to every registered
 * AuthCallback. Registration and notification share one copy-on-write set, so callbacks may
 * register or unregister from any thread, even while a notify loop is running.
 */
package com.tencent.wemeet.sdk.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.model.AuthParam
import java.util.concurrent.CopyOnWriteArraySet

abstract class LoginProcessor<AuthParamsType : AuthParam> {

    /**
     * Adding the same callback twice keeps one entry; each notify iterates a snapshot.
     */
    private var mAuthCallbacks = CopyOnWriteArraySet<AuthCallback<AuthParamsType>>()

    fun registerLoginCallback(callback: AuthCallback<AuthParamsType>) {
        mAuthCallbacks.add(callback)
    }

    /**
     * Returns false when the callback was not registered.
     */
    fun unregisterLoginCallback(callback: AuthCallback<AuthParamsType>): Boolean {
        return mAuthCallbacks.remove(callback)
    }

    fun clearLoginCallbacks() {
        mAuthCallbacks.clear()
    }

    protected fun notifyAuth() {
        mAuthCallbacks.forEach { it?.onAuth() }
    }

    protected fun notifyAuthSuccess(params: AuthParamsType) {
        mAuthCallbacks.forEach { it?.onAuthSuccess(params) }
    }

    protected fun notifyAuthCancel() {
        mAuthCallbacks.forEach { it?.onAuthCancel() }
    }

    protected fun notifyAuthError(code: Int, msg: String) {
        mAuthCallbacks.forEach { it?.onAuthError(code, msg) }
    }

    @Throws(RemoteException::class)
    protected fun notifyUnauthorized() {
        // A RemoteException from one callback propagates out and skips the callbacks after it.
        mAuthCallbacks.forEach { it?.onUnauthorized() }
    }

    protected fun notifyError(errorCode: Int, messageResId: Int) {
        mAuthCallbacks.forEach { it?.onError(errorCode, messageResId) }
    }

    /**
     * 是否已安装对应登录App
     */
    abstract fun isAppInstalled(): Boolean

    /**
     * 对应app版本是否支持
     */
    abstract fun isAppVersionSupport(context: Context): Boolean

    /**
     * 是否已登录
     */
    abstract fun isLogin(): Boolean

    /**
     * 登录
     */
    abstract fun login(activity: Activity, arguments: Bundle?): Int

    /**
     * 仅凭参数登录，默认不支持
     */
    open fun login(arguments: Bundle?): Int {
        // Subclasses that allow login without an Activity must override this.
        throw UnsupportedOperationException()
    }

    /**
     * 登出
     */
    abstract fun logout(): Int

    companion object {
        /**
         * 登录Logo
         */
        const val LOGIN_ARGUMENT_LOGO = "LOGIN_ARGUMENT_LOGO"

        /**
         * 登录Title
         */
        const val LOGIN_ARGUMENT_TITLE = "LOGIN_ARGUMENT_TITLE"
    }
}
