/*
 * Logs the outcome of changing a group's mute setting under the ImSdkManager tag. It then forwards
 * the integer result, or the error code and message, unchanged to the wrapped RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class ChangeGroupMuteCallback(private val callback: RequestCallback): Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "changeGroupMute onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int) {
        KyLog.i("ImSdkManager", "changeGroupMute onSuccess")
        callback.onSuccess(data)
    }

}
