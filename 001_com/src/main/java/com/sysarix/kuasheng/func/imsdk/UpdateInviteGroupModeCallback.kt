/*
 * Adapts an SDK Callback<Int> for updating the invite-to-group mode. It logs each outcome under
 * ImSdkManager, then forwards the code and message, or the nullable result, to the
 * RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

/**
 * 更新邀请入群模式
 */
internal class UpdateInviteGroupModeCallback(private val callback: RequestCallback) : Callback<Int> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "updateInviteGroupMode onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(t: Int?) {
        KyLog.i("ImSdkManager", "updateInviteGroupMode onSuccess")
        callback.onSuccess(t)
    }
}
