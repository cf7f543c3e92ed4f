/*
 * Logs the outcome of a query for group application members under the ImSdkManager tag. It then
 * relays the unparsed String payload, which may be null, or the error code and message to the
 * wrapped RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetGroupApplyMemberListCallback(private val callback: RequestCallback): Callback<String> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupApplyMemberList onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {
        KyLog.i("ImSdkManager", "getGroupApplyMemberList onSuccess")
        callback.onSuccess(data)
    }

}
