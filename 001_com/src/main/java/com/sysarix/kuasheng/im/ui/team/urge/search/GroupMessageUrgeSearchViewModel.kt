/*
 * Backs the screen that searches a group message's recipients by read status and urges them to
 * read it. The logged-in user's member record for the group is loaded into groupRole, from the
 * cache or the IM SDK, and urgeRead and isOwnerOrManager later read it synchronously, so
 * getGroupMember should run first. The read-status list and search results arrive from
 * ImSdkManager callbacks as JSON strings, which are parsed with Gson into LiveData. Urge actions
 * and urge counts go through ImRepository via request, and each result is posted together with the
 * arguments that started it. Once registered, a user-info observer reposts the last search result
 * after a 200 ms debounce, so the list redraws with updated member info.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search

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
import com.sysarix.kuasheng.im.model.UserInfo
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import java.net.URLDecoder

class GroupMessageUrgeSearchViewModel : ViewModel() {

    private var mImMessage: ImMessage? = null

    fun init(imMessage: ImMessage) {
        this.mImMessage = imMessage
    }

    /**
     * Holds the current user's member record for this group. postValue applies the value later on
     * the main thread, so value stays null until the cache lookup or fetch has been delivered.
     */
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData() }

    /**
     * 获取成员角色
     */
    fun getGroupMember(sessionId: Long) {
        // A cache hit posts right away with no network call.
        val tempGroupMember: ImGroupMember? = TeamDataCache.getGroupMember(sessionId)
        if (tempGroupMember != null) {
            groupRole.postValue(tempGroupMember)
        } else {
            //网络拉取
            fetchGroupMember(sessionId)
        }
    }

    /**
     * 网络拉取
     */
    private fun fetchGroupMember(sessionId: Long) {
        // Only the logged-in user's id is requested, and onSuccess keeps entries whose groupId
        // matches. Errors are ignored, so groupRole stays unset and urgeRead falls back to
        // employee type 0.
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(ImSdkManager.getLoginUserId()),
            object :
                RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val result = data as MutableList<GroupMember>
                        result.forEach {
                            if (it.groupId == sessionId) {
                                val member = ImGroupMember(it)
                                groupRole.postValue(member)
                            }
                        }
                    }
                }

                override fun onError(code: Int, error: String) {}
            })
    }

    val urgeMsgDetailBean: MutableLiveData<UrgeMsgDetailBean> by lazy { MutableLiveData() }

    fun getReadMsgUserList(message: Message) {
        // atMembers is a comma-separated id string, e.g. "12,34" becomes [12, 34]. When it is null
        // or empty, an empty array is sent.
        val mentionList = arrayListOf<Long>()
        if (!message.atMembers.isNullOrEmpty()) {
            val ids = message.atMembers.split(",")
            for (id in ids) {
                val atMember = id.toLong()
                mentionList.add(atMember)
            }
        }
        // The SDK delivers the reply as a JSON string, which is parsed into UrgeMsgDetailBean.
        ImSdkManager.getReadMsgUserList(
            message,
            mentionList.toLongArray(),
            2, 0, 0, 0, 20,
            object :
                RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val json = data as String
                        // A parse failure is only logged, and urgeMsgDetailBean keeps its previous
                        // value.
                        runCatching {
                            val bean = GsonUtils.fromJson(json, UrgeMsgDetailBean::class.java)
                            urgeMsgDetailBean.postValue(bean)
                        }.onFailure {
                            KyLog.e(
                                "getReadMsgUserList parseJson error"
                            )
                        }
                    }
                }

                override fun onError(code: Int, error: String) {
                    ToastUtil.showWarn("获取列表失败:$error")
                }
            })
    }


    val urgeMsgSearchBean: MutableLiveData<UrgeMsgSearchBean> by lazy { MutableLiveData() }
    fun searchMsgUserStatus(message: Message, searchValue: String) {
        val mentionList = arrayListOf<Long>()
        if (!message.atMembers.isNullOrEmpty()) {
            val ids = message.atMembers.split(",")
            for (id in ids) {
                val atMember = id.toLong()
                mentionList.add(atMember)
            }
        }
        // The search text and mention ids go to the SDK along with the message's session, id and
        // send rule. The JSON reply becomes the new urgeMsgSearchBean, which the debounced refresh
        // below also reposts.
        ImSdkManager.searchMsgUserStatus(
            message.sessionId,
            message.sessionType,
            message.messageId,
            searchValue,
            message.sendRule,
            0,
            mentionList.toLongArray(),
            object :
                RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val json = data as String
                        val bean = GsonUtils.fromJson(json, UrgeMsgSearchBean::class.java)
                        urgeMsgSearchBean.postValue(bean)
                    }
                }

                override fun onError(code: Int, error: String) {
                    ToastUtil.showWarn("搜索失败:$error")
                }
            })
    }

    /**
     * The urge type is paired with the returned bean so that observers can tell which channel the
     * result belongs to.
     */
    val urgeReadResult: MutableLiveData<Pair<UrgeExtBean?, Int>> by lazy { MutableLiveData() }
    fun urgeRead(message: Message, type: Int, isInvertSelection: Int, userIds: LongArray, isCount: Boolean = false) {
        // The user profile is a JSON string. Employee number defaults to empty, and the phone
        // prefers the company number over the private one, e.g. a blank company phone with a
        // private phone set gives the private phone.
        val userInfoStr = PluginService.getService(IUserService::class.java).userInfo
        var empNumber = ""
        var empPhone: String? = ""
        val member = groupRole.value
        // Reads groupRole synchronously and falls back to 0 when the member has not been loaded
        // yet.
        val empType = member?.roleLevel ?: 0
        val msgFrom = message.sendId.toString()
        if (!userInfoStr.isNullOrBlank()) {
            // A malformed profile is printed and skipped, so the number and phone stay empty.
            try {
                val userInfo = GsonUtils.fromJson(userInfoStr, UserInfo::class.java)
                userInfo.personInfo?.let {
                    empNumber = it.employeeNumber ?: ""
                    if (!it.companyPhone.isNullOrBlank()) {
                        empPhone = it.companyPhone
                    } else if (!it.privatePhone.isNullOrBlank()) {
                        empPhone = it.privatePhone
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Builds a text label for the message by msgType, and it is sent as msgContent. The
        // pushContent argument sends message.pushContent unchanged.
        var pushContent = ""
        when (message.msgType) {
            1 -> pushContent = "[图片]"
            2 -> pushContent = "[语音]"
            3 -> pushContent = "[视频]"
            4 -> pushContent = "[位置]"
            6 -> {
                // The file name is URL-decoded. If the content does not parse, only the bare label
                // is used.
                val fileElem = runCatching { GsonUtils.fromJson(message.content, FileElem::class.java) }.getOrNull()
                pushContent = fileElem?.let { "[文件]${URLDecoder.decode(it.fileName)}" } ?: "[文件]"
            }
            7 -> pushContent = "[聊天记录]"
            // Uses the quoted text when the content parses as a QuoteBean, and otherwise a generic
            // reply label.
            8 -> pushContent = runCatching { GsonUtils.fromJson(message.content, QuoteBean::class.java) }.getOrNull()?.text ?: "[回复消息]"
            100 -> {
                val messageCommonBean =
                    runCatching { GsonUtils.fromJson(message.content, MessageCommonBean::class.java) }.getOrNull()
                // The subtype of a custom message comes from its JSON. Unparsable content or a
                // missing type gives 0, which takes the generic custom-message label.
                when (messageCommonBean?.type ?: 0) {
                    1 -> pushContent = "[名片]"
                    2 -> pushContent = "[窗口抖动]"
                    3 -> pushContent = "[贴图]"
                    4 -> pushContent = "[群公告]"
                    else -> pushContent = "[自定义消息]"
                }
            }
            else -> pushContent = message.content
        }


        request({
            // Group and sender names fall back to empty strings when they cannot be looked up.
            // isCount is named, while userIds and isInvertSelection follow positionally.
            ImRepository().urgRead(
                clientMsgId = message.clientMsgId,
                msgId = message.messageId,
                convType = message.sessionType,
                clientMsgTime = message.sendTime,
                teamId = message.sessionId,
                teamName = TeamUtils.getGroupName(message.sessionId) ?: "",
                sendRule = message.sendRule,
                type = type,
                userId = ImSdkManager.getLoginUserId(),
                employeeNumber = empNumber,
                employeeMobile = empPhone ?: "",
                employeeType = empType,
                msgFrom = msgFrom,
                pushContent = message.pushContent,
                msgFromName = UserUtils.getUserName(message.sendId) ?: "",
                msgContent = pushContent,
                isCount = isCount, userIds, isInvertSelection
            )
        }, {
            onSuccess = { extBean ->
                urgeReadResult.postValue(Pair(extBean, type))
            }
            // Prefers the server message. Without one, the fallback depends on the type, e.g. type
            // 20 shows the SMS failure text and type 30 the phone one, while an unknown type shows
            // the generic text with its code.
            onFailed = { code, msg ->
                ToastUtil.showWarn(
                    msg ?: when (type) {
                        30 -> "电话提醒失败"
                        20 -> "短信提醒失败"
                        10 -> "跨声提醒失败"
                        else -> "催读失败$code"
                    }
                )
            }
        })
    }
    //催读次数最新提醒
    val urgeReadCountResult: MutableLiveData<Triple<UrgeExtBean?, LongArray?, Boolean>> by lazy { MutableLiveData() }

    /**
     * 获取催读次数
     */
    fun getUrgReadCount(clientMsgId: String, messageId: Long, selectUserIds: LongArray? = null, isAllSelect: Boolean = false) {
        // The selection arguments are echoed back in the Triple, so the observer can continue with
        // the same users and the all-select flag it started with.
        request({
            ImRepository().getUrgReadCount(clientMsgId = clientMsgId, msgId = messageId)
        }, {
            onSuccess = { bean ->
                urgeReadCountResult.postValue(Triple(bean, selectUserIds, isAllSelect))
            }
            onFailed = { code, msg ->
                ToastUtil.showWarn(msg ?: "获取催读次数失败:$code")
            }
        })
    }


    /**======================== 群成员信息 本地缓存更新监听START ============================*/

    private val userInfoObserver = UserInfoObserver { uids ->
        if (uids.isNullOrEmpty()) {
            // Notifications with no user ids do not trigger a refresh.
            return@UserInfoObserver
        }
        delayGroupMembersTask()
    }

    /**注册用户信息监听*/
    fun registerUserInfoObserver(register: Boolean) {
        // The flag is passed straight to the observable, so the same method is used both to
        // register and to unregister.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(userInfoObserver, register)
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the view model.
     */
    private val handler = Handler()
    private val groupMembersTask = Runnable {
        // Reposts the current value unchanged so that observers rebind the list with fresh user
        // info. If no search has completed yet, this posts null.
        urgeMsgSearchBean.postValue(urgeMsgSearchBean.value)
    }

    /**
     * 延迟更新数据
     */
    private fun delayGroupMembersTask() {
        // Removing before posting collapses bursts into one refresh, e.g. three updates 50 ms
        // apart cause a single repost 200 ms after the last one.
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 200)
    }

    /**======================== 群成员信息 本地缓存更新监听END ============================*/

    /**
     * 管理者或群主
     */

    fun isOwnerOrManager():Boolean{
       // Uses the current groupRole value, which may still be null before the member record
       // arrives.
       return GroupHelper.instance.isOwnerOrManager(groupRole.value)
    }

}
