/*
 * Keeps one IWWAPI, created from the application context and registered with the app schema the
 * first time the object is used. Sending goes through sdkImpl, which defaults to WeworkSdkImpl and
 * can be swapped, while the install check always asks wwapi directly.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.BaseMessage

object WeworkSdk {
    /**
     * Assigning another IWeworkSdk here redirects every later sendMessage call.
     */
    var sdkImpl: IWeworkSdk = WeworkSdkImpl

    fun isWWAppInstalled() = wwapi.isWWAppInstalled

    fun sendMessage(msg: BaseMessage, callback: WeWorkSendCallback? = null) =
        sdkImpl.sendMessage(msg, callback)

    /**
     * The default implementation calls at most one of these per send, and none for response codes
     * it does not map.
     */
    interface WeWorkSendCallback {
        fun onCancel(msg: String)
        fun onFail(code: Int, msg: String)
        fun onSuccess()
    }

    /**
     * The !! makes a null factory result throw during object initialization.
     */
    internal val wwapi: IWWAPI = WWAPIFactory.createWWAPI(AppGlobals.application.applicationContext)!!

    init {
        wwapi.registerApp(AuthConstants.AUTH_WEWORK_SCHEMA)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AUTH_WEWORK_SCHEMA = ${AuthConstants.AUTH_WEWORK_SCHEMA}", null, "unknown_file", "unknown_method", 0)
    }
}
