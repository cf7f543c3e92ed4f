/*
 * Loads a group's members page by page for choosing a new owner. It splits them into an
 * owners-and-managers section and an ordinary-members section, each headed by a tip row, and
 * publishes the merged list through groupMembers. The session id and type set by init decide which
 * query runs: the corporate-directory query for type 2, otherwise the plain group query. A message
 * notification for this group resets paging and reloads, and user-info changes trigger a debounced
 * repost of the current list. Keyword search publishes to searchMembers; both search and paging
 * request work status, which is stored in mWorkTypes and signalled through updateWorkStatusFlag.
 */
package com.sysarix.kuasheng.im.ui.team.member.transform

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.GroupMemberDetailList
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.GroupMemberBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.collect.net.response.WorkTypesResInfo
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class GroupTransformOwnerViewModel: ViewModel() {

    val groupInfo: MutableLiveData<ImGroupInfo> by lazy { MutableLiveData() }
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData() }
    /**
     * Holds the accumulated manager and member sections, headers included, so later pages can
     * append to them instead of starting over.
     */
    private val pairMembers: MutableLiveData<Pair<List<ImGroupMember>, List<ImGroupMember>>> by lazy { MutableLiveData() }
    val groupMembers: MutableLiveData<MutableList<ImGroupMember>?> by lazy { MutableLiveData() }
    val searchMembers: MutableLiveData<Pair<MutableList<ImGroupMember>?, String>> by lazy { MutableLiveData() }
    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Filled asynchronously by getWorkStatusAndContent, keyed by employee number, which matches
     * each member's accountId. Entries are only added or overwritten here, never removed.
     */
    val mWorkTypes: HashMap<String, WorkTypesResInfo> = HashMap<String, WorkTypesResInfo>()
    val updateWorkStatusFlag: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    private var mSessionId: Long = 0
    private var mSessionType: Int = 0

    /**
     * Call this before loading pages or registering observers. onGroupMsgNotification compares
     * against mSessionId, and mSessionType picks the query; both default to 0.
     */
    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(teamMemberObserver, register)
    }

    fun registerUserInfoObserver(register: Boolean) {
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    val textWatch: MutableSharedFlow<String?> by lazy { MutableSharedFlow() }
    /**
     * Read by sortGroupMembers. Above 1, the new page is appended to pairMembers; otherwise both
     * sections are rebuilt. Here it is only reset to 1 by the group notification, so callers
     * paging forward must raise it before requesting the next page.
     */
    var mPageNum = 1

    /**
     * 监听群成员变化的数据回调
     */
    private val teamMemberObserver = object : OnGroupManagerObserver {

        override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {
            // Notifications for other groups are ignored. For this group the list reloads from
            // page 1, which also discards the accumulated sections because mPageNum becomes 1.
            if (mSessionId == sessionId) {
                mPageNum = 1
                getMembersInfoByPage(mSessionId, 1)
            }
        }

        override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {
        }

        override fun onGroupInfoChange(list: List<Long>?) {
        }

        override fun onGroupMemberChange(groupId: Long) {
        }

        /**
         * 群成员有效性变化通知
         */
        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
        }
    }

    private val userInfoObserver: UserInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(accounts: List<Long>?) {
            if (!accounts.isNullOrEmpty()) {
                delayGroupMembersTask()
            }
        }
    }


    /**
     * Reposts a copy of the current list so observers redraw with the refreshed user info. If the
     * list is null, an empty list is posted instead.
     */
    private val groupMembersTask = Runnable {
        val dataList: ArrayList<ImGroupMember> = ArrayList()
        groupMembers.value?.let { dataList.addAll(it.toMutableList()) }
        groupMembers.postValue(dataList)
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so the ViewModel has
     * to be created on a thread that has one.
     */
    private val handler = Handler()

    /**
     * Debounces the repost: each call cancels the pending task, so a burst of user-info changes
     * within 150 ms yields a single repost.
     */
    private fun delayGroupMembersTask() {
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 150)
    }



    /**
     * 请求群成员信息，会话类型为 2 时查企业通讯录群
     * @param sessionId
     */
    fun getMembersInfoByPage(sessionId: Long, pageNum: Int) {
        if (mSessionType == 2) {
            getCorpGroupMembersInfoByPage(sessionId, pageNum)
        } else {
            getGroupMembersInfoByPage(sessionId, pageNum)

        }
    }


    /**
     * 分页查群成员列表
     * @param sessionId
     */
    private fun getGroupMembersInfoByPage(sessionId: Long, pageNum: Int) {
        // Page size is fixed at 20. A null or empty result posts null. An error shows a toast with
        // the server message, or the fallback text followed by the code, and then also posts null.
        ImSdkManager.getGroupMembersInfoByPage(sessionId, pageNum, 20, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    var tempList: MutableList<ImGroupMember> = data as MutableList<ImGroupMember>
                    if (tempList.isNullOrEmpty()) {
                        groupMembers.postValue(null)
                    } else {
                        sortGroupMembers(tempList)
                    }
                } else {
                    groupMembers.postValue(null)

                }
            }

            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: ("获取群成员信息失败" + code))
                groupMembers.postValue(null)

            }
        })
    }

    /**
     * 查企业通讯录群分页成员
     * @param sessionId
     * @param pageNum
     */
    private fun getCorpGroupMembersInfoByPage(sessionId: Long, pageNum: Int) {
        // The corporate result is a GroupMemberDetailList; its entries are wrapped in
        // ImGroupMember before sorting. Page size is also 20, and failures are handled the same
        // way as in the plain query.
        ImSdkManager.getCorpGroupMembersInfoByPage(sessionId, -1, pageNum, 20, object: RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val memberList = data as GroupMemberDetailList
                    if (memberList.memberList.isNullOrEmpty()) {
                        groupMembers.postValue(null)
                    } else {
                        sortGroupMembers(memberList.memberList?.map { ImGroupMember(it) }?.toMutableList())
                    }
                } else {
                    groupMembers.postValue(null)

                }

            }

            override fun onError(code: Int, error: String?) {
                val msg = "获取群成员信息失败"
                ToastUtil.showWarn(error ?: (msg + code))
                groupMembers.postValue(null)

            }

        })
    }

    /**
     * Skips the logged-in user and splits the rest by role via GroupHelper. A section gets a
     * header row (a blank GroupMember with clientType 1 and a clientTip) only when the section is
     * first created. Example: page 1 holding the login user, one owner and three members gives
     * [manager header, owner, member header, m1, m2, m3]. Page 2 with two more members and
     * mPageNum 2 appends them after m3 with no new header. A null input posts nothing.
     */
    private fun sortGroupMembers(tempMembers: MutableList<ImGroupMember>?) {
        if (tempMembers != null) {
            val managers: MutableList<ImGroupMember> = ArrayList()
            val members: MutableList<ImGroupMember> = ArrayList()
            //当前登录用户跳过
            val loginUser = ImSdkManager.getLoginUserId()
            // Work status is requested for the whole raw page, including the skipped login user,
            // and arrives independently of the list post.
            getWorkStatusAndContent(tempMembers)
            for (member in tempMembers) {
                if (member.userId == loginUser) continue
                if (GroupHelper.instance.isOwnerOrManager(member.roleLevel) ) {
                    managers.add(member)
                } else {
                    members.add(member)
                }
            }
            //拼接数据集合
            val dataList: MutableList<ImGroupMember> = ArrayList()
            val tmpManagers: MutableList<ImGroupMember> = ArrayList()
            val tmpMembers: MutableList<ImGroupMember> = ArrayList()
            // Only from page 2 on is the previous pair merged in; page 1 starts both sections
            // empty.
            if (mPageNum > 1) {
                if (pairMembers.value != null) {
                    val pair = pairMembers.value
                    pair?.first?.let { tmpManagers.addAll(it) }
                    pair?.second?.let { tmpMembers.addAll(it) }
                }
            }
            // A section with no new rows on this page keeps its earlier rows unchanged, and no
            // header is added for it.
            if (managers.isNotEmpty()) {
                if (tmpManagers.isEmpty()) {
                    tmpManagers.add(ImGroupMember(GroupMember()).apply {
                        clientType = 1
                        clientTip = "群主&管理员"
                    })
                }
                tmpManagers.addAll(managers)
            }
            if (members.isNotEmpty()) {
                if (tmpMembers.isEmpty()) {
                    tmpMembers.add(ImGroupMember(GroupMember()).apply {
                        clientType = 1
                        clientTip = "普通成员"
                    })
                }
                tmpMembers.addAll(members)
            }
            // Both the section pair, kept for the next page, and the flat list shown to observers
            // are posted.
            pairMembers.postValue(Pair(tmpManagers, tmpMembers))
            if (tmpManagers.isNotEmpty()) dataList.addAll(tmpManagers)
            if (tmpMembers.isNotEmpty()) dataList.addAll(tmpMembers)
            groupMembers.postValue(dataList)
        }
    }



    private var searchJob: Job? = null
    /**
     * 搜索群聊成员
     * @param sessionId
     * @param keyWord
     */
    fun searchGroupMembers(sessionId: Long, keyWord: String) {
        // Cancelling the previous job means only the most recent keyword's result is posted.
        searchJob?.cancel()
        searchJob = request({
            ImRepository().searchGroupMemberList(sessionId, keyWord)
        }, {
            onSuccess{
                val teamMemberList: MutableList<GroupMemberBean>? = it?.teamMemberList
                // An empty keyword, an empty result or a failure each post a null list paired with
                // the keyword, so observers can tell which search the answer belongs to.
                if (keyWord.isEmpty()) {
                    searchMembers.postValue(Pair(null, keyWord))
                } else if (!teamMemberList.isNullOrEmpty()) {
                    // Owners are filtered out before mapping. Each row is built from the bean's
                    // imUserId, memberRole, employeeName and employeeNumber, and a missing number
                    // becomes an empty accountId. Search results carry no header rows.
                    searchMembers.postValue(Pair(
                        GroupHelper.instance.filterOwner(teamMemberList.toMutableList())
                            .map {
                                ImGroupMember(GroupMember().apply {
                                    groupId = sessionId
                                    userId = it.imUserId
                                    roleLevel = it.memberRole
                                }).apply {
                                    this.nickName = it.employeeName
                                    this.accountId = it.employeeNumber ?: ""
                                }
                            }
                            .toMutableList()
                            .apply { getWorkStatusAndContent(this) },
                        keyWord)
                    )
                } else {
                    searchMembers.postValue(Pair(null, keyWord))
                }
            }
            onFailed { _, _ ->
                searchMembers.postValue(Pair(null, keyWord))
            }
        })
    }


    fun getWorkStatusAndContent(tempMembers: MutableList<ImGroupMember>?) {
        request ({
            // A null member list sends an empty id list. Each returned entry replaces the stored
            // one for its employee number.
            ImRepository().getWorkStatusAndContent(tempMembers?.map { it.accountId } ?: emptyList())
        },{
            onSuccess {
                it?.forEach { info ->
                    mWorkTypes[info.employeeNumber] = info
                }
                // The flag is posted as true on every success, even when no entries came back.
                updateWorkStatusFlag.postValue(true)
            }
            // A failure only writes a log line; mWorkTypes keeps its previous entries and the flag
            // is not posted.
            onFailed { _, _ ->
                KyLog.i("getWorkStatusAndContent", "工作状态获取")
            }
        })
    }


    /**
     * Only page number 1 counts as the first page.
     */
    fun isFirstPage(pageNum: Int): Boolean {
        return pageNum == 1
    }

}
