/*
 * Listener that a LoginProcessor notifies through its auth steps, typed to that processor's
 * AuthParam subtype.
 */
package com.tencent.wemeet.sdk.auth

import android.os.RemoteException
import com.tencent.wemeet.sdk.auth.model.AuthParam

interface AuthCallback<AuthParamsType : AuthParam> {
    fun onError(errorCode: Int, messageResId: Int)

    @Throws(RemoteException::class)
    fun onUnauthorized()
    fun onAuth()
    /**
     * Empty default, so implementers may ignore success.
     */
    fun onAuthSuccess(param: AuthParamsType?) {}
    fun onAuthCancel()
    fun onAuthError(code: Int, detail: String)
}
