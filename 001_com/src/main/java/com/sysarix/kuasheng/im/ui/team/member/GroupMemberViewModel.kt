/*
 * Holds the member-list state for one group chat screen and publishes it through LiveData. It
 * loads the group info and the login user's own member record from the cache or the SDK. Once the
 * role is known, it pages members 20 at a time, splits them into an owner/manager section and an
 * ordinary section, each under a header row, and posts the flattened list. Keyword search goes
 * through the repository, and a new search cancels the one still running. Each list also triggers
 * a work-status request whose results land in mWorkTypes. The two SDK observers filter events by
 * the ids stored in init, so init should run before registering them.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.InviteUserUtils
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TeamUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 成员
 */
class GroupMemberViewModel : ViewModel() {
    private val TAG = "TeamMemberViewModel"

    // Jetpack
    val groupInfo: MutableLiveData<ImGroupInfo> by lazy { MutableLiveData<ImGroupInfo>() }
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData<ImGroupMember>() }
    /**
     * First is the owner/manager section and second the ordinary section, each with its header
     * row; later pages read this back so their members are appended to the existing sections.
     */
    val pairGroupMembers: MutableLiveData<Pair<List<ImGroupMember>?, List<ImGroupMember>?>?> by lazy {
        MutableLiveData<Pair<List<ImGroupMember>?, List<ImGroupMember>?>?>()
    }
    /**
     * Flattened list the screen shows; null when a page fails, comes back empty or returns no
     * data.
     */
    val groupMembers: MutableLiveData<List<ImGroupMember>?> by lazy { MutableLiveData<List<ImGroupMember>?>() }
    /**
     * User ids whose cached user info changed, posted by userInfoObserver.
     */
    val updateTaskMemberIds: MutableLiveData<List<Long?>> by lazy { MutableLiveData<List<Long?>>() }
    val selectGroupMembers: MutableLiveData<MutableList<ImGroupMember>?> by lazy { MutableLiveData<MutableList<ImGroupMember>?>() }
    val searchGroupMembers: MutableLiveData<Pair<List<ImGroupMember>?, String>?> by lazy {
        MutableLiveData<Pair<List<ImGroupMember>?, String>?>()
    }
    /**
     * Posted only after a successful kick, as (true, whether the screen should close, the removed
     * user ids).
     */
    val delGroupMemberSuc: MutableLiveData<Triple<Boolean, Boolean, LongArray>?> by lazy {
        MutableLiveData<Triple<Boolean, Boolean, LongArray>?>()
    }
    private var mSessionId: Long = 0
    private var mSessionType = 0
    /**
     * Work status keyed by employeeNumber; entries are added or overwritten but never removed, so
     * they accumulate across pages and searches.
     */
    val mWorkTypes = HashMap<String, WorkTypesResInfo>()
    /**
     * While true, user-info change events are dropped instead of being forwarded to
     * updateTaskMemberIds.
     */
    private var mIsPause: Boolean = false
    val updateWorkStatusFlag: MutableLiveData<List<Long>?> by lazy { MutableLiveData<List<Long>?>() }
    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 搜索栏变化回调通知
     */
    val textWatch: MutableSharedFlow<String?> by lazy { MutableSharedFlow<String?>() }

    /**
     * Reset to 1 only inside this class; sortGroupMembers appends to the previous sections only
     * when this is above 1, so callers must raise it before requesting a later page.
     */
    var mPageNum: Int = 1

    /**
     * Kept so each new search cancels the previous request and an older response cannot overwrite
     * a newer keyword's result.
     */
    private var searchJob: Job? = null

    private val handler = Handler()

    /**
     * Values 4 and 5 drop the owner from search results and the login user from paged lists; 0
     * enables the five-member display limit for ordinary members.
     */
    internal var mOpenMemberType: Int = 0

    /**
     * Stores the ids that the observers compare incoming events against; until this is called,
     * both ids are 0.
     */
    fun init(sessionId: Long, sessionType: Int, openMemberType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
        mOpenMemberType = openMemberType
    }

    /**
     * Pass true to attach and false to detach the group observer; the observer holds a reference
     * to this ViewModel.
     */
    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(onGroupManagerObservable, register)
    }

    fun registerUserInfoObserver(register: Boolean) {
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    /**
     * 群资料获取
     */
    fun getGroupInfo(teamId: Long) {
        val localInfo = TeamDataCache.getGroupInfo(teamId)
        if (localInfo != null) {
            groupInfo.value = localInfo
        } else {
            fetchGroupInfo(teamId)
        }
    }

    private fun fetchGroupInfo(teamId: Long) {
        // Only one id is requested, so only the first entry of the returned list is used; an empty
        // list leaves groupInfo unchanged.
        TeamDataCache.fetchGroupInfoList(mutableListOf(teamId), object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: ("获取群信息失败" + code))
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val list = data as MutableList<ImGroupInfo>
                    if (list.isNotEmpty()) {
                        groupInfo.postValue(list[0])
                    }
                }
            }
        })
    }

    /**
     * 获取自己群角色
     */
    fun getGroupMember(sessionId: Long) {
        val localGroupMember = TeamDataCache.getGroupMember(sessionId)
        if (localGroupMember != null) {
            groupRole.value = localGroupMember
            mPageNum = 1
            getGroupMembersInfoByPage(sessionId, mPageNum)
        } else {
            fetchGroupMember(sessionId)
        }
    }

    private fun fetchGroupMember(sessionId: Long) {
        // Asks the SDK for just the login user's membership in this group.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.loginUserId),
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    KyLog.d("getGroupMembersInfo", "获取群角色失败$error")
                }

                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val list = data as MutableList<GroupMember>
                        // Only the record for this group is kept as the role.
                        for (member in list) {
                            if (member.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(member))
                            }
                        }
                        // Paging restarts on the main thread after the role has been posted. If
                        // the fetch fails, it is only logged and no member page is requested.
                        CommonHelper.launchOnMain {
                            mPageNum = 1
                            getGroupMembersInfoByPage(sessionId, mPageNum)
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the members' accountIds; a null list becomes an empty request. On a non-empty reply,
     * each item is stored by its employeeNumber. The posted ids are the userIds of the members
     * passed in, not of the reply, so the screen refreshes every row it sent. Failures are only
     * logged.
     */
    private fun getWorkStatusAndContent(tempMembers: List<ImGroupMember>?) {
        val teamId = tempMembers?.map { it.accountId }
        val userIds = tempMembers?.map { it.userId }
        request({ ImRepository().getWorkStatusAndContent(teamId ?: emptyList()) })
        {
            onSuccess { it ->
                if (it?.isNotEmpty() == true) {
                    for (item in it) {
                        mWorkTypes[item.employeeNumber] = item
                    }
                    updateWorkStatusFlag.postValue(userIds)
                }
            }
            onFailed { errorCode, errorMsg ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        }
    }

    /**
     * An empty keyword reposts groupMembers' own current value, which re-triggers its observers so
     * the full list is shown again. A keyword with no hits, or a failed request, posts (null,
     * keyword).
     */
    private fun searchGroupMembers(sessionId: Long, keyWord: String) {
        searchJob?.cancel()
        searchJob = request({ ImRepository().searchGroupMemberList(sessionId, keyWord) })
        {
            onSuccess { result ->
                if (keyWord.isEmpty()) {
                    groupMembers.postValue(groupMembers.value)
                } else {
                    if (result?.teamMemberList.isNullOrEmpty()) {
                        searchGroupMembers.postValue(Pair(null, keyWord))
                    } else {
                        // Each API entry is rebuilt as an ImGroupMember with a synthetic
                        // GroupMember carrying group id, IM user id and role, plus the employee
                        // name and number (an empty string when the number is missing).
                        val apiGroupMembers = result!!.teamMemberList!!.toMutableList()
                        //先过滤掉群主
                        val filterOwner =
                            if (mOpenMemberType == 4 || mOpenMemberType == 5) {
                                GroupHelper.instance.filterOwner(apiGroupMembers)
                            } else {
                                apiGroupMembers
                            }
                        val teamMembers = filterOwner.map { member ->
                            val groupMember = GroupMember()
                            groupMember.groupId = sessionId
                            groupMember.userId = member.imUserId
                            groupMember.roleLevel = member.memberRole
                            val imGroupMember = ImGroupMember(groupMember)
                            imGroupMember.nickName = member.employeeName
                            imGroupMember.accountId = member.employeeNumber ?: ""
                            imGroupMember
                        }.toMutableList()
                        sortSearchGroupMembers(teamMembers, keyWord)
                    }

                }
            }
            onFailed { errorCode, errorMsg ->
                if (keyWord.isEmpty()) {
                    groupMembers.postValue(groupMembers.value)
                } else {
                    searchGroupMembers.postValue(Pair(null, keyWord))
                }
            }
        }
    }

    private fun fetchUserList(userIds: List<Long>) {
        UserDataCache.instance.fetchUsers(userIds, null)
    }

    /**
     * Search results are sorted by TeamUtils first. A stable split then puts owners and managers
     * ahead of ordinary members without header rows, unlike the paged list, and each search also
     * requests work status for its hits.
     */
    internal fun sortSearchGroupMembers(tempMembers: MutableList<ImGroupMember>, keyWord: String) {

        TeamUtils.sortGroupMembers(tempMembers)
        val totalList = mutableListOf<ImGroupMember>()
        val owner = mutableListOf<ImGroupMember>()
        val normal = mutableListOf<ImGroupMember>()
        val loginUserId = ImSdkManager.loginUserId
        getWorkStatusAndContent(tempMembers)
        for (member in tempMembers) {
            if (GroupHelper.instance.isOwnerOrManager(member.roleLevel)) {
                owner.add(member)
            } else {
                normal.add(member)
            }
        }
        if (owner.isNotEmpty())
            totalList.addAll(owner)
        if (normal.isNotEmpty())
            totalList.addAll(normal)
        searchGroupMembers.postValue(Pair(totalList, keyWord))
    }

    fun getGroupMembersInfoByPage(sessionId: Long, pageNum: Int) {
        // Page size is fixed at 20. An empty or null page posts null, which the screen can read as
        // no more members.
        ImSdkManager.getGroupMembersInfoByPage(
            sessionId,
            pageNum,
            20,
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: ("获取群成员信息失败$code"))
                    groupMembers.postValue(null)
                }

                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val groupMembers = data as MutableList<ImGroupMember>
                        KyLog.e("getGroupMembersInfoByPage-$sessionId-${groupMembers.size}")
                        if (groupMembers.isEmpty()) {
                            this@GroupMemberViewModel.groupMembers.postValue(null)
                        } else {
                            sortGroupMembers(groupMembers)
                        }
                    } else {
                        KyLog.e("getCorpGroupMembersInfoByPage $sessionId data is null")
                        this@GroupMemberViewModel.groupMembers.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * Builds the sectioned list. For example, page 1 with 1 owner and 3 ordinary members becomes
     * [owner header, owner, ordinary header, m1, m2, m3]. The result is posted both as a pair of
     * sections and as a flat list. In modes 4 and 5 the login user is left out of the sections,
     * but it is still added to userIdList.
     */
    fun sortGroupMembers(tempMembers: List<ImGroupMember>?) {

        val totalList = mutableListOf<ImGroupMember>()
        val owner = mutableListOf<ImGroupMember>()
        val normal = mutableListOf<ImGroupMember>()
        val loginUserId = ImSdkManager.loginUserId

        getWorkStatusAndContent(tempMembers)

        val userIdList = mutableListOf<Long>()
        tempMembers?.forEach {
            userIdList.add(it.userId)
            if (mOpenMemberType == 5 || mOpenMemberType == 4) {
                if (it.userId == loginUserId) {
                    return@forEach
                }
            }
            if (GroupHelper.instance.isOwnerOrManager(it.roleLevel)) {
                owner.add(it)
            } else {
                normal.add(it)
            }
        }

        // Asks the user cache to refresh every member on this page, including a skipped login
        // user; the resulting change events reach userInfoObserver.
        fetchUserList(userIdList)

        val ownerTempList = mutableListOf<ImGroupMember>()
        val normalTempList = mutableListOf<ImGroupMember>()

        // On later pages the previously posted sections are copied in first. They are read via
        // value, so they reflect only what has already been dispatched from earlier postValue
        // calls.
        if (mPageNum > 1) {
            pairGroupMembers.value?.let { members ->
                members.first?.let { ownerTempList.addAll(it) }
                members.second?.let { normalTempList.addAll(it) }
            }
        }

        // A header row (clientType 1) is added only when its section starts empty, so across pages
        // each header appears once, at the top of its section.
        if (owner.isNotEmpty()) {
            if (ownerTempList.isEmpty()) {
                val entity = ImGroupMember(GroupMember())
                entity.clientType = 1
                entity.clientTip = "群主&管理员"
                ownerTempList.add(entity)
            }
            ownerTempList.addAll(owner)
        }

        if (normal.isNotEmpty()) {
            if (normalTempList.isEmpty()) {
                val entity = ImGroupMember(GroupMember())
                entity.clientType = 1
                entity.clientTip = "普通成员"
                normalTempList.add(entity)
            }
            normalTempList.addAll(normal)
        }
        pairGroupMembers.postValue(Pair(ownerTempList, normalTempList))
        if (ownerTempList.isNotEmpty()) {
            totalList.addAll(ownerTempList)
        }
        if (normalTempList.isNotEmpty()) {
            totalList.addAll(normalTempList)
        }

        var displayList: MutableList<ImGroupMember> = totalList

        //限制成员是否可显示
        if (mOpenMemberType == 0 && !GroupHelper.instance.isOwnerOrManager(groupRole.value) &&
            !KyeModulePermissionUtils.hasGroupMemberManager()
        ) {
            val member = ImGroupMember(GroupMember())
            member.clientType = 2
            val msg =
                String.format("出于信息安全，列表仅展示5名群成员")
            member.clientTip = msg
            if (ownerTempList.size >= 6) {
                // subList is a view of totalList, so the add on the next line inserts the notice
                // row into totalList right after the cut point.
                displayList = totalList.subList(0, 6)
                displayList.add(member)
            } else if (ownerTempList.size + normalTempList.size >= 7) {
                displayList = totalList.subList(0, 7)
                displayList.add(member)
            }
        }

        groupMembers.postValue(displayList)
    }

    /**
     * Shows loading until the SDK answers; the removal is sent with an empty reason string.
     * Success and failure both clear the loading flag, and only success posts delGroupMemberSuc.
     */
    fun kickGroupMembers(sessionId: Long, userIds: LongArray, isNeedCloseActivity: Boolean = false) {
        showLoading.postValue(true)
        ImSdkManager.kickGroupMember(sessionId, userIds, "",

            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: ("移除失败"))
                    showLoading.postValue(false)
                }

                override fun onSuccess(data: Any?) {
                    ToastUtil.showComplete("移除成功")
                    showLoading.postValue(false)
                    delGroupMemberSuc.postValue(Triple(true, isNeedCloseActivity, userIds))
                }
            })
    }

    /**
     * Events for other groups are ignored by comparing against the ids stored in init.
     */
    private val onGroupManagerObservable = object : OnGroupManagerObserver {

        //更新群成员数据
        override fun onGroupMsgNotification(
            sessionId: Long,
            sessionType: Int,
            msgList: List<Message>?
        ) {
            // New group messages for this session refetch the login user's role, which also
            // reloads member page 1 through fetchGroupMember.
            if (mSessionId == sessionId && mSessionType == sessionType) {
                fetchGroupMember(sessionId)
            }
        }

        /**
         * 关闭或者恢复群
         */
        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            // A closed or restored group only refreshes group info. Session type 0 is excluded
            // here and in the callbacks below.
            if (mSessionId == groupId && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        //群信息更改时通知
        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (groupIds?.contains(mSessionId) == true && mSessionType != 0) {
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

        // A member change refreshes only the group info here; the member list itself is not
        // reloaded by this callback.
        override fun onGroupMemberChange(sessionId: Long) {
            if (mSessionId == sessionId && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }
    }

    private val userInfoObserver = object : UserInfoObserver {
        // Null or empty id lists are ignored. Otherwise, unless paused, the ids are posted after a
        // 50 ms delay on the main thread.
        override fun onUserInfoChanged(userAccounts: List<Long>?) {
            if (userAccounts != null && userAccounts.isNotEmpty()) {
                if (mIsPause) {
                    return
                }
                CommonHelper.launchOnMain(50) {
                    updateTaskMemberIds.postValue(userAccounts)
                }

            }
        }
    }

    fun onSearch(sessionId: Long, keyWord: String) {
        searchGroupMembers(sessionId, keyWord)
    }

    /**
     * Collects the ids of the current members so the invite picker can treat them as already in
     * the group. Cached members are used directly; otherwise they are fetched while a loading
     * dialog is shown on the given activity. Nothing opens if groupInfo has not been loaded, and a
     * missing role is passed as level 0.
     */
    fun addTeamMembers(activity: FragmentActivity, teamId: Long) {
        val localGroupMembers = TeamDataCache.getGroupMemberList(teamId)

        if (localGroupMembers.isNullOrEmpty()) {
            var loadingDialog = KyeLoadingDialog.Builder(activity).setIconType(1)
                .setTipWord("加载中...").create(true)
            loadingDialog?.show()
            TeamDataCache.getGroupMemberList(teamId, object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    loadingDialog?.dismiss()
                    ToastUtil.showWarn(error ?: ("获取群成员失败:$code"))
                }

                override fun onSuccess(data: Any?) {
                    loadingDialog?.dismiss()
                    if (data != null) {
                        // The callback may arrive off the main thread, so reading the LiveData
                        // values and opening the picker happen on the main thread.
                        CommonHelper.launchOnMain {
                            val data = data as MutableList<ImGroupMember>
                            val userIds = data.map {
                                it.userId
                            }

                            groupInfo.value?.let { info ->
                                InviteUserUtils.toSelectUserToGroup(
                                    info, groupRole.value?.roleLevel ?: 0,
                                    ImSdkManager.loginUserId, userIds.toMutableList()
                                )
                            }
                        }
                    } else {
                        ToastUtil.showWarn("获取群成员失败")
                    }
                }
            })
        } else {
            val userIds = localGroupMembers.map {
                it.userId
            }
            groupInfo.value?.let { info ->
                InviteUserUtils.toSelectUserToGroup(
                    info, groupRole.value?.roleLevel ?: 0,
                    ImSdkManager.loginUserId, userIds.toMutableList()
                )
            }
        }
    }

    /**
     * False when the login user's role has not been loaded yet.
     */
    fun isOwner(): Boolean {
        return groupRole.value?.let {
            GroupHelper.instance.isOwner(it)
        } ?: false
    }

    /**
     * False when the login user's role has not been loaded yet, the same as isOwner.
     */
    fun isOwnerOrManager(): Boolean {
        return groupRole.value?.let {
            GroupHelper.instance.isOwnerOrManager(it)
        } ?: false
    }

    /**
     * Set from the screen's lifecycle so user-info updates are dropped while it is paused.
     */
    fun setIsPause(isPause: Boolean) {
        this.mIsPause = isPause
    }

    fun isFirstPage(pageNum: Int): Boolean {
        return pageNum == 1
    }
}
