/*
 * Forwards the SDK's integer result of a group info update to a RequestCallback after logging it.
 * The success log omits the returned value, but that value is still passed on.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class GroupInfoCallback(
    private val callback: RequestCallback
) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "setGroupInfo onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i("ImSdkManager", "setGroupInfo onSuccess")
        callback.onSuccess(data)
    }
}
