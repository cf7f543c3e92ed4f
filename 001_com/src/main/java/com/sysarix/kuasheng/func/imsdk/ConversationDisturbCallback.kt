/*
 * Adapts an SDK Callback<Int> to the app's RequestCallback. Each error or success is logged under
 * the ImSdkManager tag, then the code, message or result is forwarded unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class ConversationDisturbCallback(
    private val callback: RequestCallback
) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "setConversationDisturb onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i("ImSdkManager", "setConversationDisturb onSuccess code:$data")
        callback.onSuccess(data)
    }
}
