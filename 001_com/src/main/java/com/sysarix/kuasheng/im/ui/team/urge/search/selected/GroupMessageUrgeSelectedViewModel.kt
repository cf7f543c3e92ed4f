/*
 * Drives a screen that lists the group members who have not read a message, pages through them via
 * the IM SDK, filters them locally or through an SDK search, and sends read reminders through a
 * repository call. `init` stores the message and session ids that the SDK search reads later. Each
 * successful page fetch advances the paging cursor fields for the next fetch. `groupRole`, filled
 * by `getGroupMember`, supplies the role level that `urgeRead` sends. Results reach observers only
 * through the LiveData fields, and bursts of user-info changes are collapsed into one
 * `userRefreshTask` event.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search.selected

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeMsgDetailBean
import com.sysarix.kuasheng.im.model.UrgeMsgSearchBean
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.model.UserInfo
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import java.net.URLDecoder

class GroupMessageUrgeSelectedViewModel : ViewModel() {

    /**
     * `urgeRead` reads the current value, so until `getGroupMember` has delivered a member, the
     * role sent is 0.
     */
    val groupRole: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData()
    }

    /**
     * Carries the latest page, or null after an SDK error so observers can end their loading
     * state.
     */
    private val urgeMsgDetailBean: MutableLiveData<UrgeMsgDetailBean?> = MutableLiveData()

    /**
     * Pairs the matched users with the search term that produced them, so observers can tell which
     * query a result belongs to.
     */
    private val urgeSearchList: MutableLiveData<Pair<List<UrgeMsgUserBean>?, String>> = MutableLiveData()

    /**
     * Pairs the server response with the reminder type passed to `urgeRead`, so observers can tell
     * which channel the result is for.
     */
    private val urgeReadResult: MutableLiveData<Pair<UrgeExtBean?, Int>> = MutableLiveData()

    /**
     * Only ever receives true; it acts as a refresh signal rather than holding state.
     */
    private val userRefreshTask: MutableLiveData<Boolean> = MutableLiveData()

    private var mImMessage: ImMessage? = null

    private var mIsAllSelect = false

    /**
     * Paging cursor taken from the last entry of the most recent page, sent back on the next
     * fetch; both start at 0 before the first page.
     */
    var mLastUserId: Long = 0
    var mLastMessageId: Long = 0

    var mSessionId: Long = 0

    var mSessionType: Int = 1

    var mMessageId: Long = 0

    /**
     * Echoes the `requestTime` returned with the previous page back to the SDK.
     */
    var mRequestTime: Long = 0

    /**
     * Holds the `unreadCount` reported by the most recent page.
     */
    var mTotalCount: Int = 0

    val PAGE_SIZE = 40

    /**
     * Must run before `searchMsgUserBySdk`; otherwise the session fields keep their defaults and
     * no at-members or send rule are sent.
     */
    fun init(imMessage: ImMessage, isAllSelect: Boolean) {
        mImMessage = imMessage
        mSessionId = imMessage.sessionId
        mSessionType = imMessage.sessionType
        mMessageId = imMessage.messageId
        mIsAllSelect = isAllSelect
    }

    /**
     * A cached member is posted directly; only on a cache miss is the SDK asked.
     */
    fun getGroupMember(sessionId: Long) {
        TeamDataCache.getGroupMember(sessionId)?.let { member ->
            groupRole.postValue(member)
        } ?: fetchGroupMember(sessionId)
    }

    private fun fetchGroupMember(sessionId: Long) {
        // Asks only about the logged-in user and posts each returned entry whose `groupId`
        // matches; errors are ignored, so `groupRole` stays unset.
        ImSdkManager.getGroupMembersInfo(sessionId, longArrayOf(ImSdkManager.getLoginUserId()), object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data == null) return
                val groupMembers: MutableList<GroupMember> = data as MutableList<GroupMember>
                for (member in groupMembers) {
                    if (member.groupId == sessionId) {
                        groupRole.postValue(ImGroupMember(member))
                    }
                }
            }

            override fun onError(code: Int, error: String?) {
            }
        })
    }

    /**
     * 获取列表
     */
    fun getReadMsgUserList(message: Message) {
        // `atMembers` is a comma-separated id list, so "12,34" becomes [12, 34]; each piece must
        // parse as a Long.
        val atUserIds = ArrayList<Long>()
        if (!message.atMembers.isNullOrEmpty()) {
            val userSplit = message.atMembers.split(",")
            for (s in userSplit) {
                atUserIds.add(s.toLong())
            }
        }
        // The cursor fields start at 0 and are only moved forward by this callback, so repeated
        // calls walk through the pages in order.
        ImSdkManager.getReadMsgUserList(
            message,
            atUserIds.toLongArray(),
            2,
            mLastMessageId,
            mLastUserId,
            mRequestTime,
            PAGE_SIZE,
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data == null) return
                    // The payload is handled as a JSON string.
                    val pageSize = data as String
                    runCatching {
                        val bean = GsonUtils.fromJson(pageSize, UrgeMsgDetailBean::class.java)
                        // `requestTime` updates on every parsed page, but the id cursor moves only
                        // when the page has entries, so an empty page leaves the position
                        // unchanged.
                        mRequestTime = bean.requestTime
                        if (!bean.userInfoList.isNullOrEmpty()) {
                            val last = bean.userInfoList[bean.userInfoList.size - 1]
                            mLastMessageId = last.id
                            mLastUserId = last.userId
                        }
                        mTotalCount = bean.unreadCount
                        urgeMsgDetailBean.postValue(bean)
                    }.onFailure {
                        // A parse failure is only logged and nothing is posted, so observers get
                        // no value for this fetch.
                        KyLog.e("getReadMsgUserList parseJson error")
                    }
                }

                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: "获取列表失败:$code")
                    urgeMsgDetailBean.postValue(null)
                }
            }
        )
    }

    @JvmName("urgeMsgDetailBeanOf")
    fun getUrgeMsgDetailBean(): MutableLiveData<UrgeMsgDetailBean?> {
        return urgeMsgDetailBean
    }

    @JvmName("urgeSearchListOf")
    fun getUrgeSearchList(): MutableLiveData<Pair<List<UrgeMsgUserBean>?, String>> {
        return urgeSearchList
    }

    /**
     * 未读用户刷新事件
     */
    @JvmName("userRefreshTaskOf")
    fun getUserRefreshTask(): MutableLiveData<Boolean> {
        return userRefreshTask
    }

    /**
     * 执行催读
     */
    fun urgeRead(message: Message, type: Int, isInvertSelection: Int, userIds: LongArray) {
        // The user profile arrives as JSON; if it is blank or fails to parse, `account` and
        // `workPhone` stay empty.
        val userInfo = PluginService.getService(IUserService::class.java).userInfo
        var workPhone = ""
        var account = ""
        val role = groupRole.value?.roleLevel ?: 0
        val gid = message.sendId.toString()
        if (!userInfo.isNullOrBlank()) {
            try {
                val bean = GsonUtils.fromJson(userInfo, UserInfo::class.java)
                if (bean?.personInfo != null) {
                    account = bean.personInfo.employeeNumber ?: ""
                    // Prefers the company phone, then the private phone, and otherwise uses an
                    // empty string.
                    workPhone = if (!bean.personInfo.companyPhone.isNullOrBlank()) {
                        bean.personInfo.companyPhone
                    } else if (!bean.personInfo.privatePhone.isNullOrBlank()) {
                        bean.personInfo.privatePhone
                    } else {
                        ""
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Builds a short summary text per message type: media types get a bracketed label, and
        // other types send the raw content.
        val content = when (message.msgType) {
            1 -> {
                "[图片]"
            }
            2 -> {
                "[语音]"
            }
            3 -> {
                "[视频]"
            }
            4 -> {
                "[位置]"
            }
            6 -> {
                val bean: FileElem? = runCatching {
                    GsonUtils.fromJson(message.content, FileElem::class.java)
                }.getOrNull()
                if (bean == null) {
                    "[文件]"
                } else {
                    "[文件]${URLDecoder.decode(bean.fileName)}"
                }
            }
            7 -> {
                "[聊天记录]"
            }
            8 -> {
                // Uses the quoted message's own text, falling back to the reply label when parsing
                // fails or the text is null.
                runCatching { GsonUtils.fromJson(message.content, QuoteBean::class.java) }.getOrNull()?.text ?: "[回复消息]"
            }
            100 -> {
                val bean = runCatching {
                    GsonUtils.fromJson(message.content, MessageCommonBean::class.java)
                }.getOrNull()
                // The elvis operator binds tighter than `==`, so a failed parse counts as type 0
                // and ends at the generic custom label; sub-types 1 to 4 pick their specific
                // labels.
                if (bean?.type ?: 0 == 1) "[名片]"
                else if (bean?.type ?: 0 == 2) "[窗口抖动]"
                else if (bean?.type ?: 0 == 3) "[贴图]"
                else if (bean?.type ?: 0 == 4) "[群公告]"
                else "[自定义消息]"
            }
            else -> {
                message.content
            }
        }
        // `request` runs the repository call and dispatches to the `onSuccess` or `onFailed`
        // blocks below.
        request({
            ImRepository().urgRead(
                message.clientMsgId,
                message.messageId,
                message.sessionType,
                message.sendTime,
                message.sessionId,
                TeamUtils.getGroupName(message.sessionId) ?: "",
                message.sendRule,
                type,
                ImSdkManager.getLoginUserId(),
                account,
                workPhone,
                role,
                gid,
                message.pushContent,
                UserUtils.getUserName(message.sendId) ?: "",
                content,
                true,
                userIds,
                isInvertSelection
            )
        }) {
            onSuccess {
                urgeReadResult.postValue(Pair(it, type))
            }
            onFailed { code, msg ->
                ToastUtil.showWarn(msg ?: when (type) {
                    30 -> {
                        "电话提醒失败"
                    }
                    20 -> {
                        "短信提醒失败"
                    }
                    10 -> {
                        "跨声提醒失败"
                    }
                    else -> {
                        "催读失败$code"
                    }
                })
            }
        }
    }

    /**
     * 催读结果
     */
    @JvmName("urgeReadResultOf")
    fun getUrgeReadResult(): MutableLiveData<Pair<UrgeExtBean?, Int>> {
        return urgeReadResult
    }

    /**
     * 本地搜索
     */
    fun searchMsgUserByLocal(searchValue: String, list: List<UrgeMsgUserBean>?) {
        // A null or empty list posts nothing, so observers keep their previous result.
        if (!list.isNullOrEmpty()) {
            val searchList = ArrayList<UrgeMsgUserBean>()
            for (bean in list) {
                // A case-sensitive substring match on `clientName`; a null name never matches, and
                // an empty term matches every non-null name.
                if (bean.clientName?.contains(searchValue) == true || bean.clientName?.contains(searchValue) == true) {
                    searchList.add(bean)
                }
            }
            urgeSearchList.postValue(Pair(searchList, searchValue))
        }
    }

    /**
     * SDK接口搜索
     */
    fun searchMsgUserBySdk(searchValue: String) {
        // Parses the at-members the same way as `getReadMsgUserList`, but from the message saved
        // by `init`.
        val atUserIds = ArrayList<Long>()
        mImMessage?.message?.atMembers?.let {
            if (it.isNotEmpty()) {
                val userSplit = it.split(",")
                for (s in userSplit) {
                    atUserIds.add(s.toLong())
                }
            }
        }
        ImSdkManager.searchMsgUserStatus(
            mSessionId,
            mSessionType,
            mMessageId,
            searchValue,
            mImMessage?.sendRule ?: 0,
            0,
            atUserIds.toLongArray(),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data == null) return
                    val pageSize = data as String
                    runCatching {
                        val bean =
                            GsonUtils.fromJson(pageSize, UrgeMsgSearchBean::class.java)
                        // Keeps only users whose `readTime` is 0 or less; a null `userInfoList`
                        // posts a null list together with the term.
                        urgeSearchList.postValue(Pair(
                            bean.userInfoList?.filter { it.readTime <= 0 },
                            searchValue
                        ))
                    }.onFailure {
                        // A parse failure still posts the term, with a null list.
                        urgeSearchList.postValue(Pair(null, searchValue))
                    }
                }

                override fun onError(code: Int, error: String?) {
                    // On an SDK error only a toast is shown, and `urgeSearchList` is not updated.
                    ToastUtil.showWarn(error ?: "搜索失败:$code")
                }
            }
        )
    }

    /**
     * 注册监听
     */
    fun registerUserInfoObserver(register: Boolean) {
        // The same observer instance is passed for both `true` and `false`, so a later `false`
        // call targets what a `true` call added; a null observable makes this a no-op.
        UserDataCache.instance.getUserInfoObservable()
            ?.registerObserver(userInfoObserver, register)
    }

    private val userInfoObserver: UserInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            // Null or empty id lists are ignored.
            if (userIds?.isNotEmpty() == true) {
                delayGroupMembersTask()
            }
        }
    }

    /**
     * The no-argument `Handler` binds to the creating thread's `Looper`, so this ViewModel must be
     * built on a thread that has one.
     */
    private val handler = Handler()
    private fun delayGroupMembersTask() {
        // Removing the pending task before posting debounces it: changes at 0, 100 and 150 ms
        // yield one refresh at 350 ms.
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 200)
    }
    private val groupMembersTask: Runnable = Runnable {
        userRefreshTask.postValue(true)
    }

}
