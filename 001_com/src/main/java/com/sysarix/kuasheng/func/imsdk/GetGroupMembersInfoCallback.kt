/*
 * Forwards the non-null GroupMember list from the SDK, neither converted nor logged, or its error
 * code and message to the wrapped RequestCallback.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember

class GetGroupMembersInfoCallback(private val callback: RequestCallback): Callback<List<GroupMember>> {

    override fun onSuccess(data: List<GroupMember>) {
        callback.onSuccess(data)
    }

    override fun onError(code: Int, error: String?) {
        callback.onError(code, error)
    }

}
