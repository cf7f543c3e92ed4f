/*
 * Forwards an integer success value, or an error code and message, to the wrapped RequestCallback
 * untouched and without logging.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class ClearApplyRecordCallback(private val callback: RequestCallback): Callback<Int> {
    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int) {
        callback.onSuccess(data)
    }

}
