/*
 * Backs a detail screen that lists which group members have or have not read one message, and lets
 * the user send read reminders for it. The caller first runs init, then getGroupInfo, which loads
 * the group info and then the current user's membership, from cache or the network. In unread mode
 * it then fetches the reminder count. getReadMsgUserList pages through readers, using a cursor
 * kept in mRequestTime, mLastMessageId and mLastUserId, which updateParams advances and reset
 * clears. urgeRead builds a short summary of the message, sends the reminder and then refreshes
 * the count. Every result reaches the UI through the LiveData fields, and failures post null.
 */
package com.sysarix.kuasheng.im.ui.team.urge.detail.person

import android.os.Build
import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlSys
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeMsgDetailBean
import com.sysarix.kuasheng.im.model.UserInfo
import com.sysarix.kuasheng.im.net.ImApiConst
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.AppGlobals
import com.sysarix.kuasheng.router.PluginService
import java.net.URLDecoder

class GroupMessageUrgeDetailViewModel : ViewModel() {
    private val TAG = "GroupMessageUrgeDetailV"

    /**
     * Kept without slashes here; getReadMsgUserList wraps it in '/' before sending, so "abc" goes
     * out as "/abc/".
     */
    var mOrganizationalRouteId = ""
    var mOrganizationalRouteName = ""

    /**
     * These three values form the paging cursor sent as requestTime, lastId and lastUserId; all
     * are 0 for the first page.
     */
    var mRequestTime: Long = 0
    var mLastMessageId: Long = 0
    var mLastUserId: Long = 0
    /**
     * Sent unchanged as readNum in the list request.
     */
    var mReadNum = 0

    /**
     * One of the companion TYPE_ values, sent as "type"; TYPE_UNREAD also makes the group-member
     * step fetch the reminder count.
     */
    var mType = TYPE_DEFAULT

    /**
     * Must be set through init before getGroupMember runs in unread mode, or before urgeRead
     * handles a type 9 message; reading it earlier throws.
     */
    lateinit var mImMessage: ImMessage

    /**
     * Holds the logged-in user's membership in this group; urgeRead takes its roleLevel from here
     * and isOwnerOrManager reads it.
     */
    val groupRole: MutableLiveData<ImGroupMember> by lazy {
        MutableLiveData<ImGroupMember>()
    }

    fun init(
        imMessage: ImMessage,
        organizationalRouteId: String,
        organizationalRouteName: String,
        readNum: Int,
        type: Int
    ) {
        this.mImMessage = imMessage
        this.mOrganizationalRouteId = organizationalRouteId
        this.mOrganizationalRouteName = organizationalRouteName
        this.mReadNum = readNum
        this.mType = type
    }

    /**
     * Call after each page loads so the next getReadMsgUserList continues from the last returned
     * entry.
     */
    fun updateParams(lastId: Long, lastUserId: Long, requestTime: Long) {
        this.mLastMessageId = lastId
        this.mLastUserId = lastUserId
        this.mRequestTime = requestTime
    }

    /**
     * Clears only the cursor, so the next request starts again from the first page; the route,
     * read count and type stay the same.
     */
    fun reset() {
        mRequestTime = 0
        mLastMessageId = 0
        mLastUserId = 0
    }


    val urgeMsgDetailBean: MutableLiveData<UrgeMsgDetailBean> by lazy {
        MutableLiveData<UrgeMsgDetailBean>()
    }

