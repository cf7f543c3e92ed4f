/*
 * Keeps a group's info, the logged-in user's own member record, the admin list and two success
 * flags in LiveData for a settings screen. The data comes from TeamDataCache or ImSdkManager. Call
 * init first: the observer callbacks compare incoming ids against mSessionId and mSessionType, and
 * most of them do nothing while mSessionType is 0. getGroupInfo(id) and getGroupMember(id) set a
 * cached value at once, and on a cache miss they fall through to the fetch methods, which post
 * results later from callbacks. The two switch methods send one or two mode updates in order and
 * report success through confirmValueLive or inviteValueLive.
 */
package com.sysarix.kuasheng.im.ui.team.setting.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache

class GroupManagerViewModel : ViewModel() {
    private val TAG = "GroupManagerViewModel"

    /**
     * Each LiveData is created lazily on first access. The getters below return the mutable
     * instance itself, so callers can also write values into it.
     */
    private val groupInfoLive by lazy { MutableLiveData<ImGroupInfo>() }

    private val groupRoleLive by lazy { MutableLiveData<ImGroupMember>() }

    private val managerMemberListLive by lazy { MutableLiveData<List<ImGroupMember>>() }

    private val confirmValueLive by lazy { MutableLiveData<Boolean>() }

    private val inviteValueLive by lazy { MutableLiveData<Boolean>() }

    /**
     * Stays 0 until init runs. Every observer callback filters events against this id.
     */
    private var mSessionId: Long = 0

    private var mSessionType: Int = 0

    fun getGroupInfo() = groupInfoLive

    fun getGroupRole() = groupRoleLive

    fun getManagerMemberList() = managerMemberListLive

    fun getConfirmValue() = confirmValueLive

    fun getInviteValue() = inviteValueLive

