/*
 * Holds the LiveData that the member-selection screen observes. groupRole carries the current
 * user's member record in a group, and searchList carries the results of local name filtering.
 * Role lookups try TeamDataCache first and fall back to an SDK query. Search runs synchronously
 * over a list the caller supplies. Results are published with postValue, so they may be produced
 * off the main thread.
 */
package com.sysarix.kuasheng.im.ui.team.member.selected

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache

/**
 * @desc group selected member model
 */
internal class GroupSelectedMemberModel : ViewModel() {

    // livedata
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData() }
    val searchList: MutableLiveData<Pair<List<ImGroupMember>, String>> by lazy { MutableLiveData() }

    private var mSessionId: Long = 0
    private var mSessionType = 0

    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }


    /**
     * get group member info
     * @param groupId Long
     */
    private fun getGroupMemberInfo(groupId: Long) {
        // A cache hit posts right away; a miss goes to the SDK query.
        val groupMember: ImGroupMember? = TeamDataCache.getGroupMember(groupId)
        if (groupMember != null) {
            groupRole.postValue(groupMember)
        } else {
            fetchGroupMemberInfo(groupId)
        }
    }

    private fun fetchGroupMemberInfo(groupId: Long) {
        // Only the logged-in user's id is requested, so the result describes this user's own
        // membership.
        ImSdkManager.getGroupMembersInfo(
            groupId,
            longArrayOf(ImSdkManager.loginUserId),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        for (member in data as MutableList<GroupMember>) {
                            // Posts each returned member whose groupId matches; with postValue,
                            // several posts before dispatch deliver only the last. The error
                            // branch below posts nothing, so groupRole stays unchanged.
                            if (member.groupId == groupId) {
                                groupRole.postValue(ImGroupMember(member))
                            }
                        }
                    }
                }

                override fun onError(code: Int, error: String) {}
            })
    }

    /**
     * search in local
     * @param searchValue String
     * @param list List<ImGroupMember>?
     */
    fun searchByLocal(searchValue: String, list: List<ImGroupMember>?) {
        // A null or empty list returns without posting, so observers keep the previous results.
        if (list.isNullOrEmpty()) {
            return
        }
        val results = mutableListOf<ImGroupMember>()
        for (data in list) {
            // A non-empty nickName is matched, otherwise name; members with neither are skipped.
            val name: String? =
                if (data.nickName.isNullOrEmpty()) data.name else data.nickName
            name?.let {
                // Matching is a case-sensitive substring test. Query "an" matches nickName "Jan"
                // but not name "Anna", and an empty query matches every named member.
                if (name.contains(searchValue)) {
                    results.add(data)
                }
            }

        }
        // The query is posted with the results so observers can tell which search they belong to.
        searchList.postValue(Pair(results, searchValue))
    }


}
