/*
 * Backs a screen listing a corporate group's members: it loads the signed-in user's role in the
 * group, pages the member list from the IM SDK 20 at a time, and turns each page into LiveData
 * rows for owners and managers, ordinary members, header rows and an optional tip row. init must
 * be called first, because the session id, session type, open type and role-request value it
 * stores decide which SDK events are handled, which totals are posted and how rows are filtered
 * and cut. getGroupMember, or an SDK event, loads the role and then the first page. Later pages
 * (mPageNum above 1) are appended to the lists kept in pairMembers. The class also runs keyword
 * search, removes members, sets or clears managers, fetches work status into mWorkTypes, and
 * starts invite selection with current and blacklisted members' ids.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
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
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.InviteUserUtils
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class CorpGroupMemberViewModel: ViewModel() {
    private val TAG = "CorpGroupMemberViewModel"
    /**
     * Set by init. 4 and 5 remove the signed-in user from the sorted list and the owner from
     * search results. 0 turns on the five-member limit for users who cannot manage members.
     */
    var mOpenMemberType = 0

    private val handler = Handler()

    /**
     * Each handler acts only when the event matches the group stored by init. Until init sets a
     * nonzero session type, only message notifications can get through.
     */
    private val onGroupManagerObservable = object : OnGroupManagerObserver {
        override fun onGroupMsgNotification(
            sessionId: Long,
            sessionType: Int,
            msgList: List<Message>?
        ) {
            if (mSessionId == sessionId && mSessionType == sessionType) {
                // Reloads the user's role and, through fetchGroupMember's default flag, reloads
                // the first member page as well.
                fetchGroupMember(sessionId)
            }
        }

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (mSessionId == groupId && mSessionType != 0) {
                // Only the cached group info is refreshed here; the member list is not reloaded.
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (groupIds != null && groupIds.contains(mSessionId) && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupMemberChange(groupId: Long) {
            if (mSessionId == groupId &&  mSessionType != 0) {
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

    private val userInfoObserver: UserInfoObserver = object : UserInfoObserver{
        // Posts the changed account ids on the main thread after a 50 ms delay. A null or empty
        // list posts nothing.
        override fun onUserInfoChanged(accounts: List<Long>?) {
            if (accounts != null && accounts.size > 0) {
                launchOnMain(50L) {
                    updateTaskMemberIds.postValue(accounts)
                }
            }
        }

    }

    fun registerUserInfoObserver(register: Boolean) {
        // The ?. call does nothing when UserDataCache returns no observable. The boolean is passed
        // through as-is.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(onGroupManagerObservable, register)
    }

    //群黑名单列表
    val blackMembers by lazy { MutableLiveData<MutableList<GroupBlackBean>?>() }
    /**
     * Posts the blacklist as a mutable copy, or null on failure. toSelectUserToGroup later reads
     * blackMembers.value, so this must finish first for blacklisted users to be added to that id
     * list.
     */
    fun getGroupBlackList(sessionId: Long) {
        request({ ImRepository().getGroupBlackList(sessionId) }) {
            onSuccess {
                blackMembers.postValue(it?.toMutableList())
            }
            onFailed { code, msg ->
                KyLog.d("getGroupBlackList", "onFailed code=$code msg=$msg")
                blackMembers.postValue(null)
            }
        }
    }

    private var searchJob: Job? = null
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    //群信息
    val groupInfo by lazy { MutableLiveData<ImGroupInfo?>() }
    //群成员数据
    val groupRole by  lazy { MutableLiveData<ImGroupMember>() }
    /**
     * Cache first. Only when TeamDataCache has no entry is the group info fetched remotely and
     * posted when it arrives.
     */
    fun getGroupInfo(sessionId: Long) {
        var info: ImGroupInfo? = TeamDataCache.getGroupInfo(sessionId)
        if(info != null) {
            groupInfo.postValue(info)
        }else {
            //主动拉取群信息
            fetchGroupInfo(sessionId)
        }
    }

    /**
     * Asks for a one-element id list and posts only the first result. A null or empty result posts
     * nothing. An error shows the SDK message, or a fallback text with the code.
     */
    private fun fetchGroupInfo(sessionId: Long) {
        val list = mutableListOf<Long>()
        list.add(sessionId)
        TeamDataCache.fetchGroupInfoList(list, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val infoList = data as MutableList<ImGroupInfo>
                    if (infoList.isNotEmpty()) {
                        groupInfo.postValue(infoList[0])
                    }
                }
            }

            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "获取群信息失败$code")
            }
        })
    }

    /**
     * 本地获取群信息,设置角色信息
     */
    fun getGroupMember(sessionId: Long, isNeedRequestMemberList: Boolean = true) {
        // With a cached role, groupRole is set synchronously through value, so this must run on
        // the main thread. The page counter is then reset and page 1 is requested at once.
        val member = TeamDataCache.getGroupMember(sessionId)
        if (member != null) {
            //本地直接读取
            groupRole.value = member
            if (isNeedRequestMemberList) {
                mPageNum = 1
                getCorpGroupMembersInfoByPage(sessionId, mPageNum)
            }
        } else {
            fetchGroupMember(sessionId, isNeedRequestMemberList)
        }
    }

    /**
     * Queries only the signed-in user's membership and posts a role for each returned entry whose
     * groupId matches. Page 1 is reloaded both on success with non-null data and on error, but not
     * when success brings null data.
     */
    private fun fetchGroupMember(sessionId: Long, isNeedRequestMemberList: Boolean = true) {
        //本地没有则远程获取
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.getLoginUserId()),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val list = (data as MutableList<GroupMember>)
                        for (item in list) {
                            if (item.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(item))
                            }
                        }
                        if (isNeedRequestMemberList) {
                            // The page counter and the next request are moved onto the main
                            // thread, since this callback may not run there.
                            launchOnMain {
                                mPageNum = 1
                                getCorpGroupMembersInfoByPage(sessionId, mPageNum)
                            }
                        }
                    }
                }

                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: "获取群成员信息失败$code")
                    // The member list is still loaded, without a role.
                    if (isNeedRequestMemberList) {
                        launchOnMain {
                            mPageNum = 1
                            getCorpGroupMembersInfoByPage(sessionId, mPageNum)
                        }
                    }
                }

            })
    }


    // 搜索群成员
    private fun searchGroupMembers(sessionId: Long, keyWord: String) {
        // Cancelling the previous request job means results for an older keyword are not posted
        // after a newer search starts.
        searchJob?.cancel()
        searchJob = request({ ImRepository().searchGroupMemberList(sessionId, keyWord) }) {
            onSuccess {
                val resultList = it?.teamMemberList

                // An empty keyword always posts a null list, even if the server returned rows, so
                // the screen can treat it as a cleared search.
                if (keyWord.isEmpty()) {
                    searchMembers.postValue(Pair(null, keyWord))
                } else if (resultList != null && resultList.size > 0) {
                    val imGroupMemberList =  if (mOpenMemberType == 4 || mOpenMemberType == 5) GroupHelper.instance.filterOwner(resultList.toMutableList()) else resultList.toMutableList()
                    // Turns each search hit into an ImGroupMember: a GroupMember with the session
                    // id, IM user id and role, plus the employee name as nickName and the employee
                    // number, or "" when missing, as accountId.
                    val groupMemberList =
                        imGroupMemberList.map {
                            val groupMember = GroupMember()
                            groupMember.groupId = sessionId
                            groupMember.userId = it.imUserId
                            groupMember.roleLevel = it.memberRole
                            val member: ImGroupMember = ImGroupMember(groupMember)
                            member.nickName = it.employeeName
                            member.accountId = it.employeeNumber ?: ""
                            member

                        }.toMutableList()
                    // Starts a separate work-status request keyed by these accountIds. The search
                    // result is posted without waiting for it.
                    getWorkStatusAndContent(groupMemberList)
                    searchMembers.postValue(Pair(groupMemberList, keyWord))
                } else {
                    searchMembers.postValue(Pair(null, keyWord))
                }
            }

            onFailed { _, _ ->
                searchMembers.postValue(Pair(null, keyWord))
            }
        }
    }

    val groupMembers by lazy { MutableLiveData<MutableList<ImGroupMember>?>() }
    private val pairMembers by lazy { MutableLiveData<Pair<MutableList<ImGroupMember>?, MutableList<ImGroupMember>?>?>() }
    val totalSize by lazy { MutableLiveData<Int>() }
    val updateTaskMemberIds by lazy { MutableLiveData<List<Long>?>() }

    /**
     * Page size is fixed at 20 and mMemberRoleRequest is sent as the role filter. The total comes
     * from host when the request is 1 and from tourist when it is 2; other values post no total. A
     * null or empty page posts null instead of calling sortGroupMembers.
     */
    fun getCorpGroupMembersInfoByPage(sessionId: Long, pageNum: Int) {
        KyLog.i(TAG, "getCorpGroupMembersInfoByPage:$sessionId")
        ImSdkManager.getCorpGroupMembersInfoByPage(
            sessionId,
            mMemberRoleRequest,
            pageNum,
            20,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if(data != null) {
                        val list = (data as GroupMemberDetailList)
                        //保存成员总数
                        if (mMemberRoleRequest == 1) {
                                totalSize.postValue(list.host)
                        }else if(mMemberRoleRequest == 2) {
                                totalSize.postValue(list.tourist)
                        }
                        val memberList = list.memberList
                        if (memberList.isNullOrEmpty()) {
                            groupMembers.postValue(null)
                        }else {
                            sortGroupMembers(memberList.map { ImGroupMember(it)}.toMutableList())
                        }
                    }else {
                        groupMembers.postValue(null)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: "获取群成员信息失败$code")
                    groupMembers.postValue(null)
                }

            })
    }

    /**
     * Posts the ids of the users returned by fetchUsers to updateTaskMemberIds, using 0 for null
     * entries. Errors are ignored.
     */
    private fun fetchUserList(userIds: MutableList<Long>) {
        UserDataCache.instance.fetchUsers(userIds, object : Callback<List<UserInfo?>?> {
            override fun onSuccess(data: List<UserInfo?>?) {
                if (data != null && data.isNotEmpty()) {
                    updateTaskMemberIds.postValue(data.map { it?.userId ?: 0L })
                }
            }

            override fun onError(code: Int, error: String?) {

            }

        })
    }


    /**
     * Page 1 starts a fresh list. A larger value makes sortGroupMembers append the new page to the
     * previous pages held in pairMembers.
     */
    var mPageNum = 1
    private fun sortGroupMembers(
        tempMembers: MutableList<ImGroupMember>?,
    ) {
        if (tempMembers != null) {
            var sortMembers = mutableListOf<ImGroupMember>()

            val managers = mutableListOf<ImGroupMember>()
            val members = mutableListOf<ImGroupMember>()

            val mineAccount = ImSdkManager.getLoginUserId()

            // Work status is requested for every row on the page, including the signed-in user
            // even when that user is left out below.
            getWorkStatusAndContent(tempMembers)
            val accountList = mutableListOf<Long>()
            for (member in tempMembers) {
                val isCurrentUser = member.userId == mineAccount
                // Every account on the page, including the user's own, is collected for the
                // user-info fetch.
                accountList.add(member.userId)

                if (isCurrentUser && (mOpenMemberType == 5 || mOpenMemberType == 4)) {
                    // 过滤掉自己
                } else {
                    // The split uses each member's roleLevel, so owners and managers go into the
                    // first group and everyone else into the second.
                    if(GroupHelper.instance.isOwnerOrManager(member.roleLevel)) {
                        managers.add(member)
                    }else {
                        members.add(member)
                    }
                }
            }
            fetchUserList(accountList)

            val update_managers = mutableListOf<ImGroupMember>()
            val update_members = mutableListOf<ImGroupMember>()

            // Reads pairMembers.value, which holds only posts that have already been dispatched.
            // Previous lists already carry their header rows, so the isEmpty checks below add no
            // second header.
            if (mPageNum > 1) {
                pairMembers.value?.let {
                    if (it.first == null) {

                    } else {
                        update_managers.addAll(it.first!!)
                    }
                    if (it.second == null) {

                    } else {
                        update_members.addAll(it.second!!)
                    }
                }

            }
            //群主-管理
            if (managers.isNotEmpty()) {
                // Header rows are only added for role request 1. Example: page 1 with 2 managers
                // and 3 members gives [header, m1, m2] and [header, n1, n2, n3], which is 7 rows
                // in all.
                if (update_managers.isEmpty() && mMemberRoleRequest == 1) {
                    val header = ImGroupMember(GroupMember())
                    header.clientType = 1
                    header.clientTip = "群主&管理员"
                    update_managers.add(header)

                }
                update_managers.addAll(managers)
            }
            //普通成员
            if (members.isNotEmpty()) {
                if (update_members.isEmpty() && mMemberRoleRequest == 1) {
                    val header = ImGroupMember(GroupMember())
                    header.clientType = 1
                    header.clientTip = "普通成员"
                    update_members.add(header)
                }
                update_members.addAll(members)
            }
            // The stored pair keeps the header rows, and the next page is appended to it.
            pairMembers.postValue(Pair(update_managers, update_members))

            if (update_managers.isNotEmpty()) {
                sortMembers.addAll(update_managers)
            }
            if (update_members.isNotEmpty()) {
                sortMembers.addAll(update_members)
            }

            // 无管理权限时只展示部分成员，并在末尾追加提示项
            if (mOpenMemberType == 0 && !GroupHelper.instance.isOwnerOrManager(groupRole.value) && !KyeModulePermissionUtils.hasGroupMemberManager()) {
                when(mMemberRoleRequest) {
                    1 -> {
                        val member = ImGroupMember(GroupMember())
                        member.clientType = 2
                        member.clientTip = String.format("出于信息安全，列表仅展示5名群成员")
                        // Six manager rows means the header plus five managers, so the list is cut
                        // there. Otherwise 7 rows with both headers, e.g. [H, m1, m2, H, n1, n2,
                        // n3], also shows five people before the tip row.
                        if (update_managers.size >= 6) {
                            // subList returns a view backed by the full list. The add that follows
                            // inserts the tip into that view, right after the kept rows.
                            sortMembers = sortMembers.subList(0, 6)
                            sortMembers.add(member)
                        } else if (update_managers.size + update_members.size >= 7) {
                            sortMembers = sortMembers.subList(0, 7)
                            sortMembers.add(member)
                        }
                    }
                    2 -> {
                        // Role request 2 adds no header rows, so the first 5 rows are all people,
                        // followed by the tip row.
                        if (sortMembers.size > 5) {
                            sortMembers = sortMembers.subList(0, 5).apply {
                                val member = ImGroupMember(GroupMember())
                                member.clientType = 2
                                member.clientTip =String.format("出于信息安全，列表仅展示5名群成员")
                                add(member)
                            }
                        }
                    }
                }
            }
            // The truncated display list is posted, while pairMembers keeps the full accumulated
            // rows for the next page.
            groupMembers.postValue(sortMembers)
        }
    }

    val searchMembers by lazy { MutableLiveData<Pair<MutableList<ImGroupMember>?, String>?>() }
    fun onSearch(sessionId: Long, keyWord: String) {
        searchGroupMembers(sessionId, keyWord)
    }


    /**
     * 1 selects the host list, with header rows and the host total. 2 selects the tourist list,
     * with the tourist total.
     */
    private var mMemberRoleRequest = 1

    /**
     * Only stores the values. It neither registers observers nor starts any load, so call it
     * before both.
     */
    fun init(sessionId: Long, sessionType: Int, openMemberType: Int, memberRoleRequest: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
        mOpenMemberType = openMemberType
        mMemberRoleRequest = memberRoleRequest
    }

    val transferOwner by lazy { MutableLiveData<ImGroupMember?>() }

    fun isOwner(): Boolean {
        // Returns false until a role has been loaded into groupRole.
        return groupRole.value?.run { GroupHelper.instance.isOwner(this) } ?: false
    }

    /**
     * 是否是管理员
     */
    fun isManager(): Boolean {
        return groupRole.value?.run { GroupHelper.instance.isManager(this) } ?: false
    }
    /**
     * 是否是管理员或者群主
     */
    fun isOwnerOrManager(): Boolean {
        return groupRole.value?.run { GroupHelper.instance.isOwnerOrManager(this) } ?: false
    }


    val delGroupMemberBoolean by lazy { MutableLiveData<Boolean>() }
    val showLoadingBoolean by lazy { MutableLiveData<Boolean>() }

    fun kickGroupMembers(sessionId: Long, userIds: LongArray) {
        // The loading flag is turned off on both success and error.
        showLoadingBoolean.postValue(true)
        ImSdkManager.kickGroupMember(sessionId, userIds, "", object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "移除失败")
                showLoadingBoolean.postValue(false)
            }

            override fun onSuccess(data: Any?) {
                ToastUtil.showComplete("移除成功")
                showLoadingBoolean.postValue(false)
                // Clearing the accumulated pair means the next page load with mPageNum 1 rebuilds
                // the lists from scratch. The reload itself is left to whoever observes
                // delGroupMemberBoolean.
                pairMembers.postValue(null)
                groupMembers.value?.toMutableList()?.clear()
                selectNormalGroupMembers.clear()
                selectTouristGroupMembers.clear()
                delGroupMemberBoolean.postValue(true)
            }

        })
    }

    /**
     * roleLevel 0 clears and 1 sets manager rights; any other level still calls the SDK but shows
     * no toast. On success the page counter is reset and page 1 is reloaded.
     */
    fun setGroupMemberRoleLevel(sessionId: Long, userIds: LongArray, roleLevel: Int) {
        // 设置管理员
        ImSdkManager.setGroupMemberRoleLevel(
            sessionId,
            userIds,
            roleLevel,
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    if (roleLevel == 0) {
                        ToastUtil.showWarn(error ?: "取消管理员失败:$code")
                    } else if (roleLevel == 1) {
                        ToastUtil.showWarn(error ?: "设置管理员失败:$code")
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
     * Selection lists kept in the ViewModel. A successful kick empties both.
     */
    private val selectNormalGroupMembers = mutableListOf<ImGroupMember>()
    private val selectTouristGroupMembers = mutableListOf<ImGroupMember>()

    fun toSelectUserToGroup(sessionId: Long, sessionType: Int, memberRole: Int) {
        // setValue requires the main thread, unlike the postValue calls in the callbacks.
        showLoadingBoolean.setValue(true)
        ImSdkManager.getGroupMemberList(sessionId, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                showLoadingBoolean.postValue(false)
                ToastUtil.showWarn(error ?: "获取群成员数据失败$code")
            }

            override fun onSuccess(data: Any?) {
                showLoadingBoolean.postValue(false)
                if (data != null) {
                    val list =
                        (data as MutableList<ImGroupMember>).map { it.userId }.toMutableList()
                    // Blacklisted ids are appended to the ids of current members, with null ids
                    // becoming 0. If the blacklist has not been loaded, only current members are
                    // passed on.
                    val list2 = blackMembers.value?.map { it.userId ?: 0L }
                    if (list2 != null && list2.isNotEmpty()) {
                        list.addAll(list2)
                    }

                    InviteUserUtils.toSelectUserToCorpGroup(sessionId, sessionType, memberRole, list)
                }
            }

        })
    }


    val selectGroupMembers by lazy { MutableLiveData<MutableList<ImGroupMember>>() }

    /**
     * Keyed by employee number and filled by getWorkStatusAndContent. Entries from earlier calls
     * are overwritten or kept, and never removed here.
     */
    val mWorkTypes = hashMapOf<String, WorkTypesResInfo>()

    val updateWorkStatusFlag by lazy { MutableLiveData<Boolean>() }

    /**
     * A null list sends an empty id list. On success the flag is posted even when nothing came
     * back. A failure only logs.
     */
    internal fun getWorkStatusAndContent(tempMembers: MutableList<ImGroupMember>?) {
        val accountIds = tempMembers?.map { it.accountId }
        request({ ImRepository().getWorkStatusAndContent(accountIds ?: emptyList()) }) {
            onSuccess {
                if (!it.isNullOrEmpty()) {
                    for (item in it) {
                        mWorkTypes[item.employeeNumber] = item
                    }
                }
                updateWorkStatusFlag.postValue(true)
            }
            onFailed { _, _ ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        }
    }

    val textWatch  by lazy {
        // With the default settings there is no replay, so a value emitted while nothing collects
        // is lost.
        MutableSharedFlow<String?>()
    }

    fun isFirstPage(pageNum: Int): Boolean {
        return pageNum == 1
    }

}
