/*
 * Relays a String result, possibly null, or an error code and message from the SDK to the wrapped
 * RequestCallback, unchanged and without logging.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class AsyncUploadGroupFileWithProcessCallback(private val callback: RequestCallback): Callback<String> {

    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {
        callback.onSuccess(data)
    }
}
