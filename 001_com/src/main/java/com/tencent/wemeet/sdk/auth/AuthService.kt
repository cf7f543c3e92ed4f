/*
 * Maps login-method names to LoginProcessor instances, reached only through the companion since
 * the constructor is private. Only TOID_AUTO and SSO have processors in the default map, so the
 * other method names fail lookup unless mLoginMethods is reassigned with more entries.
 */
package com.tencent.wemeet.sdk.auth

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.impl.SSOLoginProcessor
import com.tencent.wemeet.sdk.auth.impl.ToidAutoLoginProcessor
import com.tencent.wemeet.sdk.auth.model.AuthParam

class AuthService private constructor() {

    companion object {
        /**
         * 游客登录方式
         */
        const val METHOD_GUEST = "GUEST"

        /**
         * 微信登录方式
         */
        const val METHOD_WECHAT = "WX"

        /**
         * 企业微信登录方式
         */
        const val METHOD_WEWORK = "WW"

        /**
         * 受控账号密码登录方式
         */
        const val METHOD_TOID = "TOID"

        /**
         * 自动登录
         */
        const val METHOD_TOID_AUTO = "TOID_AUTO"

        /**
         * SSO登录
         */
        const val METHOD_SSO = "SSO"

        private val mContext: Context
        var mLoginMethods: Map<String, LoginProcessor<out AuthParam>> = mutableMapOf(
            METHOD_TOID_AUTO to ToidAutoLoginProcessor(),
            METHOD_SSO to SSOLoginProcessor()
        )

        init {
            // Captured when the companion first initializes, so AppGlobals.application must
            // already be set.
            mContext = AppGlobals.application.applicationContext
        }

        fun getLoginMethod(method: String): LoginProcessor<AuthParam> {
            // Unknown names throw IllegalArgumentException rather than returning null.
            if (!mLoginMethods.containsKey(method)) {
                throw IllegalArgumentException("unknown login method $method")
            }

            return mLoginMethods[method] as LoginProcessor<AuthParam>
        }
    }


}
