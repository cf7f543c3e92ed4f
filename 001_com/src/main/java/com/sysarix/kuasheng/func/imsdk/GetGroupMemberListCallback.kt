/*
 * Logs a group member list query and converts each SDK GroupMember into an ImGroupMember before
 * delivering the list to the RequestCallback. On failure the log also records the sessionId, the
 * constructor value held only for that purpose.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember

class GetGroupMemberListCallback(private val sessionId: Long, private val callback: RequestCallback): Callback<List<GroupMember>> {

    override fun onError(code: Int, error: String?) {
        KyLog.i("ImSdkManager", "getGroupMemberList onError sessionId: $sessionId, code:$code error:$error")
        callback.onError(code, error)
    }

    override fun onSuccess(data: List<GroupMember>?) {
        KyLog.i("ImSdkManager", "getGroupMemberList onSuccess")
        // A null SDK list stays null here, so the callback receives null rather than an empty
        // list.
        val list = data?.map {ImGroupMember(it) }
        callback.onSuccess(list)
    }

}
