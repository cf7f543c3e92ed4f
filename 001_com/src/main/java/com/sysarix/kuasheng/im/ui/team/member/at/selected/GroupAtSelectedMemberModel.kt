/*
 * Supplies the selection screen with the current user's membership record and with local search
 * results through LiveData. getGroupMemberInfo reads TeamDataCache first and queries the SDK only
 * on a miss. Results are published with postValue, so callers may be on any thread.
 */
package com.sysarix.kuasheng.im.ui.team.member.at.selected

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache

class GroupAtSelectedMemberModel : ViewModel() {

    val groupRole: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData<ImGroupMember>()
    }

    val searchList: MutableLiveData<Pair<List<ImGroupMember>, String>> by lazy {
        MutableLiveData<Pair<List<ImGroupMember>, String>>()
    }

    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0

    fun init(sessionId: Long, sessionType: Int) {
        this.mSessionId = sessionId
        this.mSessionType = sessionType
    }

    /**
     * A cache hit posts at once. Otherwise the lookup is asynchronous and posts later.
     */
    fun getGroupMemberInfo(sessionId: Long) {
        val groupMember = TeamDataCache.getGroupMember(sessionId)
        if (groupMember != null) {
            groupRole.postValue(groupMember)
        } else {
            fetchGroupMemberInfo(sessionId)
        }
    }

    private fun fetchGroupMemberInfo(sessionId: Long) {
        // Requests only the logged-in user's record in this group.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.loginUserId),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let {
                        // Only records whose groupId equals the requested session are posted.
                        for (item in data as MutableList<GroupMember>) {
                            if (item.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(item))
                            }
                        }
                    }
                }

                override fun onError(code: Int, error: String) {
                }
            })
    }


    /**
     * A null or empty list posts nothing, so observers keep the previous result. The search term
     * is posted along with the matches. The match is case-sensitive and uses the nickname, or the
     * name when the nickname is null or empty. For example, nickName "" and name "Alice" match
     * "lic".
     */
    fun searchByLocal(searchValue: String, list: List<ImGroupMember>?) {
        if (list != null) {
            if (list.isNotEmpty()) {
                val searchList = mutableListOf<ImGroupMember>()
                for (item in list) {
                    val name = if (item.nickName.isNullOrEmpty()) item.name else item.nickName
                    if (name != null && name.contains(searchValue)) {
                        searchList.add(item)
                    }
                }
                this.searchList.postValue(Pair(searchList, searchValue))
            }
        }
    }
}
