/*
 * Connects TeamDataCache to the chat screen. One Observer copies non-null group id lists from the
 * cache into the groupIds LiveData. The fetch methods pass a session id straight to the cache,
 * giving null as the second argument where the cache call takes one.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.im.data.TeamDataCache

class TeamMessageViewModel : ViewModel() {

    companion object {
        private const val TAG = "TeamMessageViewModel"
    }

    val groupIds: MutableLiveData<List<Long>> by lazy {
        MutableLiveData<List<Long>>()
    }

    /**
     * Null emissions are ignored, so groupIds keeps its last list.
     */
    private val groupInObserver = Observer<MutableList<Long>> {
        if (it != null) {
            groupIds.value = it
        }
    }

    fun registerTeamInfoObserver(register: Boolean) {
        TeamDataCache.registerGroupInfoObserver(groupInObserver, register)
    }

    fun fetchGroupInfo(mSessionId: Long) {
        val list = mutableListOf<Long>()
        // The cache takes a list, so the single session id is wrapped in a one-element list.
        list.add(mSessionId)
        TeamDataCache.fetchGroupInfoList(list, null)
    }

    fun getGroupMembersInfo(sessionId: Long) {
        TeamDataCache.getGroupMember(sessionId)
    }

    fun getGroupMemberList(sessionId: Long) {
        TeamDataCache.getGroupMemberList(sessionId, null)
    }
}
