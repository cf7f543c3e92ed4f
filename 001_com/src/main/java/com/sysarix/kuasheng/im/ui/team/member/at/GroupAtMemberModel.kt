/*
 * Builds the member list for a group's @-mention picker and keeps it in LiveData for the screen.
 * getGroupMemberInfo first works out the login user's role in the group, from TeamDataCache or an
 * ImSdkManager lookup, and posts it to groupRole. It then loads page 1 through getGroupAtMembers;
 * the screen asks for later pages by passing a higher pageNum. Each page is split into recently-@
 * members, owner and managers, and common members, with a title row (clientType 1) at the start of
 * each section. searchGroupMembers reuses the same endpoint with a keyword, and both paths share
 * the per-page buckets. A work-status lookup fills mWorkTypes for every loaded page.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.GroupMemberBean
import com.sysarix.kuasheng.im.model.GroupMemberExtBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class GroupAtMemberModel : ViewModel() {

    private var mSessionId: Long = 0L
    private var mSessionType: Int = 0
    /**
     * When true, the server list is passed through GroupHelper.filterOwner before grouping, in
     * both paging and search.
     */
    private var mFilterOwner: Boolean = true
    /**
     * When false, and the user is VIP or an owner or manager, page 1 starts with an "所有人" row
     * (clientType 3).
     */
    private var mFilterAll = false
    private var mSingleSelect: Boolean = false
    var keyword: String? = null
    /**
     * Holds the running search request so that the next searchGroupMembers call can cancel it
     * before it posts.
     */
    private var searchJob: Job? = null

    /**
     * Read through .value when page 1 decides on the "所有人" row, so that row depends on the role
     * having been set before that response is handled.
     */
    val groupRole: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData()
    }
    val showLoading by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives the ids from userInfoObserver whenever cached profiles change, so the screen can
     * rebind those rows.
     */
    val updateTaskMemberIds: MutableLiveData<List<Long?>> by lazy { MutableLiveData() }
    /**
     * Each page posts the curPageMembers instance, which is cleared and refilled on the next page.
     * Null is posted only when page 1 is empty or fails.
     */
    val groupMembers: MutableLiveData<List<ImGroupMember>?> by lazy { MutableLiveData() }
    /**
     * Pairs the results with the keyword that produced them, so the observer can tell which input
     * they answer; the list is null when nothing is found or the request fails.
     */
    val searchGroupMembers: MutableLiveData<Pair<List<ImGroupMember>?, String>> by lazy { MutableLiveData() }
    val selectGroupMembers: MutableLiveData<MutableList<ImGroupMember>> by lazy { MutableLiveData() }
    /**
     * Keyed by employeeNumber and filled by getWorkStatusAndContent. Entries accumulate across
     * pages, and a newer response for the same employee overwrites the older one.
     */
    val mWorkTypes = hashMapOf<String, WorkTypesResInfo>() //记录用户最新工作状态和工作内容
    /**
     * Carries the imUserIds of the page whose work status just arrived.
     */
    val updateWorkStatusFlag by lazy { MutableLiveData<List<Long?>>() }

    private val imRepository = ImRepository()
    /**
     * Created with no replay or buffer, so an emit suspends until collectors take the value.
     */
    val textWatch: MutableSharedFlow<String?> by lazy { MutableSharedFlow() }

    private val handler = Handler()

    // 获取群@成员相关数据 ---------------------------
    var mTotalPageNum: Int = 1 //页码数量
    var mPageNum = 1 //当前页码

    // 本地缓存接口是否返回的最新@人员列表
    private val atTotalMembers = mutableListOf<ImGroupMember>()
    private val managerTotalMembers = mutableListOf<ImGroupMember>()
    private val commonTotalMembers = mutableListOf<ImGroupMember>()

    // 每页显示的成员列表
    private val atMembers = mutableListOf<ImGroupMember>()//最近@的人
    private val managerMembers = mutableListOf<ImGroupMember>() //群主&管理员列表
    private val commonMembers = mutableListOf<ImGroupMember>() //普通成员列表
    private val curPageMembers = mutableListOf<ImGroupMember>()//当前页展示的成员
    private val searchMembers = mutableListOf<ImGroupMember>()//搜索成员

    /**
     * Must run before loading, because the filter flags are read while each response is grouped.
     */
    fun init(
        sessionId: Long,
        sessionType: Int,
        filterOwner: Boolean,
        filterAll: Boolean,
        singleSelect: Boolean
    ) {
        mSessionId = sessionId
        mSessionType = sessionType
        mFilterOwner = filterOwner
        mFilterAll = filterAll
        mSingleSelect = singleSelect
    }

    fun setFilterAll(filterAll: Boolean) {
        mFilterAll = filterAll
    }

    fun setSingleSelect(singleSelect: Boolean) {
        mSingleSelect = singleSelect
    }

    /**
     * Takes the cached role if one exists; otherwise it asks the SDK. Either way, page 1 ends up
     * loaded with the loading indicator shown.
     */
    fun getGroupMemberInfo(sessionId: Long) {
        val member = TeamDataCache.getGroupMember(sessionId)
        if (member != null) {
            groupRole.postValue(member)
            mPageNum = 1
            getGroupAtMembers(sessionId, mPageNum, true)
        } else {
            fetchGroupMemberInfo(sessionId)
        }
    }

    /**
     * Asks only for the login user's own membership, then posts any entry whose groupId matches
     * this session as the role.
     */
    private fun fetchGroupMemberInfo(sessionId: Long) {
        val account: Long = ImSdkManager.getLoginUserId()
        ImSdkManager.getGroupMembersInfo(sessionId, arrayOf(account).toLongArray(),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let {
                        // Unchecked cast of the callback payload to a list of SDK GroupMember.
                        val members = data as MutableList<GroupMember>
                        for (member in members) {
                            if (member.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(member))
                            }
                        }
                        // The first page is loaded on the main thread after the role has been
                        // posted. If the lookup fails, the first page is still loaded without a role.
                        launchOnMain {
                            mPageNum = 1
                            getGroupAtMembers(sessionId, mPageNum, true)
                        }
                    }
                }

                override fun onError(code: Int, error: String?) {
                    launchOnMain {
                        mPageNum = 1
                        getGroupAtMembers(sessionId, mPageNum, true)
                    }
                }
            })
    }

    /**
     * 获取@用户列表
     */
    fun getGroupAtMembers(sessionId: Long, pageNum: Int, isShowLoading: Boolean = false) {
        if (isShowLoading) {
            showLoading.postValue(true)
        }
        // Queries with an empty keyword, which makes this the full paged list, as opposed to
        // searchGroupMembers.
        request({
            imRepository.getGroupAtMemberList(sessionId, pageNum, "")
        }, {
            onSuccess { it: GroupMemberExtBean? ->
                if (it?.teamMemberList.isNullOrEmpty()) {
                    if (isFirstPage(pageNum)) {
                        groupMembers.postValue(null)
                    }
                } else {
                    // Status is requested for the raw page, before owner filtering, and runs
                    // alongside the grouping below.
                    getWorkStatusAndContent(it?.teamMemberList)
                    atMembers.clear()
                    managerMembers.clear()
                    commonMembers.clear()
                    curPageMembers.clear()
                    if (isFirstPage(pageNum)) {
                        atTotalMembers.clear()
                        managerTotalMembers.clear()
                        commonTotalMembers.clear()
                        // A missing totalPage throws here, since it is force-unwrapped.
                        mTotalPageNum = it?.totalPage!!
                        if (!mFilterAll && (isVip() || isOwnerOrManager(groupRole.value))) {
                            val member = ImGroupMember(GroupMember())
                            member.clientType = 3
                            member.clientTip = "所有人"
                            curPageMembers.add(member)
                        }
                    }
                    // Seeded with the ids already placed under recently-@, title rows included.
                    // For example, if user 42 came with atState 1 on page 1 and comes again with
                    // atState 0 on page 2, it is skipped rather than listed again under its role.
                    val tempTotalMemberIds = atTotalMembers.map { member -> member.userId }.toMutableList()
                    var tempMembers = it?.teamMemberList?.toMutableList()
                    if (mFilterOwner) {
                        tempMembers = tempMembers?.let { GroupHelper.instance.filterOwner(it) }
                    }

                    tempMembers?.forEach { it ->
                        val groupMember = GroupMember()
                        groupMember.groupId = sessionId
                        groupMember.userId = it.imUserId
                        groupMember.roleLevel = it.memberRole
                        val member = ImGroupMember(groupMember)
                        member.nickName = it.employeeName
                        member.accountId = it.employeeNumber ?: ""
                        if (it.atState == 1) { //最近@的闪状成员
                            atMembers.add(member)
                            tempTotalMemberIds.add(member.userId)
                        } else {
                            if (!tempTotalMemberIds.contains(it.imUserId)) {
                                // Roles 1 (owner) and 2 (manager) share one section; any other
                                // value goes to common members.
                                when (it.memberRole) {
                                    1 -> { //群主
                                        managerMembers.add(member)
                                    }
                                    2 -> { //管理员
                                        managerMembers.add(member)
                                    }
                                    else -> { //普通成员
                                        commonMembers.add(member)
                                    }
                                }
                            }
                        }
                    }

                    if (atMembers.isNotEmpty()) {
                        // A title is inserted only when the running total does not already start
                        // with one. So if managers appear on pages 1 and 2, only page 1 gets the
                        // "群主&管理员" header, and page 2's managers simply continue the section.
                        if (atTotalMembers.isEmpty() || atTotalMembers[0].clientType != 1) {
                            val title = ImGroupMember(GroupMember())
                            title.clientType = 1
                            title.clientTip = "最近7天@的人"
                            atMembers.add(0, title)
                        }
                        curPageMembers.addAll(atMembers)
                        atTotalMembers.addAll(atMembers)
                    }

                    if (managerMembers.isNotEmpty()) {
                        if (managerTotalMembers.isEmpty() || managerTotalMembers[0].clientType != 1) {
                            val title = ImGroupMember(GroupMember())
                            title.clientType = 1
                            title.clientTip = "群主&管理员"
                            managerMembers.add(0, title)
                        }
                        curPageMembers.addAll(managerMembers)
                        managerTotalMembers.addAll(managerMembers)
                    }
                    if (commonMembers.isNotEmpty()) {
                        if (commonTotalMembers.isEmpty() || commonTotalMembers[0].clientType != 1) {
                            val title = ImGroupMember(GroupMember())
                            title.clientType = 1
                            title.clientTip = "普通成员"
                            commonMembers.add(0, title)
                        }

                        curPageMembers.addAll(commonMembers)
                        commonTotalMembers.addAll(commonMembers)
                    }
                    // Sections are appended in a fixed order: everyone row, recently-@, managers,
                    // common.
                    groupMembers.postValue(curPageMembers)
                }
            }
            // Shows the server message, or a default one, as a warning; only page 1 clears the
            // list.
            onFailed { code, msg ->
                ToastUtil.showWarn(msg ?: "获取群@用户列表失败")
                if (isFirstPage(pageNum)) {
                    groupMembers.postValue(null)
                }
            }
            // Runs after both success and failure, so a shown loading indicator is always hidden
            // again.
            onComplete {
                if (isShowLoading) {
                    showLoading.postValue(false)
                }
            }
        })
    }

    /**
     * Always asks for page 1 with the keyword. It clears the same atMembers, managerMembers and
     * commonMembers used by paging, so the next page load refills them.
     */
    fun searchGroupMembers(sessionId: Long, keyWord: String) {
        searchJob?.cancel() //取消上一次查询
        searchJob = request({
            imRepository.getGroupAtMemberList(sessionId, 1, keyWord)
        }, {
            onSuccess { it: GroupMemberExtBean? ->
                if (it?.teamMemberList.isNullOrEmpty()) {
                    searchGroupMembers.postValue(Pair(null, keyWord))
                } else {
                    searchMembers.clear()
                    atMembers.clear()
                    managerMembers.clear()
                    commonMembers.clear()
                    var tempMembers = it?.teamMemberList?.toMutableList()
                    if (mFilterOwner) {
                        tempMembers = tempMembers?.let { GroupHelper.instance.filterOwner(it) }
                    }
                    // Starts empty, so duplicates are only skipped within this response; earlier
                    // pages are not consulted.
                    val tempTotalMemberIds = mutableListOf<Long>()
                    tempMembers?.forEach { it ->
                        val groupMember = GroupMember()
                        groupMember.groupId = sessionId
                        groupMember.userId = it.imUserId
                        groupMember.roleLevel = it.memberRole
                        // Only search rows carry an icon from the response; paged rows are built
                        // without one.
                        groupMember.icon = it.icon
                        val member = ImGroupMember(groupMember)
                        member.nickName = it.employeeName
                        member.accountId = it.employeeNumber ?: ""
                        if (it.atState == 1) { //最近@的闪状成员
                            atMembers.add(member)
                            tempTotalMemberIds.add(member.userId)
                        } else {
                            if (!tempTotalMemberIds.contains(it.imUserId)) {
                                when (it.memberRole) {
                                    1 -> { //群主
                                        managerMembers.add(member)
                                    }
                                    2 -> { //管理员
                                        managerMembers.add(member)
                                    }
                                    else -> { //普通成员
                                        commonMembers.add(member)
                                    }
                                }
                            }
                        }
                    }

                    // Search results carry no title rows and no "所有人" row, only the members in
                    // section order.
                    if (atMembers.isNotEmpty()) {
                        searchMembers.addAll(atMembers)
                    }
                    if (managerMembers.isNotEmpty()) {
                        searchMembers.addAll(managerMembers)
                    }
                    if (commonMembers.isNotEmpty()) {
                        searchMembers.addAll(commonMembers)
                    }
                    searchGroupMembers.postValue(Pair(searchMembers, keyWord))
                }
            }
            // Posting a null list keeps the observer's contract the same as for an empty result.
            onFailed { code, msg ->
                ToastUtil.showWarn(msg ?: "搜索失败$code")
                searchGroupMembers.postValue(Pair(null, keyWord))
            }
        })
    }

    /**
     * A null employeeNumber is sent as an empty string. Nothing is posted when the response is
     * empty, and a failure is only logged.
     */
    fun getWorkStatusAndContent(tempMembers: List<GroupMemberBean>?) {
        val tempAccounts = tempMembers?.map { member -> member.employeeNumber ?: "" }
        val tempUserIds = tempMembers?.map { member -> member.imUserId }
        request({
            imRepository.getWorkStatusAndContent(tempAccounts ?: emptyList())
        }, {
            onSuccess {
                if (!it.isNullOrEmpty()) {
                    it?.forEach {
                        mWorkTypes[it.employeeNumber] = it
                    }
                    updateWorkStatusFlag.postValue(tempUserIds)
                }
            }
            onFailed { _, _ ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        })
    }

    //--------用户资料注册监听------------
    fun registerUserInfoObserver(register: Boolean) {
        // Passes the flag through to registerObserver, so the same call both registers (true) and
        // unregisters (false) this ViewModel's observer.
        val userInfoObservable = UserDataCache.instance.getUserInfoObservable()
        userInfoObservable?.registerObserver(userInfoObserver, register)
    }

    private val userInfoObserver: UserInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            // An empty or null change list is ignored.
            if (userIds.isNullOrEmpty()) {
                return
            }
            // Posts after a 50 ms delay on the main thread.
            launchOnMain(50L) {
                updateTaskMemberIds.postValue(userIds)
            }
        }
    }

    fun isVip(): Boolean = GroupHelper.instance.isVip()

    /**
     * Role level 1 is owner and 2 is manager; a null member is treated as neither.
     */
    fun isOwnerOrManager(groupMember: ImGroupMember?): Boolean {
        return groupMember != null && (groupMember.roleLevel == 1 || groupMember.roleLevel == 2)
    }

    /**
     * Page numbers start at 1; this decides when totals, the page count and the null-on-empty
     * posting are reset.
     */
    fun isFirstPage(pageNum: Int) = pageNum == 1
}