    /**
     * Only records the ids that the observer filters use. Nothing is fetched here, so callers
     * still have to request data themselves.
     */
    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }

    private var groupManagerObserver: OnGroupManagerObserver? = null

    fun registerOnGroupManagerListener(register: Boolean) {
        // The observer object is created once and reused, and the same register flag is passed
        // through. Unregistering with false therefore hands over the instance that was registered.
        ImSdkManager.registerOnGroupManagerObserver(groupManagerObserver ?: object : OnGroupManagerObserver {
            override fun onAcceptGroupApply(
                teamId: Long,
                approverId: Long,
                approverName: String?,
                invitationStatus: Int
            ) {

            }

            override fun onGroupMsgNotification(
                teamId: Long,
                messageType: Int,
                infoList: List<Message>?
            ) {
                // Unlike the other callbacks, this one needs messageType to equal mSessionType
                // rather than just being nonzero. A match refreshes both the group info and the
                // user's own member record.
                if (teamId == mSessionId && messageType == mSessionType) {
                    fetchGroupInfo(teamId)
                    fetchGroupMember(teamId)
                }

            }

            override fun onGroupValidChange(
                groupId: Long,
                validationType: Int,
                joinModel: Int
            ) {
                // Events are ignored while mSessionType is 0, which is its value before init.
                if (mSessionId == groupId && mSessionType != 0) {
                    fetchGroupInfo(mSessionId)
                }
            }

            override fun onGroupInfoChange(teamIds: List<Long>?) {
                // A null id list is ignored. Otherwise the group is refetched only when the list
                // contains the current session id.
                teamIds?.let {
                    if (teamIds.contains(mSessionId) && mSessionType != 0) {
                        fetchGroupInfo(mSessionId)
                    }
                }
            }

            override fun onGroupMemberChange(teamId: Long) {
                // Member changes can affect both the group's data and the user's own record, so
                // both are refetched.
                if (mSessionId == teamId && mSessionType != 0) {
                    fetchGroupInfo(mSessionId)
                    fetchGroupMember(mSessionId)
                }
            }
        }.also { groupManagerObserver = it }, register)
    }

    /**
     * A cache hit calls setValue synchronously, so this has to run on the main thread. A miss
     * starts an asynchronous fetch that posts its result later.
     */
    fun getGroupInfo(sessionId: Long) {
        TeamDataCache.getGroupInfo(sessionId)?.let {
            getGroupInfo().value = it
        } ?: fetchGroupInfo(sessionId)
    }

    private fun fetchGroupInfo(sessionId: Long) {
        TeamDataCache.fetchGroupInfoList(mutableListOf(sessionId), object : RequestCallback {
            override fun onSuccess(data: Any?) {
                (data as? MutableList<ImGroupInfo>)?.let {
                    // Only one id was requested, so only the first entry is used. A result that is
                    // not a list, or is an empty list, leaves the LiveData untouched.
                    if (it.isNotEmpty()) {
                        getGroupInfo().postValue(it[0])
                    }
                }
            }

            // Errors show a warning, and the LiveData keeps its previous value or stays unset.
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn("获取群信息失败:$error")
            }
        })
    }

    fun getGroupMember(sessionId: Long) {
        // Same pattern as getGroupInfo(id): a cached member record is set at once, otherwise
        // fetchGroupMember posts it later.
        TeamDataCache.getGroupMember(sessionId)?.let {
            getGroupRole().value = it
        } ?: fetchGroupMember(sessionId)
    }

    private fun fetchGroupMember(sessionId: Long) {
        // Only the logged-in user's id is requested, so groupRoleLive holds that user's own record
        // in the group and not the whole member list.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.getLoginUserId()),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    (data as? List<GroupMember>)?.forEach {
                        // Entries for other groups are skipped. If several entries match, each one
                        // is posted and the last one wins.
                        if (it.groupId == sessionId) {
                            getGroupRole().postValue(ImGroupMember(it))
                        }
                    }
                }

                // A failure posts nothing and shows no message, so groupRoleLive keeps its
                // previous value.
                override fun onError(code: Int, error: String?) {

                }
            })
    }

    /**
     * When confirmBoolean is true, join mode 1 is sent. If inviteBoolean is also true, invite mode
     * 0 is sent after that. For example, (id, true, true) makes two calls and posts
     * confirmValueLive true only when both succeed.
     */
    fun switchInviteConfirm(sessionId: Long, confirmBoolean: Boolean, inviteBoolean: Boolean) {
        if (confirmBoolean) {
            if (inviteBoolean) {
                ImSdkManager.updateJoinGroupMode(
                    sessionId,
                    1,
                    object : RequestCallback {
                        override fun onError(code: Int, error: String?) {
                            ToastUtil.showWarn("设置失败:$error")
                        }

                        // Nesting the second call here makes it run only after the first one
                        // succeeds. If the second call fails, the join mode change stays applied,
                        // a warning is shown and no flag is posted.
                        override fun onSuccess(data: Any?) {
                            ImSdkManager.updateInviteGroupMode(
                                sessionId,
                                0,
                                object : RequestCallback {
                                    override fun onError(code: Int, error: String?) {
                                        ToastUtil.showWarn("设置失败:$error")
                                    }

                                    override fun onSuccess(data: Any?) {
                                        confirmValueLive.postValue(true)
                                    }
                                })
                        }

                    })
            } else {
                ImSdkManager.updateJoinGroupMode(
                    sessionId,
                    1,
                    object : RequestCallback {
                        override fun onError(code: Int, error: String?) {
                            ToastUtil.showWarn("设置失败:$error")
                        }

                        override fun onSuccess(data: Any?) {
                            confirmValueLive.postValue(true)
                        }

                    })
            }
        } else {
            // When confirmBoolean is false, join mode 0 is sent on its own, with no invite update.
            ImSdkManager.updateJoinGroupMode(
                sessionId,
                0,
                object : RequestCallback {
                    override fun onError(code: Int, error: String?) {
                        ToastUtil.showWarn("设置失败:$error")
                    }

                    override fun onSuccess(data: Any?) {
                        confirmValueLive.postValue(true)
                    }

                })
        }
    }

    /**
     * Mirrors switchInviteConfirm with the roles swapped. When inviteBoolean is true, invite mode
     * 1 is sent, and if confirmBoolean is also true, join mode 0 follows.
     */
    fun switchInvite(sessionId: Long, inviteBoolean: Boolean, confirmBoolean: Boolean) {
        if (inviteBoolean) {
            if (confirmBoolean) {
                ImSdkManager.updateInviteGroupMode(
                    sessionId,
                    1,
                    object : RequestCallback {
                        override fun onError(code: Int, error: String?) {
                            ToastUtil.showWarn("设置失败:$error")
                        }

                        override fun onSuccess(data: Any?) {
                            ImSdkManager.updateJoinGroupMode(
                                sessionId,
                                0,
                                object : RequestCallback {
                                    override fun onError(code: Int, error: String?) {
                                        ToastUtil.showWarn("设置失败:$error")
                                    }

                                    override fun onSuccess(data: Any?) {
                                        // The chained path reports through confirmValueLive, while
                                        // the single-call invite paths below report through
                                        // inviteValueLive.
                                        confirmValueLive.postValue(true)
                                    }
                                })
                        }

                    })
            } else {
                ImSdkManager.updateInviteGroupMode(
                    sessionId,
                    1,
                    object : RequestCallback {
                        override fun onError(code: Int, error: String?) {
                            ToastUtil.showWarn("设置失败:$error")
                        }

                        override fun onSuccess(data: Any?) {
                            inviteValueLive.postValue(true)
                        }

                    })
            }
        } else {
            // When inviteBoolean is false, invite mode 0 is sent alone, whatever confirmBoolean
            // is.
            ImSdkManager.updateInviteGroupMode(
                sessionId,
                0,
                object : RequestCallback {
                    override fun onError(code: Int, error: String?) {
                        ToastUtil.showWarn("设置失败:$error")
                    }

                    override fun onSuccess(data: Any?) {
                        inviteValueLive.postValue(true)
                    }

                })
        }
    }

    /**
     * Converts every returned GroupMember to ImGroupMember, removes at most one entry, and posts
     * the result to managerMemberListLive.
     */
    fun getGroupAdminList(sessionId: Long) {
        ImSdkManager.getGroupAdminList(
            sessionId,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    (data as? List<GroupMember>)?.let {
                        val managerList = mutableListOf<ImGroupMember>()
                        it.forEach { groupMember ->
                            managerList.add(ImGroupMember(groupMember))
                        }

                        // drop the last member whose role level is 1
                        var index = -1
                        // The loop keeps overwriting index, so it ends on the last match. For
                        // example, roles [1, 2, 1] leave index at 2, and only the first two
                        // entries are posted.
                        managerList.forEachIndexed { idx, imGroupMember ->
                            if (imGroupMember.roleLevel == 1) {
                                index = idx
                            }
                        }
                        // When no entry has role level 1, the list is posted unchanged. When
                        // several entries match, only one is removed.
                        if (index > -1) {
                            managerList.removeAt(index)
                        }
                        // An empty list is still posted. A result that is not a list posts
                        // nothing.
                        managerMemberListLive.postValue(managerList)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn("获取列表失败:$error")
                }

            })
    }
}
