/*
 * Logs each outcome of updating the join-group mode under ImSdkManager, then passes the error pair
 * or the nullable Int result straight to the RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 更新申请入群模式
 */
internal class UpdateJoinGroupModeCallback(private val callback: RequestCallback) : Callback<Int> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "updateJoinGroupMode onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(t: Int?) {
        KyLog.i("ImSdkManager", "updateJoinGroupMode onSuccess")
        callback.onSuccess(t)
    }
}
