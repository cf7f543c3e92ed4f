/*
 * Passes an upload's String result, which may be null, or its error code and message straight to
 * the wrapped RequestCallback, with no logging or conversion.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class AsyncUploadFileWithoutProcessCallback(private val callback: RequestCallback): Callback<String> {

    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: String?) {
        callback.onSuccess(data)
    }

}
