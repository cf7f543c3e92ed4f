/*
 * Bridges the SDK's Int callback for inviteUserToGroup to RequestCallback. Each outcome is logged
 * under the ImSdkManager tag, then the code and error, or the data, are passed on as received.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class InviteGroupCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "inviteUserToGroup onError " + "code:" + code + " error:" + error)
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i(TAG, "inviteUserToGroup onSuccess")
        callback.onSuccess(data)
    }
}
