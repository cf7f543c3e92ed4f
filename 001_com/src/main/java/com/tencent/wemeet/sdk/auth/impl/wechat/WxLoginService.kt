/*
 * Exposes WeChat login to other processes as a bound service. Each bind returns a new
 * WxLoginInterface stub, and each call to its login registers an AuthCallback on the "WX"
 * processor from AuthService and then starts a login. The callback relays auth events to the
 * remote WxLoginCallbackInterface. On cancel, error, unauthorized or success it unregisters
 * itself, so later logins do not reach it. Success sends only the OAuth2 auth code, or an empty
 * string when the param is not an OAuth2Param.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.wemeet.sdk.auth.AuthCallback
import com.tencent.wemeet.sdk.auth.AuthService
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface
import com.tencent.wemeet.sdk.auth.remote.WxLoginInterface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WxLoginService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return object : WxLoginInterface.Stub() {
            override fun login(
                callback: WxLoginCallbackInterface
            ) {
                val authCallback = object : AuthCallback<AuthParam> {
                    // This is kept so the terminal handlers can unregister this callback from the
                    // processor.
                    private val processor: LoginProcessor<AuthParam> = AuthService.getLoginMethod("WX")
                    // onAuth only marks the start, so the callback stays registered here.
                    override fun onAuth() {
                        callback.onAuth()
                    }

                    override fun onAuthCancel() {
                        callback.onAuthCancel()
                        processor.unregisterLoginCallback(this)
                    }

                    override fun onAuthError(errorCode: Int, errorMessage: String) {
                        callback.onAuthError(errorCode, errorMessage)
                        processor.unregisterLoginCallback(this)
                    }

                    override fun onUnauthorized(
                    ) {
                        callback.onUnauthorized()
                        processor.unregisterLoginCallback(this)
                    }

                    override fun onAuthSuccess(
                        param: AuthParam?,
                    ) {
                        super.onAuthSuccess(param)
                        // A null param or a non-OAuth2 param gives the remote caller an empty
                        // string instead of a code.
                        callback.onAuthSuccess((param as? OAuth2Param)?.authCode ?: "")
                        processor.unregisterLoginCallback(this)
                    }

                    // onError is only logged; it is neither forwarded to the remote caller nor
                    // does it unregister the callback.
                    override fun onError(errorCode: Int, messageResId: Int) {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "errorCode = $errorCode", null, "unknown_file", "unknown_method", 0)
                    }
                }
                // Registration happens before login, so notifications sent while login runs, such
                // as the start signal, already find this callback.
                AuthService.getLoginMethod("WX").registerLoginCallback(authCallback)
                // The status that login returns is not reported to the remote caller; that caller
                // learns the outcome only through the callback events.
                AuthService.getLoginMethod("WX").login(null)
            }
        }.asBinder()
    }
}
