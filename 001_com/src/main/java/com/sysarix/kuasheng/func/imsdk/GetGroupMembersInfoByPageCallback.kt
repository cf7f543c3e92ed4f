/*
 * Logs a paged group member query under the ImSdkManager tag. On success it maps every SDK
 * GroupMember to an ImGroupMember before handing the list to the RequestCallback, and errors are
 * forwarded unchanged.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember

class GetGroupMembersInfoByPageCallback(private val callback: RequestCallback): Callback<List<GroupMember>> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupMembersByPage onError code:$code error:$error")
        callback.onError(code,error)
    }

    override fun onSuccess(data: List<GroupMember>?) {
        KyLog.i("ImSdkManager", "getGroupMembersByPage onSuccess")
        // A null page remains null rather than becoming an empty list. For example, three
        // GroupMember entries become three ImGroupMember entries in the same order.
        val list = data?.map { ImGroupMember(it) }
        callback.onSuccess(list)
    }

}
