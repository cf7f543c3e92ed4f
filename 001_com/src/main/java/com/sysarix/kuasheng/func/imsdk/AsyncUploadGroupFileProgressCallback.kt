/*
 * Forwards an integer success value, or an error code and message, to the wrapped RequestCallback
 * unchanged and without logging. The Int reaching onSuccess is passed on exactly as received.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class AsyncUploadGroupFileProgressCallback(private val progressCallback: RequestCallback): Callback<Int> {
        override fun onError(code: Int, error: String?) {
            progressCallback.onError(code,error)
        }

        override fun onSuccess(data: Int) {
            progressCallback.onSuccess(data)
        }
}
