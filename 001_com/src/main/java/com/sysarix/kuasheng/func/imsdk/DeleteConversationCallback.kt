/*
 * Logs a conversation deletion's outcome under the ImSdkManager tag and notifies no one else, so
 * callers get no result back. onSuccess logs the integer it receives.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class DeleteConversationCallback: Callback<Int> {
    override fun onError(code: Int, error: String?) {
            KyLog.i("ImSdkManager","deleteConversation onError code:$code error:$error")
    }

    override fun onSuccess(data: Int) {
        KyLog.i("ImSdkManager", "deleteConversation onSuccess code$data")
    }
}
