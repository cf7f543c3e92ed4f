/*
 * Passes the SDK's String result, or its error code and message, directly to the wrapped
 * RequestCallback without logging or conversion.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class CheckGroupQRCodeCallback(private val callback: RequestCallback): Callback<String> {

    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {
        callback.onSuccess(data)
    }
}
