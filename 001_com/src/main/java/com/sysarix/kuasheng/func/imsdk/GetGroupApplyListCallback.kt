/*
 * Logs a group application list query's outcome under the ImSdkManager tag. It relays the String
 * payload, possibly null and not parsed, or the error code and message to the wrapped
 * RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetGroupApplyListCallback(private val callback: RequestCallback): Callback<String> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupApplyList onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {
        KyLog.i("ImSdkManager", "getGroupApplyList onSuccess")
        callback.onSuccess(data)
    }

}
