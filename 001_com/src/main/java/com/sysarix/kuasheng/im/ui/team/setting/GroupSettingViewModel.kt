/*
 * Backs a group settings screen by loading group info, the logged-in user's own membership (its
 * role) and the member list and announcements into LiveData, and by toggling the pin and
 * do-not-disturb flags of the conversation. init must run first, because mSessionId and
 * mSessionType decide which member loader and which change observer are used, and the observers
 * compare incoming ids against them. Reads go to local caches first and fall back to ImSdkManager
 * requests. Every result is published with postValue, so SDK callbacks may arrive on any thread.
 * Dismiss, quit and owner transfer only forward results to the caller's callback.
 */
package com.sysarix.kuasheng.im.ui.team.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.utils.InviteUserUtils
import com.sysarix.kuasheng.im.utils.TeamUtils

class GroupSettingViewModel : ViewModel() {
    private val TAG = "GroupSettingViewModel"
    /**
     * Group id set by init; the observers compare event ids against it, so events for other groups
     * are ignored.
     */
    private var mSessionId: Long = 0L
    /**
     * Set by init: 1 selects the TeamDataCache observer, 2 selects the corp member loader, and the
     * corp observer ignores every event while this is 0.
     */
    private var mSessionType: Int = 0
    val groupInfo by lazy { MutableLiveData<ImGroupInfo>() }
    val groupRole by lazy { MutableLiveData<ImGroupMember>() }
    val groupMemberList by lazy { MutableLiveData<List<ImGroupMember>?>() }
    val topBoolean by lazy { MutableLiveData<Boolean>() }
    /**
     * First value names the switch (0 for disturb status 1 or off, 1 for status 2); second tells
     * whether that switch is on.
     */
    val disturbBoolean by lazy { MutableLiveData<Pair<Int, Boolean>>() }
    val announcementList by lazy { MutableLiveData<List<Announcement>?>() }
    val showLoading by lazy { MutableLiveData<Boolean>() }

    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        // Any type other than 1 goes to the SDK observer; call again with false to remove the same
        // observer instance.
        if (mSessionType == 1)
            TeamDataCache.registerGroupMemberObserver(teamMemberObserver, register)
        else
            ImSdkManager.registerOnGroupManagerObserver(corpTeamMemberObserver, register)
    }

    /**
     * 获取群信息
     * @param sessionId Long
     */
    fun getGroupInfo(sessionId: Long) {
        // A cache hit posts right away with no network call; only a miss goes through
        // fetchGroupInfo.
        TeamDataCache.getGroupInfo(sessionId)
            ?.let {
                groupInfo.postValue(it)
            } ?: run {
            fetchGroupInfo(sessionId)
        }
    }

    /**
     * 重新获取群信息
     * @param sessionId Long
     */
    private fun fetchGroupInfo(sessionId: Long) {
        // Requests a one-element id list, so only data[0] is posted; an empty result posts nothing
        // and null data is only logged.
        TeamDataCache.fetchGroupInfoList(mutableListOf(sessionId), object : RequestCallback {
            override fun onSuccess(data: Any?) {
                data?.let {
                    data as MutableList<ImGroupInfo>
                    if (data.isNotEmpty()) {
                        groupInfo.postValue(data[0])
                    }
                } ?: run {
                    KyLog.it("获取群信息null")
                }
            }

            override fun onError(code: Int, error: String?) {
                KyLog.it("code=$code, error=$error")
                // Falls back to a default message when the SDK gives no error text.
                ToastUtil.showWarn(error ?: "获取群信息失败")
            }
        })
    }

    /**
     * 获取群成员信息，设置群成员Role
     * 如果本地缓存已存在就不请求网络了
     * @param sessionId Long
     */
    fun getGroupMemberInfo(sessionId: Long) {
        // Cache-first lookup; the network path below runs only when TeamDataCache holds no
        // membership for this group.
        TeamDataCache.getGroupMember(sessionId)?.let {
            groupRole.postValue(it)
        } ?: run {
            fetchGroupMemberInfo(sessionId)
        }
    }

    /**
     * 重新获取自己在该群的成员信息
     * @param sessionId Long
     */
    private fun fetchGroupMemberInfo(sessionId: Long) {
        // Asks only for the logged-in user's record, then keeps the entries whose groupId matches;
        // onError leaves groupRole unchanged.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.getLoginUserId()),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    val groupId = sessionId
                    data?.let {
                        for (member in it as MutableList<GroupMember>) {
                            if (member.groupId == groupId)
                                groupRole.postValue(ImGroupMember(member))
                        }
                    }
                }

                override fun onError(code: Int, error: String?) {
                }
            })
    }

    /**
     * Type 2 uses the corp loader; every other type, 0 and 1 included, uses the ordinary loader.
     */
    fun getGroupMemberList(sessionId: Long) {
        if (mSessionType == 2) {
            getCorpGroupMembersInfoByPage(sessionId)
        } else {
            getGroupMembersInfoByPage(sessionId)
        }
    }

    private var mDefaultCount = 6

    /**
     * 获取群成员列表
     * @param sessionId Long
     */
    private fun getGroupMembersInfoByPage(sessionId: Long) {
        // Passes fixed arguments 1 and 20 on every call and keeps no paging state, so each call
        // replaces groupMemberList with the same request's result.
        ImSdkManager.getGroupMembersInfoByPage(
            sessionId,
            1,
            20,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let {
                        it as MutableList<ImGroupMember>
                        KyLog.e("getCorpGroupMembersInfoByPage-$sessionId-size=-${it?.size}")
                        updateGroupMembers(it)
                    } ?: run {
                        KyLog.e("getCorpGroupMembersInfoByPage $sessionId data is null")
                    }
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.e("getGroupMembersInfoByPage", error ?: code.toString())
                }
            })
    }

    /**
     * 原生获取集团群成员
     * @param sessionId Long
     */
    private fun getCorpGroupMembersInfoByPage(sessionId: Long) {
        // Converts the GroupMember entries in memberList to ImGroupMember; a null memberList
        // passes null on, and updateGroupMembers then posts nothing.
        ImSdkManager.getCorpGroupMembersInfoByPage(
            sessionId,
            1,
            1,
            20,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let {
                        it as GroupMemberDetailList
                        val list = it.memberList
                        KyLog.e("getCorpGroupMembersInfoByPage-$sessionId-size=-${list?.size}")
                        updateGroupMembers(list?.map {
                            ImGroupMember(it)
                        }?.toMutableList())
                    } ?: run {
                        KyLog.e("getCorpGroupMembersInfoByPage $sessionId data is null")
                    }
                }

                override fun onError(code: Int, error: String?) {
                    KyLog.e("getCorpGroupMembersInfoByPage", error ?: code.toString())
                }
            })
    }


    /**
     * 更新群成员信息
     * @param list List<ImGroupMember>?
     */
    internal fun updateGroupMembers(list: List<ImGroupMember>?) {
        // A null list is ignored, so groupMemberList keeps its previous value.
        if (list != null) {
            // Sorts a copy so the caller's list is not reordered; the role scan below still walks
            // the original list.
            val sortList: MutableList<ImGroupMember> = ArrayList()
            sortList.addAll(list)
            TeamUtils.sortGroupMembers(sortList)
            // For example, with three members and the logged-in user second, groupRole gets that
            // member first, then the sorted three-item list is posted.
            for (member in list!!) {
                if (member.userId == ImSdkManager.getLoginUserId()) {
                    groupRole.postValue(member)
                }
            }
            groupMemberList.postValue(sortList)
        }
    }

    /**
     * 跳转选择用户邀请页面
     * @param disableList List<Long>?
     */
    fun toSelectUserToGroup(
        disableList: List<Long>? = null
    ) {
        // Needs groupInfo loaded first; the role level defaults to 0 while groupRole is still
        // unknown.
        groupInfo.value?.let {
            InviteUserUtils.toSelectUserToGroup(
                it,
                groupRole.value?.roleLevel ?: 0,
                ImSdkManager.getLoginUserId(),
                disableList?.toMutableList()
            )
        } ?: ToastUtil.showWarn("群信息获取失败")
    }

    /**
     * 解散群聊
     */
    fun dismissGroup(sessionId: Long, callback: RequestCallback) {
        // Forwards success and error unchanged; no LiveData here is updated, so the caller reacts
        // to the result.
        ImSdkManager.dismissGroup(sessionId, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                callback.onSuccess(data)
            }

            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }
        })
    }

    /**
     * 退群
     */
    fun quitGroup(sessionId: Long, callback: RequestCallback) {
        // Same pass-through as dismissGroup; local state is left as is.
        ImSdkManager.quitGroup(sessionId, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                callback.onSuccess(data)
            }

            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }
        })
    }

    /**
     * 转让群主
     * @param sessionId Long
     * @param userId Long
     * @param callback RequestCallback
     */
    fun transferGroupOwner(sessionId: Long, userId: Long, callback: RequestCallback) {
        // Pass-through; refreshed roles arrive only through the registered observers or a new
        // load.
        ImSdkManager.transferGroupOwner(sessionId, userId, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                callback.onSuccess(data)
            }

            override fun onError(code: Int, error: String?) {
                callback.onError(code, error)
            }
        })
    }

    /**
     * 设置单个会话的置顶标志
     * @param sessionId Long
     * @param sessionType Int
     */
    fun setConversationTop(sessionId: Long, sessionType: Int) {
        // Lookup order is ConfigDataCache, then the SDK, then a fresh default that is unpinned and
        // cached under session type 0.
        var data = ConfigDataCache.instance.getConfigData(sessionId, sessionType = sessionType)
        if (data == null) {
            data = ImSdkManager.getConverConfigData(sessionId, sessionType)
        }
        if (data == null) {
            data = ConverConfigData()
            data.isTopStatus = false
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, data)
        }
        data?.let {
            // Requests the opposite of the current flag: if isTopStatus is true, false is sent.
            // Success posts false, and error posts true again so the switch reverts.
            ImSdkManager.setConversationTop(
                sessionId,
                sessionType,
                !it.isTopStatus,
                object : RequestCallback {
                    override fun onSuccess(data: Any?) {
                        topBoolean.postValue(!it.isTopStatus)
                    }

                    override fun onError(code: Int, error: String?) {
                        topBoolean.postValue(it.isTopStatus)
                        CommonHelper.launchOnMain {
                            ToastUtil.showWarn(error ?: "设置失败$code")
                        }
                    }
                })
        }
    }

    /**
     * 设置会话免打扰
     * @param disturbType Int
     * @param sessionId Long
     * @param sessionType Int
     */
    fun setConversationDisturb(
        sessionId: Long,
        sessionType: Int,
        disturbType: Int
    ) {
        // Same three-step lookup as setConversationTop, with a default disturbStatus of 0.
        var converConfigData =
            ConfigDataCache.instance.getConfigData(sessionId, sessionType = sessionType)
        if (converConfigData == null) {
            converConfigData = ImSdkManager.getConverConfigData(sessionId, sessionType)
        }
        if (converConfigData == null) {
            converConfigData = ConverConfigData()
            converConfigData.disturbStatus = 0
            ConfigDataCache.instance.addOrUpdateConfigData(sessionId, 0, converConfigData)
        }
        // disturbType 0 toggles between status 0 and 1; any other value sets 2, or 1 when already
        // 2. Example: status 2 with disturbType 1 gives type 1.
        var type = 0
        when (disturbType) {
            0 -> {
                type = if (converConfigData.disturbStatus == 0) 1 else 0
            }
            else -> {
                type = if (converConfigData.disturbStatus == 2) 1 else 2
            }
        }
        ImSdkManager.setConversationDisturb(
            sessionId,
            sessionType,
            type,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    // Maps the applied type to the switch state: 0 gives (0,false), 1 gives
                    // (0,true), 2 gives (1,true).
                    if (type == 0) {
                        disturbBoolean.postValue(Pair(0, false))
                    } else if (type == 1) {
                        disturbBoolean.postValue(Pair(0, true))
                    } else {
                        disturbBoolean.postValue(Pair(1, true))
                    }
                }

                override fun onError(code: Int, error: String?) {
                    // Posts the state derived from the old status for the switch that was touched,
                    // so the UI returns to what it showed before.
                    disturbBoolean.postValue(
                        if (disturbType == 0) Pair(0, converConfigData.disturbStatus != 0)
                        else Pair(1, converConfigData.disturbStatus == 2)
                    )
                    CommonHelper.launchOnMain {
                        ToastUtil.showWarn(error ?: "设置失败$code")
                    }
                }
            })
    }

    /**
     * 获取群公告
     * @param sessionId Long
     */
    fun getAnnouncementList(sessionId: Long) {
        // Runs the repository call through the shared request helper; a null result is posted as
        // is, and failures only toast.
        request({
            ImRepository().getAnnouncementList(sessionId)
        }, {
            onSuccess {
                announcementList.postValue(it)
            }
            onFailed { errCode, errMessage ->
                ToastUtil.showWarn(errMessage ?: "获取群公告失败$errCode")
            }
        })
    }

    /**
     * Each handler acts only when the event's group matches mSessionId and a session type has been
     * set; fetches bypass the caches used by the public getters.
     */
    private val corpTeamMemberObserver: OnGroupManagerObserver = object : OnGroupManagerObserver {
        override fun onAcceptGroupApply(
            applyId: Long,
            approverId: Long,
            approverName: String?,
            invitationStatus: Int
        ) {

        }

        // A membership change can alter info, the user's own role and the list, so all three are
        // reloaded.
        override fun onGroupMemberChange(groupId: Long) {
            if (mSessionId == groupId && mSessionType != 0) {
                fetchGroupInfo(mSessionId) // 重新拉取群信息
                fetchGroupMemberInfo(mSessionId) // 重新判断自己的群身份
                getCorpGroupMembersInfoByPage(mSessionId) // 重新拉取群成员列表
            }
        }

        // Only group info is reloaded; a null id list is ignored.
        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (null != groupIds) {
                if (groupIds.contains(mSessionId) && mSessionType != 0) {
                    fetchGroupInfo(mSessionId)
                }
            }
        }

        // Validity changes reload group info only, leaving role and members as they were.
        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (mSessionId == groupId && mSessionType != 0) {
                fetchGroupInfo(mSessionId) // 重新拉取群信息
            }
        }

        override fun onGroupMsgNotification(
            sessionId: Long,
            sessionType: Int,
            msgList: List<Message>?
        ) {
            // Unlike the other handlers, this one needs the event's session type to equal
            // mSessionType exactly.
            if (mSessionId == sessionId && sessionType == mSessionType) {
                fetchGroupInfo(mSessionId)
                fetchGroupMemberInfo(mSessionId)
                getCorpGroupMembersInfoByPage(mSessionId)
            }

        }
    }

    /**
     * Receives a group id from TeamDataCache and, on a match, reloads the same three pieces with
     * the ordinary member loader.
     */
    private val teamMemberObserver: Observer<Long> =
        Observer { groupMemberListId ->
            if (groupMemberListId != null && groupMemberListId == mSessionId) {
                fetchGroupInfo(mSessionId) // 重新拉取群信息
                fetchGroupMemberInfo(mSessionId) // 重新判断自己的群身份
                getGroupMembersInfoByPage(mSessionId) // 重新拉取群成员列表
            }
        }
}
