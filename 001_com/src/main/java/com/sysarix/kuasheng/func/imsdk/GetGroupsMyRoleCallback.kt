/*
 * Logs the outcome of looking up the caller's role in groups under the ImSdkManager tag. It then
 * forwards the non-null GroupMember list unconverted, or the error code and message, to the
 * wrapped RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetGroupsMyRoleCallback(private val callback: RequestCallback): Callback<List<GroupMember>> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupsMyRole onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: List<GroupMember>) {
        KyLog.i("ImSdkManager", "getGroupsMyRole onSuccess")
        callback.onSuccess(data)
    }
}
