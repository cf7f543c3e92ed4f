/*
 * Adapts the SDK's Int result callback for inviteUserToCorpGroup onto the app's RequestCallback.
 * It logs each outcome under the ImSdkManager tag and forwards the code, error and data unchanged,
 * including a null data value.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

private const val TAG = "ImSdkManager"

class InviteCorpGroupCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i(TAG, "inviteUserToCorpGroup onError " + "code:" + code + " error:" + error)
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i(TAG, "inviteUserToCorpGroup onSuccess")
        callback.onSuccess(data)
    }
}
