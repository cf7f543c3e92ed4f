/*
 * Chains a wrapped third-party login processor with the native TOID auth engine. login registers
 * this object for TOID results and delegates to the wrapped processor. When that processor reports
 * success, its parameters go to ToidPlugin.auth, and the later TOID response becomes a success
 * carrying a ToidAuthParam, or an error. Errors and cancellations from the wrapped processor are
 * forwarded unchanged, and a native logout is forwarded as unauthorized. The wrapped processor may
 * be null, but login then throws.
 */
package com.tencent.wemeet.sdk.auth.toid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.AuthCallback
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.OnActivityResultCallback
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.ToidAuthParam
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 处理 TOID 登录的流程
 */
open class ToidLoginProcessor<T : AuthParam>(private val internalLoginProcessor: LoginProcessor<T>?) :
    LoginProcessor<ToidAuthParam>(),
    AuthCallback<T>,
    OnActivityResultCallback,
    ToidAuthCallback,
    ToidLogoutCallback {

    companion object {
        private const val TAG = "ToidLoginProcessor"
    }

    /**
     * 上层的参数，三方引入参数
     */
    private var mThirdPartyAuthParam: AuthParam? = null

    /**
     * Both registrations happen once, at construction, so the instance receives the wrapped
     * processor's results and TOID logouts from then on.
     */
    init {
        // 注册三方登录成功回调
        internalLoginProcessor?.registerLoginCallback(this)

        // 注册 native 登出回调
        ToidPlugin.registerLogoutCallback(this)
    }


    /**
     * Always reports not logged in, because this class keeps no login state.
     */
    override fun isLogin(): Boolean {
        return false
    }

    /**
     * Returns false when no wrapped processor was given.
     */
    override fun isAppInstalled(): Boolean {
        return internalLoginProcessor?.isAppInstalled() ?: false
    }

    override fun isAppVersionSupport(context: Context): Boolean {
        return internalLoginProcessor?.isAppVersionSupport(context) ?: false
    }

    /**
     * Registers for the TOID result before delegating, so the response cannot arrive unheard. The
     * !! throws NullPointerException when there is no wrapped processor.
     */
    override fun login(arguments: Bundle?): Int {
        // 注册 toid 结果监听
        ToidPlugin.registerAuthCallback(this)

        // 代理三方登录
        return internalLoginProcessor!!.login(arguments)
    }

    override fun login(activity: Activity, arguments: Bundle?): Int {
        // 注册 toid 结果监听
        ToidPlugin.registerAuthCallback(this)

        // 代理三方登录
        return internalLoginProcessor!!.login(activity, arguments)
    }

    /**
     * 登出，调用 native 接口
     */
    override fun logout(): Int {
        // Returns 0 whatever the native logout does.
        ToidPlugin.logout()
        return 0
    }

    /**
     * Unregisters first, so one login handles exactly one TOID response.
     */
    override fun onToidResponse(result: ToidAuthResult) {
        // 取消监听
        ToidPlugin.unregisterAuthCallback(this)

        LoggerHolder.log(7, LogTag.DEFAULT.name, result.toString(), null, "unknown_file", "unknown_method", 0)

        // Reports an error for a nonzero result.errCode, success otherwise.
        if (result.errCode != 0) {
            notifyAuthError(result.errCode, result.toString())
            return
        }
        notifyAuthSuccess(
            ToidAuthParam(result.accountInfo)
        )
    }

    @Throws(RemoteException::class)
    override fun onToidLogout() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, internalLoginProcessor.toString(), null, "unknown_file", "unknown_method", 0)

        notifyUnauthorized()
    }

    /**
     * Second stage of login. A null parameter from the wrapped processor ends the flow with error
     * -1. Otherwise the progress signal is sent, the parameter is kept, and it is handed to
     * ToidPlugin.auth. That call throws unless the parameter is an OAuth2Param with a non-empty
     * authCode.
     */
    override fun onAuthSuccess(param: T?) {
        if (param == null) {
            notifyAuthError(-1, "toid: missing auth params")
        } else {
            notifyAuth()

            mThirdPartyAuthParam = param
            ToidPlugin.auth(param)
        }
    }

    override fun onAuthError(code: Int, detail: String) {
        notifyAuthError(code, detail)
    }

    override fun onAuthCancel() {
        notifyAuthCancel()
    }

    /**
     * Left empty because the progress signal is sent from onAuthSuccess instead.
     */
    override fun onAuth() {
    }

    /**
     * Forwards activity results only when the wrapped processor implements
     * OnActivityResultCallback; otherwise they are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (internalLoginProcessor is OnActivityResultCallback) {
            internalLoginProcessor.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onError(errorCode: Int, messageResId: Int) {
    }

    override fun onUnauthorized() {
    }

}
