/*
 * Passes the SDK's outcome of a member role change to a RequestCallback. Before forwarding, it
 * logs either the error code and message or a bare success line.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog

class GroupMemberRoleLevelCallback(
    private val callback: RequestCallback
) : Callback<Int> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "setGroupMemberRoleLevel onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: Int?) {
        KyLog.i("ImSdkManager", "setGroupMemberRoleLevel onSuccess")
        callback.onSuccess(data)
    }
}
