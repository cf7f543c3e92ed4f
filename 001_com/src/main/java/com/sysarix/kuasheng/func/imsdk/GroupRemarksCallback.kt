/*
 * Forwards the SDK's group remark result straight to a RequestCallback, with no logging and no
 * change to the values.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback

class GroupRemarksCallback(
    private val callback: RequestCallback
) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        callback.onSuccess(data)
    }
}
