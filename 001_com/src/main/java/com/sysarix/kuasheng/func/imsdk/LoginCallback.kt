/*
 * Bridges the SDK's Int login callback to RequestCallback. It logs the error code and message, or
 * the success data, under the ImSdkManager tag before forwarding them unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class LoginCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "login ${"onError code:$code msg:$error"}")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i(TAG, "login ${"onSuccess data:$data"}")
        callback.onSuccess(data)
    }
}
