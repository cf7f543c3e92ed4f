/*
 * Handles a raw member reply by wrapping each GroupMember and caching it in TeamDataCache's
 * per-group map. Each wrapped member is also collected, and the full batch is then passed to
 * addOrUpdateGroupMembers for the constructor's session id. The observer gets code 0 and JSON only
 * for entries whose user id equals the logged-in user.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache

class MyGroupMemberInfoCallback(
    private val callback: Observer<Pair<Int, String>>?,
    private val sessionId: Long
) : RequestCallback {

    override fun onSuccess(data: Any?) {
        // Data that is not a MutableList is ignored: nothing is cached and the observer is not
        // called.
        if (data is MutableList<*>) {
            val list = data as List<GroupMember>
            val currentSessionId = sessionId
            val observer = callback
            val groupMemberList = mutableListOf<ImGroupMember>()
            list.forEach { member ->
                val newGroupMember = ImGroupMember(member)
                TeamDataCache.corpGroupAndGroupMemberByMySelfMap[member.groupId] = newGroupMember
                groupMemberList.add(newGroupMember)
                // The observer may fire several times, or never, depending on how many entries
                // match the logged-in user.
                if (member.userId == ImSdkManager.loginUserId) {
                    if (observer != null) {
                        observer.onChanged(Pair(0, CommonHelper.toJson(newGroupMember)))
                    }
                }
            }
            // Runs after the loop so the cache receives the full collected list in one call.
            TeamDataCache.addOrUpdateGroupMembers(currentSessionId, groupMemberList, true)
        }
    }

    /**
     * Errors go straight to the observer on the calling thread, without a dispatcher.
     */
    override fun onError(code: Int, error: String) {
        if (callback != null) {
            callback.onChanged(Pair(code, error))
        }
    }
}
