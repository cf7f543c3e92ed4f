/*
 * Backs a screen that lists the members of a corporate group so some of them can be picked, made
 * managers or muted. After `init` stores the session, `getGroupMemberRole` loads the login user's
 * own membership into `groupRole` and then requests page 1 of the member list. `sortGroupMembers`
 * splits each page into an owner/manager section and a common section, each with one header row,
 * and appends it to the earlier pages kept in `pairMembers`. It then posts the flat result to
 * `groupMembers`. Work status for listed or searched members is gathered into `mWorkTypes`, and
 * `updateWorkStatusFlag` signals the UI to redraw. Group events and user-info changes arrive
 * through two observers that the caller switches on and off with a boolean.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp.select

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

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
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.MutePermissionBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class CorpGroupSelectManagerOrMuteMemberViewModel : ViewModel() {

    val groupInfo: MutableLiveData<ImGroupInfo> by lazy {
        MutableLiveData<ImGroupInfo>()
    }
    /**
     * The login user's own membership in this group; `isOwner` and `isOwnerOrManager` return false
     * until it has been posted.
     */
    val groupRole: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData<ImGroupMember>()
    }
    /**
     * Sections built so far: `first` is the owner/manager section and `second` is the common
     * section, each starting with its header row. It is read only when a later page is appended.
     */
    private val pairMembers: MutableLiveData<Pair<List<ImGroupMember>, List<ImGroupMember>>> by lazy {
        MutableLiveData<Pair<List<ImGroupMember>, List<ImGroupMember>>>()
    }
    /**
     * Flattened sections as shown in the list; null is posted on a request error, a null result or
     * a page with no members.
     */
    val groupMembers: MutableLiveData<List<ImGroupMember>?> by lazy {
        MutableLiveData<List<ImGroupMember>?>()
    }

    val totalSize: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Search hits paired with the keyword they answer. The list is null for an empty keyword, no
     * hits or a failed request.
     */
    val searchMembers: MutableLiveData<Pair<List<ImGroupMember>?, String>> by lazy {
        MutableLiveData<Pair<List<ImGroupMember>?, String>>()
    }

    val selectGroupMembers: MutableLiveData<MutableList<ImGroupMember>> by lazy {
        MutableLiveData<MutableList<ImGroupMember>>()
    }
    /**
     * Values 4 and 5 change filtering: search results drop the owner through
     * `GroupHelper.filterOwner`, and the paged list drops the login user.
     */
    var mOpenMemberType: Int = 0
    private var mSessionId: Long = 0
    /**
     * While this is 0, the valid, info and member-change callbacks ignore events for the group.
     */
    private var mSessionType: Int = 0
    /**
     * Cancelled before each new search, so a slower reply for an older keyword cannot post after
     * the newer one.
     */
    private var searchJob: Job? = null

    val showLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val muteState: MutableLiveData<MutePermissionBean> by lazy {
        MutableLiveData<MutePermissionBean>()
    }

    /**
     * Keyed by employee number. Entries are added or overwritten by each status request and are
     * never removed.
     */
    val mWorkTypes = HashMap<String, WorkTypesResInfo>()

    //UI修改刷新标识
    val updateWorkStatusFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val textWatch: MutableSharedFlow<String?> by lazy {
        MutableSharedFlow<String?>()
    }

    /**
     * The page that `sortGroupMembers` treats as current: above 1 it appends to `pairMembers`, at
     * 1 it starts fresh. Callers loading more pages must set it before calling
     * `getCorpGroupMembersInfoByPage`, because the merge reads this field and not the `pageNum`
     * argument.
     */
    var mPageNum = 1
    /**
     * A no-argument Handler is tied to the Looper of the thread that builds the ViewModel, so the
     * delayed repost runs on that thread.
     */
    private val handler = Handler()

    /**
     * Must run before the observers are registered, since every callback compares incoming ids
     * against these fields.
     */
    fun init(sessionId: Long, sessionType: Int, openMemberType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
        mOpenMemberType = openMemberType
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(teamMemberObserver, register)
    }

    fun registerUserInfoObserver(register: Boolean) {
        val userInfoObservable = UserDataCache.instance.getUserInfoObservable()
        userInfoObservable?.registerObserver(userInfoObserver, register)
    }

    /**
     * Any non-empty change of user info triggers a debounced repost of the current member list, so
     * rows can redraw names and avatars.
     */
    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            if (!userIds.isNullOrEmpty()) {
                delayGroupMembersTask()
            }
        }
    }

    /**
     * Reposts a copy of the current list, so observers receive a new list instance even though the
     * members are unchanged; an empty list is posted if none was loaded.
     */
    private val groupMembersTask = Runnable {
        val tempMembers: MutableList<ImGroupMember> = mutableListOf()
        groupMembers.value?.toMutableList()?.let {
            tempMembers.addAll(it)
        }
        groupMembers.postValue(tempMembers)
    }

    /**
     * Debounce: three user-info changes 50 ms apart cause a single repost 150 ms after the last
     * one.
     */
    private fun delayGroupMembersTask() {
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 150)
    }

    /**
     * The cached group info is used when present; otherwise it is fetched and posted from the
     * callback.
     */
    fun getGroupInfo(sessionId: Long) {
        val temp = TeamDataCache.getGroupInfo(sessionId)
        if (temp != null) {
            groupInfo.postValue(temp)
        } else {
            fetchGroupInfo(sessionId)
        }
    }

    private fun fetchGroupInfo(sessionId: Long) {
        TeamDataCache.fetchGroupInfoList(mutableListOf(sessionId), object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: ("获取群信息失败" + code))
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    // Only the first element is used, because the request asks for this one
                    // session id.
                    val tempList = data as MutableList<ImGroupInfo>
                    if (tempList.isNotEmpty()) {
                        val info = tempList[0]
                        groupInfo.postValue(info)
                    }
                }
            }
        })
    }

    /**
     * The role is looked up for the login user only; every returned entry whose group matches is
     * posted, and then the member list is reloaded from page 1.
     */
    fun getGroupMemberRole(sessionId: Long) {
        val userId = ImSdkManager.getLoginUserId()
        ImSdkManager.getGroupMembersInfo(sessionId, longArrayOf(userId), object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: ("获取群角色信息失败" + code))
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val list = data as MutableList<GroupMember>

                    list.forEach {
                        if (it.groupId == sessionId) {
                            groupRole.postValue(ImGroupMember(it))
                        }
                    }
                    // 获取群成员列表信息
                    CommonHelper.launchOnMain {
                        mPageNum = 1
                        getCorpGroupMembersInfoByPage(sessionId, mPageNum)
                    }
                }
            }
        })
    }

    /**
     * A message notification for this session reloads the role and the member list. Validity, info
     * and member-change events refresh only `groupInfo`, not the member list.
     */
    private val teamMemberObserver = object : OnGroupManagerObserver {
        override fun onGroupMsgNotification(
            sessionId: Long,
            sessionType: Int,
            msgList: List<Message>?
        ) {
            if (mSessionId == sessionId && sessionType == mSessionType) {
                getGroupMemberRole(mSessionId)
            }
        }

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (mSessionId == groupId && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (groupIds != null && groupIds.contains(mSessionId) && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupMemberChange(groupId: Long) {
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
    }

    /**
     * Each call still sends a request, even for an empty keyword. That reply is turned into a null
     * list, which the UI receives as a cleared search.
     */
    private fun searchGroupMembers(sessionId: Long, keyWord: String) {
        searchJob?.cancel()
        searchJob = request({ ImRepository().searchGroupMemberList(sessionId, keyWord) }) {
            onSuccess {
                if (keyWord.isEmpty()) {
                    searchMembers.postValue(Pair(null, keyWord))
                    return@onSuccess
                }
                val memberList = it?.teamMemberList
                if (memberList.isNullOrEmpty()) {
                    searchMembers.postValue(Pair(null, keyWord))
                } else {
                    var tempMembers = memberList.toMutableList()
                    // 过滤群主
                    if (mOpenMemberType == 4 || mOpenMemberType == 5) {
                        tempMembers = GroupHelper.instance.filterOwner(tempMembers)
                    }
                    // Search replies are turned into `ImGroupMember` rows through a fresh
                    // `GroupMember`. `accountId` becomes an empty string when the employee number
                    // is missing.
                    val list = tempMembers.map { info ->
                        val member = GroupMember()
                        member.groupId = sessionId
                        member.userId = info.imUserId
                        member.roleLevel = info.memberRole
                        ImGroupMember(member).apply {
                            nickName = info.employeeName
                            accountId = info.employeeNumber ?: ""
                        }
                    }.toMutableList()
                    // The status request runs in the background. The hits are posted at once, and
                    // statuses follow later through `updateWorkStatusFlag`.
                    getWorkStatusAndContent(list)
                    searchMembers.postValue(Pair(list, keyWord))
                }
            }
            onFailed { _, _ ->
                searchMembers.postValue(Pair(null, keyWord))
            }
        }
    }

    fun getCorpGroupMembersInfoByPage(sessionId: Long, pageNum: Int) {
        ImSdkManager.getCorpGroupMembersInfoByPage(
            sessionId,
            -1,
            pageNum,
            20,
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: ("获取群成员信息失败" + code))
                    // An error posts null, which replaces the list that has been built so far.
                    groupMembers.postValue(null)
                }

                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val result = data as GroupMemberDetailList
                        if (result.memberList.isNullOrEmpty()) {
                            groupMembers.postValue(null)
                        } else {
                            val tempMembers = result.memberList?.map {
                                ImGroupMember(it)
                            }?.toMutableList()
                            sortGroupMembers(tempMembers)
                        }
                    } else {
                        groupMembers.postValue(null)
                    }
                }
            })
    }

    /**
     * 成员列表排序
     *
     * @param tempMembers
     */
    private fun sortGroupMembers(tempMembers: MutableList<ImGroupMember>?) {
        // For example, page 1 with owner A, manager B and members C and D gives [header 群主&管理员, A,
        // B, header 普通成员, C, D]. If page 2 then brings member E, its section is already present,
        // so no header is added and the result ends with D, E. Header rows are blank members with
        // `clientType` 1 and a `clientTip` label.
        if (tempMembers != null) {
            // 返回全部成员列表
            val members = ArrayList<ImGroupMember>()
            // 群主、管理员
            val ownerAndMangers = ArrayList<ImGroupMember>()
            // 普通成员
            val commonMembers = ArrayList<ImGroupMember>()

            val loginUserId: Long = ImSdkManager.getLoginUserId()
            // Status for this page is requested before the rows are split, so its reply can arrive
            // while the list below is being posted.
            getWorkStatusAndContent(tempMembers)
            for (member in tempMembers) {
                // In modes 4 and 5 the login user never appears in either section.
                if (member.userId == loginUserId
                    && (mOpenMemberType == 5 || mOpenMemberType == 4)
                ) {
                    continue
                }
                if (GroupHelper.instance.isOwnerOrManager(member.roleLevel)) {
                    ownerAndMangers.add(member)
                } else {
                    commonMembers.add(member)
                }
            }

            val pairOwnerAndMembers = ArrayList<ImGroupMember>()
            val pairCommonMembers = ArrayList<ImGroupMember>()
            // Earlier pages are copied from the last posted pair, so each post holds every page
            // loaded so far.
            if (mPageNum > 1) {
                val value = pairMembers.value
                value?.first?.let {
                    pairOwnerAndMembers.addAll(it)
                }
                value?.second?.let {
                    pairCommonMembers.addAll(it)
                }
            }

            if (ownerAndMangers.isNotEmpty()) {
                // A header is added only when its section is still empty, so each section has one
                // header across all pages. A section with no members gets no header.
                if (pairOwnerAndMembers.isEmpty()) {
                    val ownerAndMangerHead =
                        ImGroupMember(GroupMember()).apply { this.clientType = 1 }
                    ownerAndMangerHead.clientTip = "群主&管理员"
                    pairOwnerAndMembers.add(ownerAndMangerHead)
                }
                pairOwnerAndMembers.addAll(ownerAndMangers)
            }

            if (commonMembers.isNotEmpty()) {
                if (pairCommonMembers.isEmpty()) {
                    val commonHead = ImGroupMember(GroupMember()).apply { this.clientType = 1 }
                    commonHead.clientTip = "普通成员"
                    pairCommonMembers.add(commonHead)
                }
                pairCommonMembers.addAll(commonMembers)
            }

            pairMembers.postValue(Pair(pairOwnerAndMembers, pairCommonMembers))
            if (pairOwnerAndMembers.isNotEmpty()) {
                members.addAll(pairOwnerAndMembers)
            }
            if (pairCommonMembers.isNotEmpty()) {
                members.addAll(pairCommonMembers)
            }
            groupMembers.postValue(members)
        }
    }

    /**
     * Ids come from each member's `accountId`; a null list sends an empty id list. On failure only
     * a log line is written, and `mWorkTypes` keeps its old entries.
     */
    fun getWorkStatusAndContent(tempMembers: MutableList<ImGroupMember>?) {
        request({ ImRepository().getWorkStatusAndContent(tempMembers?.map { it.accountId } ?: emptyList()) }) {
            onSuccess {
                it?.forEach { info ->
                    mWorkTypes[info.employeeNumber] = info
                }
                updateWorkStatusFlag.postValue(true)
            }
            onFailed { _, _ ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        }
    }

    /**
     * 设置/取消管理员
     *
     * @param roleLevel 成员角色 0:取消管理员 1:设置管理员
     */
    fun setGroupMemberRoleLevel(
        sessionId: Long,
        userIds: LongArray,
        roleLevel: Int
    ) {
        // Values of `roleLevel` other than 0 and 1 show no toast but still reload the list on
        // success. On success the list reloads from page 1, so sections reflect the new roles.
        ImSdkManager.setGroupMemberRoleLevel(sessionId,
            userIds,
            roleLevel,
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    if (roleLevel == 0) {
                        ToastUtil.showWarn(error ?: ("取消管理员失败:" + code))
                    } else if (roleLevel == 1) {
                        ToastUtil.showWarn(error ?: ("设置管理员失败:" + code))
                    }
                }

                override fun onSuccess(data: Any?) {
                    if (roleLevel == 0) {
                        ToastUtil.showComplete("取消管理员成功")
                    } else if (roleLevel == 1) {
                        ToastUtil.showComplete("设置管理员成功")
                    }
                    mPageNum = 1
                    getCorpGroupMembersInfoByPage(sessionId, mPageNum)
                }
            })
    }


    /**
     * The list is copied on the IO dispatcher and posted, so later changes to the caller's list do
     * not reach `selectGroupMembers`.
     */
    fun updateSelectMembers(imGroupMembers: List<ImGroupMember>, requestType: Int) {
        CommonHelper.launchOnIO {
            val temps = imGroupMembers.toMutableList()
            selectGroupMembers.postValue(temps)
        }
    }

    fun isOwner(): Boolean =
        groupRole.value?.let { GroupHelper.instance.isOwner(it) } ?: false

    fun isOwnerOrManager(): Boolean =
        groupRole.value?.let { GroupHelper.instance.isOwnerOrManager(it) } ?: false

    fun onSearch(sessionId: Long, keyWord: String) {
        searchGroupMembers(sessionId, keyWord)
    }

    /**
     * The server reply is posted to `muteState` as it comes back; on failure the server message is
     * shown, or 禁言失败 if there is none.
     */
    fun setGlobalMute(sessionId: Long, imUserIdList: LongArray) {
        request({
            ImRepository().setGlobalMute(
                sessionId, imUserIdList, 1
            )
        }) {
            onSuccess { data ->
                muteState.postValue(data)
            }
            onFailed { _, msg ->
                ToastUtil.showWarn(msg ?: "禁言失败")
            }
        }
    }

    fun isFirstPage(pageNum: Int): Boolean {
        return pageNum == 1
    }
}
