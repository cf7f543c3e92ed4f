/*
 * Bridges the SDK's Int callback for kickGroupMember to RequestCallback. It logs each result under
 * the ImSdkManager tag, then forwards the error code and text, or the success data, as received.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class KickGroupMemberCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "kickGroupMember onError " + "code:" + code + " error:" + error)
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i(TAG, "kickGroupMember onSuccess")
        callback.onSuccess(data)
    }
}
