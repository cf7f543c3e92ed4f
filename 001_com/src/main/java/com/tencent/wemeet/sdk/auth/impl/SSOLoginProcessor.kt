/*
 * Turns an SSO auth code passed in a Bundle into a login result. login first signals that auth has
 * started, then reports error -1 if the code is missing or empty, or success with the whole Bundle
 * wrapped as SSOAuthParam. The app checks always pass and logout does nothing.
 */
package com.tencent.wemeet.sdk.auth.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.model.SSOAuthParam

class SSOLoginProcessor : LoginProcessor<SSOAuthParam>() {

    override fun isAppInstalled(): Boolean {
        return true
    }

    override fun isAppVersionSupport(context: Context): Boolean {
        return true
    }

    override fun login(activity: Activity, arguments: Bundle?): Int {
        notifyAuth()

        // A null Bundle skips both branches, so only notifyAuth fires and 0 is returned with
        // neither success nor error reported.
        if (arguments != null) {
            val authCode = arguments.getString(SSO_AUTH_CODE)
            if (authCode.isNullOrEmpty()) {
                notifyAuthError(-1, "no $SSO_AUTH_CODE")
                return -1
            } else {
                notifyAuthSuccess(SSOAuthParam(arguments.toVariant()))
            }
        }

        return 0
    }

    override fun logout(): Int {
        return 0
    }

    override fun isLogin(): Boolean {
        return false
    }

    companion object {
        const val SSO_AUTH_CODE = "sso_auth_code"  // sso鉴权code
    }
}
