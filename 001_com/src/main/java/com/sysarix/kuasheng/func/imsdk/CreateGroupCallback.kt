/*
 * Logs a group creation's outcome under the ImSdkManager tag. It then hands the SDK's GroupInfo,
 * which may be null and is not wrapped, or the error code and message to the wrapped
 * RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.log.KyLog

class CreateGroupCallback (private val callback: RequestCallback): Callback<GroupInfo> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager","createGroup onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: GroupInfo?) {
        KyLog.i("ImSdkManager", "createGroup onSuccess")
        callback.onSuccess(data)
    }
}
