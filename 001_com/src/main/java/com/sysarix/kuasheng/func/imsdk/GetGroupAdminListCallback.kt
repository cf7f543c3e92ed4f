/*
 * Logs the outcome of an admin list query under the ImSdkManager tag. It then passes the SDK's
 * GroupMember list, possibly null and not converted, or the error code and message to the wrapped
 * RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.log.KyLog

class GetGroupAdminListCallback(private val callback: RequestCallback): Callback<List<GroupMember>> {
    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupAdminList onError code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: List<GroupMember>?) {
        KyLog.i("ImSdkManager", "getGroupAdminList onSuccess")
        callback.onSuccess(data)
    }
}
