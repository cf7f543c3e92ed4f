/*
 * Logs a group dismissal's outcome under the ImSdkManager tag. It then forwards either the
 * returned list of Long values, which may be null, or the error code and message to the wrapped
 * RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class DismissGroupCallback(private val callback: RequestCallback): Callback<MutableList<Long>> {
    override fun onSuccess(data: MutableList<Long>?) {
        KyLog.i("ImSdkManager", "dismissGroup onSuccess")
        callback.onSuccess(data)
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "dismissGroup onError code:$code error:$error")
        callback.onError(code, error)
    }
}
