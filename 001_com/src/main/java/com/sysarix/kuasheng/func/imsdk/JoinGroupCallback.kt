/*
 * Bridges the SDK's Int callback for joinGroup to RequestCallback. It logs success or failure
 * under the ImSdkManager tag and hands the code, error text or data on unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class JoinGroupCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "joinGroup onError " + "code:" + code + " error:" + error)
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i(TAG, "joinGroup onSuccess")
        callback.onSuccess(data)
    }
}
