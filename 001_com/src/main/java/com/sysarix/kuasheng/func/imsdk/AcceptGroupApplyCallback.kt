/*
 * Logs the outcome of accepting a group application under the ImSdkManager tag. It then forwards
 * the integer result, or the error code and message, unchanged to the wrapped RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class AcceptGroupApplyCallback(private val callback: RequestCallback): Callback<Int> {
    override fun onError(code: Int, error: String?) {
            KyLog.i("ImSdkManager", "acceptGroupApply onError code:$code error:$error")
            callback.onError(code, error)
    }

    override fun onSuccess(data: Int) {
        KyLog.i("ImSdkManager", "acceptGroupApply onSuccess")
        callback.onSuccess(data)
    }
}
