/*
 * Adapts an SDK Callback<Int> for a group owner transfer to a RequestCallback, logging under the
 * ImSdkManager tag and forwarding each result unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 设置群主
 */
internal class TransferGroupOwnerCallback(private val callback: RequestCallback) : Callback<Int> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "transferGroupOwner onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(t: Int?) {
        KyLog.i("ImSdkManager", "setGroupMemberRoleLevel onSuccess")
        callback.onSuccess(t)
    }
}
