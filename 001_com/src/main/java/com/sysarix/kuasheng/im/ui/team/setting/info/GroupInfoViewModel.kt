/*
 * Loads the current group's details and the logged-in user's own membership into two LiveData
 * holders. Each load tries TeamDataCache first and falls back to a network request. The path runs
 * getGroupInfo(id), then cache or fetchGroupInfo, then getGroupMember, then cache or
 * fetchGroupMember. init must run first, because the observer compares incoming events against the
 * stored session id and type, then refetches the group info when they match.
 */
package com.sysarix.kuasheng.im.ui.team.setting.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.ui.team.GroupHelper

/**
 * 群组信息相关Model
 */
class GroupInfoViewModel : ViewModel() {

    //群号
    private var mSessionId: Long = 0

    /**
     * Before init this is 0. Most observer callbacks ignore events while it is 0, but message
     * notifications require an exact match instead.
     */
    private var mSessionType: Int = 0

    private val groupInfoHolder: MutableLiveData<ImGroupInfo> by lazy {
        MutableLiveData()
    }

    /**
     * This zero-argument overload returns the holder, while the overload that takes an id starts
     * loading into it.
     */
    fun getGroupInfo(): MutableLiveData<ImGroupInfo> {
        return groupInfoHolder
    }

    private val groupRoleHolder: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData()
    }

    fun getGroupRole(): MutableLiveData<ImGroupMember> {
        return groupRoleHolder
    }

    /**
     * 初始化
     * @param sessionId Long
     * @param sessionType Int
     */
    fun init(sessionId: Long, sessionType: Int) {
        this.mSessionId = sessionId
        this.mSessionType = sessionType
    }

    /**
     * 注册群组相关监听
     * @param register Boolean
     */
    fun registerOnGroupManagerListener(register: Boolean) {
        // Every call passes the same mGroupManagerObserver instance, and the flag selects
        // registration or its opposite.
        ImSdkManager.registerOnGroupManagerObserver(mGroupManagerObserver, register)
    }

    /**
     * 获取群组信息
     * @param sessionId Long
     */
    fun getGroupInfo(sessionId: Long) {
        //先尝试从缓存中获取
        val localGroupInfo = TeamDataCache.getGroupInfo(sessionId)
        // On a cache hit the value is set synchronously and no request is made, so cached data
        // stays until an observer event calls fetchGroupInfo.
        if (localGroupInfo != null) {
            getGroupInfo().value = localGroupInfo
            getGroupMember(sessionId)
        } else {
            //从服务器拉取
            fetchGroupInfo(sessionId)
        }
    }

    private fun fetchGroupInfo(sessionId: Long) {
        TeamDataCache.fetchGroupInfoList(mutableListOf(sessionId),
            object : RequestCallback {
                override fun onSuccess(p0: Any?) {
                    if (p0 != null) {
                        val list = p0 as MutableList<ImGroupInfo>
                        if (list.isNotEmpty()) {
                            // Only one id was requested, so only the first element is used. An
                            // empty list leaves the holder unchanged.
                            getGroupInfo().postValue(list[0])
                        }
                        // getGroupMember assigns .value, which LiveData accepts only on the main
                        // thread, so it runs through launchOnMain. It is skipped when p0 is null.
                        launchOnMain { getGroupMember(sessionId) }
                    }
                }

                // The group info LiveData keeps its previous value, or none if nothing was cached;
                // a warning shows and the member role is still loaded.
                override fun onError(i: Int, s: String?) {
                    ToastUtil.showWarn(s ?: "获取群信息失败$i")
                    launchOnMain { getGroupMember(sessionId) }
                }
            })
    }

    /**
     * 获取群组成员信息
     * @param sessionId Long
     */
    fun getGroupMember(sessionId: Long) {
        val localGroupMember = TeamDataCache.getGroupMember(sessionId)
        if (localGroupMember != null) {
            // A cache hit sets the role directly, and a miss asks the SDK.
            getGroupRole().value = localGroupMember
        } else {
            fetchGroupMember(sessionId)
        }
    }

    private fun fetchGroupMember(sessionId: Long) {
        // Only the logged-in user's entry is requested, so the role holder describes the current
        // user.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.getLoginUserId()),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        for (groupMember in data as MutableList<GroupMember>) {
                            // Entries for other groups are skipped. If several entries match, the
                            // last one posted wins.
                            if (groupMember.groupId == sessionId) {
                                getGroupRole().postValue(
                                    ImGroupMember(
                                        groupMember
                                    )
                                )
                            }
                        }
                    }
                }

                // On error the role holder keeps its previous value, possibly none.
                override fun onError(i: Int, s: String?) {
                }
            })
    }

    /**
     * 判断当前用户是否为群主或管理员
     * @return Boolean
     */
    fun isOwnerOrManager(): Boolean {
        // Returns false while no role is loaded, for example before fetchGroupMember answers.
        return getGroupRole().value?.let { GroupHelper.instance.isOwnerOrManager(it) } ?: false
    }

    private val mGroupManagerObserver = object : OnGroupManagerObserver {

        override fun onGroupInfoChange(groupIds: List<Long>?) {
            // With mSessionId 100 and a nonzero type, groupIds [100, 200] triggers a refetch,
            // while null or [200] is ignored.
            if ((groupIds != null && groupIds.contains(mSessionId)) && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupMemberChange(groupId: Long) {
            // A member change refetches the group info, which then reloads the role through
            // getGroupMember, checking the cache first.
            if (mSessionId == groupId && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onAcceptGroupApply(
            applyId: Long,
            approverId: Long,
            approverName: String?,
            invitationStatus: Int
        ) {
        }

        override fun onGroupMsgNotification(
            sessionId: Long,
            sessionType: Int,
            msgList: List<Message>?
        ) {
            // Both the id and the type must equal the values stored by init.
            if (sessionId == mSessionId && sessionType == mSessionType) {
                fetchGroupInfo(sessionId)
            }
        }

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (mSessionId == groupId && mSessionType != 0
            ) {
                fetchGroupInfo(mSessionId)
            }
        }

    }


}
