/*
 * Forwards the SDK's Int callback straight to RequestCallback without logging, passing the code,
 * message and data unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class MarkReadCallback(private val callback: RequestCallback) : Callback<Int> {
    override fun onError(code: Int, msg: String?) {
        callback.onError(code, msg)
    }

    override fun onSuccess(data: Int?) {
        callback.onSuccess(data)
    }
}
