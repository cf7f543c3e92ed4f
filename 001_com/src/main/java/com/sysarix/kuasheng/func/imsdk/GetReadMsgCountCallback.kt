/*
 * Relays the SDK's String result, possibly null, or its error code and message unchanged to the
 * wrapped RequestCallback, without logging.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class GetReadMsgCountCallback(private val callback: RequestCallback): Callback<String> {
    override fun onError(code: Int, msg: String?) {
        callback.onError(code, msg)
    }

    override fun onSuccess(data: String?) {
        callback.onSuccess(data)
    }
}