    val showLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>(false)
    }
    /**
     * The second value is the reminder type that was sent, so observers can tell which channel
     * succeeded.
     */
    val urgeReadResult: MutableLiveData<Pair<UrgeExtBean?, Int>> by lazy {
        MutableLiveData<Pair<UrgeExtBean?, Int>>()
    }
    /**
     * Gets null when the count request fails.
     */
    val urgeReadCountResult: MutableLiveData<UrgeExtBean> by lazy {
        MutableLiveData<UrgeExtBean>()
    }
    val groupInfo: MutableLiveData<ImGroupInfo> by lazy {
        MutableLiveData<ImGroupInfo>()
    }
    /**
     * Receives the ids whose cached user info changed, so the list can redraw those rows.
     */
    val userIdList: MutableLiveData<List<Long>> by lazy {
        MutableLiveData<List<Long>>()
    }


    /**
     * Pass true to start and false to stop receiving user-info changes; if the cache has no
     * observable, nothing happens.
     */
    fun registerUserInfoObserver(register: Boolean) {
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(
            userInfoObserver, register
        )
    }

    /**
     * On a cache hit the member lookup follows at once; otherwise both steps run after the network
     * fetch.
     */
    fun getGroupInfo(sessionId: Long) {
        val gInfo = TeamDataCache.getGroupInfo(sessionId)
        if (gInfo != null) {
            groupInfo.postValue(gInfo)
            getGroupMember(sessionId)
        } else {
            fetchGroupInfo(sessionId)
        }
    }

    private fun fetchGroupInfo(sessionId: Long) {
        // If the callback gets null data, nothing is posted and the member step never runs; an
        // empty list still moves on to the member step.
        TeamDataCache.fetchGroupInfoList(mutableListOf(sessionId), object : RequestCallback {
            override fun onSuccess(data: Any?) {
                data?.apply {
                    val list = data as MutableList<ImGroupInfo>
                    if (list.isNotEmpty()) {
                        groupInfo.postValue(list[0])
                    }
                    // Switches to the main thread because getGroupMember writes groupRole.value
                    // directly.
                    CommonHelper.launchOnMain {
                        getGroupMember(sessionId)
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtil.showWarn(errorMsg ?: "获取群信息失败${errorCode}")
            }
        })
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun getGroupMember(sessionId: Long) {
        val groupMember = TeamDataCache.getGroupMember(sessionId)
        if (groupMember != null) {
            groupRole.value = groupMember
            if (mType == TYPE_UNREAD) {
                getUrgReadCount(mImMessage.message)
            }

        } else {
            fetchGroupMember(sessionId)
        }
    }


    private fun fetchGroupMember(sessionId: Long) {
        // Asks only for the logged-in user's own membership.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(
                ImSdkManager.getLoginUserId()
            ),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let { membersList ->
                        val datas = membersList as MutableList<GroupMember>
                        // Keeps only entries whose groupId matches this session.
                        for (member in datas) {
                            if (member.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(member))
                            }
                        }
                        // The count request uses only the message ids, so it does not wait for the
                        // posted role to arrive.
                        CommonHelper.launchOnMain {
                            if (mType == TYPE_UNREAD) {
                                getUrgReadCount(mImMessage.message)
                            }
                        }
                    }

                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ToastUtil.showWarn(errorMsg ?: "获取群成员信息失败${errorCode}")
                }

            })
    }


    fun getUrgReadCount(message: Message) {
        request({
            ImRepository().getUrgReadCount(message.clientMsgId, message.messageId)
        }, {
            onSuccess = {
                urgeReadCountResult.postValue(it)
            }
            // The warning is shown only while the network is up, but null is posted either way so
            // observers can stop waiting.
            onFailed = { code, errorMsg ->
                if (NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(errorMsg ?: "获取催读次数失败")
                }
                urgeReadCountResult.postValue(null)
            }

        })

    }


    /**
     * Each comma-separated entry in atMembers must parse as a Long; a non-numeric entry throws
     * before any request is made.
     */
    fun getReadMsgUserList(message: Message) {
        val atMembers = mutableListOf<Long>()
        if (!message.atMembers.isNullOrEmpty()) {
            message.atMembers.split(",").forEach {
                atMembers.add(it.toLong())
            }
        }

        // Requests pages of 20. The route id is wrapped in slashes, and the cursor and type come
        // from this model's state.
        val params = CommonHelper.toJson(
            mutableMapOf(
                "atUsrList" to atMembers,
                "convType" to message.sessionType,
                "limit" to 20,
                "msgId" to message.messageId,
                "organizationalRouteId" to addFirstAndLastChar(
                    mOrganizationalRouteId
                ),
                "readNum" to mReadNum,
                "recvId" to message.sessionId,
                "requestTime" to mRequestTime,
                "sendRule" to message.sendRule,
                "recvId" to message.sessionId,
                "lastId" to mLastMessageId,
                "lastUserId" to mLastUserId,
                "type" to mType
            )
        )

        KyLog.d("getReadMsgUserList params ${params}")
        ImSdkManager.postRequestToIM(
            ImApiConst.getOrgReadMsgUserList,
            params, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    data?.let {
                        try {
                            // A null response or a parse failure also posts null, so the list can
                            // always leave its loading state.
                            val bean = GsonUtils.fromJson(it as String, UrgeMsgDetailBean::class.java)
                            urgeMsgDetailBean.postValue(bean)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            KyLog.d("getOrgReadMsgUserList ${e}")
                            urgeMsgDetailBean.postValue(null)
                        }
                    } ?: kotlin.run {
                        KyLog.d("getOrgReadMsgUserList data is null")
                        urgeMsgDetailBean.postValue(null)
                    }

                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    KyLog.d("getOrgReadMsgUserList code=$errorCode, error=$errorMsg")
                    ToastUtil.showWarn(errorMsg ?: "获取消息用户（已读|未读）列表失败${errorCode}")
                    urgeMsgDetailBean.postValue(null)
                }
            }
        )
    }


    /**
     * type picks the reminder channel; the failure texts map 20 to SMS and 30 to phone. userIds
     * and isInvertSelection go to the server unchanged.
     */
    fun urgeRead(message: Message, type: Int, isInvertSelection: Int, userIds: LongArray) {
        var msgContent = "[自定义消息]"
        val userInfo = PluginService.getService(IUserService::class.java).getUserInfo()
        var account = ""
        var phone = ""
        // Falls back to 0 when the membership is not loaded yet.
        val roleLevel = groupRole.value?.roleLevel ?: 0
        val msgFrom = message.sendId.toString()
        // account and phone come from the stored user JSON, with the company phone preferred over
        // the private one; a parse failure leaves both empty.
        if (!userInfo.isNullOrBlank()) {
            try {
                val userInfoBean = GsonUtils.fromJson(userInfo, UserInfo::class.java)
                val personInfo = userInfoBean.personInfo
                if (personInfo != null) {
                    account = personInfo.employeeNumber ?: ""
                    if (!personInfo.companyPhone.isNullOrBlank()) {
                        phone = personInfo.companyPhone
                    } else if (!personInfo.privatePhone.isNullOrBlank()) {
                        phone = personInfo.privatePhone
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 按消息类型生成催读时展示的消息摘要
        when (message.msgType) {
            1 -> {
                msgContent = "[图片]"
            }

            2 -> {
                msgContent = "[语音]"
            }

            3 -> {
                msgContent = "[视频]"
            }

            4 -> {
                msgContent = "[位置]"
            }

            // Adds the URL-decoded file name, so "a%20b.pdf" becomes "[文件]a b.pdf"; if the content
            // does not parse, the bare tag is used.
            6 -> {
                val content = try {
                    GsonUtils.fromJson(message.content, FileElem::class.java)
                } catch (e: Throwable) {
                    null
                }
                msgContent = if (content == null) "[文件]" else {
                    "[文件]" + URLDecoder.decode(content.fileName)
                }
            }

            7 -> {
                msgContent = "[聊天记录]"
            }

            // Uses the quoted message's text, or the reply tag if the content does not parse or
            // has no text.
            8 -> {
                val content = runCatching { GsonUtils.fromJson(message.getContent(), QuoteBean::class.java) }.getOrNull()
                val text = content?.text?: "[回复消息]"
                msgContent = text
            }

            // The inner type picks the tag, and type 5 adds the link title. Unknown types and
            // parse failures both fall back to the custom-message tag.
            100 -> {
                try {
                    val bean =
                        GsonUtils.fromJson(message.content, MessageCommonBean::class.java)
                    val commonType = bean?.type ?: 0
                    msgContent = when (commonType) {
                        1 -> {
                            "[名片]"
                        }

                        2 -> {
                            "[窗口抖动]"
                        }

                        3 -> {
                            "[贴图]"
                        }

                        4 -> {
                            "[群公告]"
                        }

                        5 -> {
                            "[链接]${bean.data?.title}"
                        }

                        else -> {
                            "[自定义消息]"
                        }
                    }
                } catch (e: Exception) {
                    msgContent = "[自定义消息]"
                }
            }
            // Reads the content of mImMessage rather than the message argument, and turns its HTML
            // into plain text.
            9 ->{
                msgContent = parseRichText(mImMessage.content)
            }

            else -> {
                // Any other type, such as plain text, uses the raw content as the summary.
                msgContent = message.content
            }
        }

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
                phone,
                roleLevel,
                msgFrom,
                message.pushContent,
                UserUtils.getUserName(message.sendId) ?: "",
                msgContent,
                true,
                userIds,
                isInvertSelection
            )
        }, {
            // After success the reminder count is fetched again, so the displayed count includes
            // this reminder.
            onSuccess = {
                urgeReadResult.postValue(Pair(it, type))
                getUrgReadCount(message)
            }
            // Inside this lambda, message is the error text and hides the Message parameter; a
            // null text falls back to a message for each channel.
            onFailed = { code, message ->
                val tips = if (message == null) {
                    when (type) {
                        10 -> {
                            "跨声催读失败"
                        }
                        20 -> {
                            "短信催读失败"
                        }
                        30 -> {
                            "电话催读失败"
                        }
                        else -> {
                            "催读失败$code"
                        }
                    }
                } else {
                    message
                }
                ToastUtil.showWarn(tips)
            }
        })
    }

    /**
     * Turns HTML into plain text; API 24 and up use compact mode, which puts less spacing between
     * block elements.
     */
    fun parseRichText(content: String): String {
        // 解析富文本
        val source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlSys.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else {
            HtmlSys.fromHtml(content)
        }
        return source.toString()
    }

    /**
     * Removes at most one regularChar from each end: "/a/" becomes "a", "//a" becomes "/a", and
     * "/" becomes "".
     */
    fun removeFirstAndLastChar(oriStr: String, regularChar: Char): String {
        if (oriStr.isNullOrEmpty()) {
            return ""
        }
        var newStr = oriStr
        if (newStr.get(0) == regularChar) {
            newStr = newStr.substring(1)
        }
        if (newStr.isNotEmpty() && newStr.get(newStr.length - 1) == regularChar) {
            newStr = newStr.substring(0, newStr.length - 1)
        }
        return newStr
    }

    //    /区域唯一标识/
    private fun addFirstAndLastChar(oriStr: String, regularChar: Char = '/'): String {
        // Adds regularChar only at an end that lacks it: "a" becomes "/a/", "/a" becomes "/a/",
        // and "/" stays "/" because its first and last character are the same. Empty input returns
        // "".
        if (oriStr.isNullOrEmpty()) {
            return ""
        }
        var newStr = oriStr
        if (newStr.get(0) != regularChar) {
            newStr = regularChar + newStr
        }
        if (newStr.get(newStr.length - 1) != regularChar) {
            newStr = newStr + regularChar

        }
        return newStr
    }

    /**
     * Returns false while groupRole has no value, for example before the member lookup finishes.
     */
    fun isOwnerOrManager(): Boolean {
        val groupMember = groupRole.value
        var isOwnerOrManager = false
        if (groupMember != null) {
            isOwnerOrManager = GroupHelper.instance.isOwnerOrManager(groupMember)
        }
        return isOwnerOrManager
    }

    /**
     * Empty or null id lists are dropped, so observers get only real changes.
     */
    private val userInfoObserver = object :
        UserInfoObserver {
        override fun onUserInfoChanged(userIds: List<Long>?) {
            if (!userIds.isNullOrEmpty()) {
                userIdList.postValue(userIds)

            }
        }

    }

    /**
     * These values are passed to init as type and sent to the server as "type".
     */
    companion object {
        //已读+未读
        const val TYPE_DEFAULT = 0

        //已读
        const val TYPE_READ = 1

        //未读
        const val TYPE_UNREAD = 2
    }

}
