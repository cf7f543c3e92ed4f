/*
 * Bridges the SDK's quitGroup callback, whose success payload is a List<Long>, to RequestCallback.
 * It logs each outcome and forwards the list, or the error code and text, unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class QuitGroupCallback(private val callback: RequestCallback) : Callback<List<Long>> {

    override fun onSuccess(data: List<Long>?) {
        KyLog.i(TAG, "quitGroup onSuccess")
        callback.onSuccess(data)
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "quitGroup onError code:$code error:$error")
        callback.onError(code, error)
    }

}
