/*
 * Logs in through ToidPlugin's automatic auth and relays its asynchronous answer as success, error
 * or loss of authorization. login registers this object as the plugin callback before signalling
 * auth and calling autoAuth, so the reply reaches onToidResponse, which unregisters and maps the
 * result. The app checks always pass.
 */
package com.tencent.wemeet.sdk.auth.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.model.ToidAuthParam
import com.tencent.wemeet.sdk.auth.toid.ToidAuthResult
import com.tencent.wemeet.sdk.auth.toid.ToidLoginProcessor
import com.tencent.wemeet.sdk.auth.toid.ToidPlugin
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class ToidAutoLoginProcessor : ToidLoginProcessor<ToidAuthParam>(null) {
    override fun isAppInstalled(): Boolean {
        return true
    }

    override fun isAppVersionSupport(context: Context): Boolean {
        return true
    }

    override fun login(activity: Activity, arguments: Bundle?): Int {
        return login(arguments)
    }

    override fun login(arguments: Bundle?): Int {
        ToidPlugin.registerAuthCallback(this)
        notifyAuth()
        ToidPlugin.autoAuth()
        return 0
    }

    override fun onToidResponse(result: ToidAuthResult) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onToidResponse: $result", null, "unknown_file", "unknown_method", 0)
        // Unregistering comes before the errCode check, so it happens on both the error and the
        // success path.
        ToidPlugin.unregisterAuthCallback(this)
        // Any nonzero errCode is reported with the result's string form as the message; only 0
        // leads to a ToidAuthParam built from accountInfo.
        if (result.errCode != 0) {
            notifyAuthError(result.errCode, result.toString())
            return
        }
        notifyAuthSuccess(ToidAuthParam(result.accountInfo))
    }

    @Throws(RemoteException::class)
    override fun onToidLogout() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onToidLogout", null, "unknown_file", "unknown_method", 0)
        // A logout from the Toid side is reported as unauthorized, and unlike onToidResponse this
        // does not unregister the callback.
        notifyUnauthorized()
    }

    override fun onError(errorCode: Int, messageResId: Int) {
        // ignore
    }

    companion object {
        private const val TAG = "ToidAutoLoginProcessor"
    }
}
