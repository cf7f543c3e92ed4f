package com.sysarix.kuasheng.im.ui.forward

import android.content.Context
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.model.CheckUserResInfo
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.team.member.corp.CorpGroupMemberViewModel
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.router.PluginService
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.sysarix.kuasheng.common.ui.R as CommonUiR

/**
 * description : 消息转发管理类
 */
object ForwardManager {

    private const val TAG = "ForwardManager"

    /**
     * 转发消息
     *
     * @param context         上下文
     * @param messages        需要转发的消息
     * @param forwardType     转发类型
     * @param callback        转发完成回调
     */
    fun forwardMessage(
        context: Context,
        messages: List<ImMessage>?,
        forwardType: Int = 3,
        callback: (() -> Unit)? = null,
    ) {
        // A null message list is silently ignored, so neither the contact picker nor the callback
        // runs.
        messages?.let { msg ->
            val activity = CommonHelper.getAsLifecycleOwner(context)
            // The observer fires only after the picker, permission checks and confirmation dialog
            // have all accepted the targets, and it receives the chosen sections and the optional
            // leave word.
            selectContactForward(activity, msg, forwardType, Observer {
                // The callback runs before the forwarding starts, not after the per-session
                // results arrive.
                callback?.invoke()
                forward(context, msg, forwardType, it.first, it.second)
            })
        }
    }

    /**
     * 处理转发
     *
     * @param context         上下文
     * @param messages        批量转发的消息
     * @param forwardType     转发类型
     * @param section         需要转发的数据
     * @param leaveWord       留言
     */
    fun forward(
        context: Context,
        messages: List<ImMessage>,
        forwardType: Int,
        section: List<Section>,
        leaveWord: String?,
    ) {
        // The context must resolve to a ComponentActivity, because the activity-scoped
        // MessageViewModel is fetched from it; any other owner type makes this cast throw.
        val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        val viewModel = activity.viewModel<MessageViewModel>()
        // The success and fail flags are shared by every target session, so a batch sent to
        // several sessions shows each toast and posts "forward_message_over" at most once per
        // outcome.
        var showSuccess = false
        val successAction: (ImMessage) -> Unit = {
            if (!showSuccess) {
                showSuccess = true
                ToastUtil.showComplete("转发成功")
                viewModel.viewModelScope.launch {
                    FlowBus.with<Unit>("forward_message_over").post(Unit)
                }
            }
        }
        var showFail = false
        val failAction: () -> Unit = {
            if (!showFail) {
                showFail = true
                ToastUtil.showComplete("转发失败")
                viewModel.viewModelScope.launch {
                    FlowBus.with<Unit>("forward_message_over").post(Unit)
                }
            }
        }
        // Each chosen section is forwarded independently. Sections whose sessionId is zero or
        // negative are skipped without reporting success or failure.
        section.forEach { data ->
            val toSessionId = data.sessionId
            val toSessionType = data.sessionType
            if (toSessionId > 0) {
                viewModel.forwardMessage(
                    toSessionId, toSessionType, forwardType, messages,
                    successLeaveMessage = {
                        if (CommonHelper.notEmpty(leaveWord)) {
                            // The leave word is sent as a separate text message to the same
                            // session, and only after that session's forward succeeds.
                            viewModel.sendTextMessage(toSessionId, toSessionType, leaveWord!!)
                        }
                    },
                    singleSuccess = successAction,
                    singleFail = failAction)
            }
        }
        // History maintenance runs inside runCatching, so a parse or serialization error there
        // cannot disturb the forwarding already started above.
        runCatching {
            val forwardData = KvImUtils.getForwardHistory()?.tryParseArray(ForwardHistoryBean::class.java)
            // Sessions are keyed as "sessionType-sessionId". For example, "0-42" and "1-42" count
            // as different sessions, while a repeated "0-42" is kept only once.
            val codeSet = HashSet<String>()
            // 新选中的会话排在前面，历史中重复的会话不再添加
            val newForwardData = ArrayList<ForwardHistoryBean>().apply {
                addAll(section.map { item ->
                    codeSet.add("${item.sessionType}-${item.sessionId}")
                    return@map ForwardHistoryBean.fromSection(item)
                })
                forwardData?.forEach {
                    if (!codeSet.contains("${it.sessionType}-${it.sessionId}")) {
                        add(it)
                    }
                }
            }
            // Only the five most recent entries are stored. For example, with 3 new selections and
            // 4 older distinct entries, the 3 new ones are followed by the first 2 old ones.
            KvImUtils.setForwardHistory(CommonHelper.toJson(newForwardData.take(5)))
        }
    }

    /**
     * 选择联系人进行转发
     */
    private fun selectContactForward(
        activity: FragmentActivity,
        messages: List<ImMessage>,
        forwardType: Int,
        observer: Observer<Pair<MutableList<Section>, String?>>,
    ) {
        // If the select-contacts service is not available, nothing happens and the observer is
        // never called.
        PluginService.getService(ISelectContactsService::class.java)
            ?.forwardSelect(activity) { context: Context, data: String, success: (success: Boolean) -> Unit ->
                val section = data.tryParseArray { item ->
                    val imUserId = item.getLong("imUserId")
                    val sessionType = item.getInt("sessionType")
                    // Items missing either imUserId or sessionType yield null instead of a
                    // section.
                    if (imUserId != null && sessionType != null) {
                        return@tryParseArray Section.newSection().also { section ->
                            section.sessionId = imUserId
                            section.iconUrl = item.getString("headUrl")
                            section.sessionType = sessionType
                            section.text = item.getString("employeeName")
                            // The fallback icon depends on sessionType: 0 gets the default avatar,
                            // 2 gets the corp team icon, and any other value gets the normal team
                            // icon.
                            section.iconRes = when (sessionType) {
                                0 -> CommonUiR.mipmap.icon_avatar_default
                                2 -> R.mipmap.icon_corp_team_kye
                                else -> R.mipmap.icon_normal_team_kye
                            }
                        }
                    }
                    return@tryParseArray null
                } as MutableList<Section>
                // The picker is told false, so it can stay open for another selection instead of
                // closing.
                if (section.isEmpty()) {
                    ToastUtil.showWarn("未选中有效的对象")
                    success(false)
                    return@forwardSelect
                }
                // success(handle) reports the final outcome back to the picker. The observer is
                // notified only when handling succeeded.
                handlerForward(context, messages, forwardType, section) { handle, newLeaveWord ->
                    if (handle) {
                        observer.onChanged(Pair(section, newLeaveWord))
                    }
                    success(handle)
                }
            }
    }

    /**
     * 最终转发选择确认回调
     *
     * @param context               上下文
     * @param messages              转发的消息
     * @param forwardType           转发的类型
     * @param section               选中的转发联系人
     * @param callback              转发处理结果回调
     */
    private fun handlerForward(
        context: Context,
        messages: List<ImMessage>?,
        forwardType: Int,
        section: MutableList<Section>,
        callback: (Boolean, leaveWord: String?) -> Unit,
    ) {
        // The action rewrites the self entry, filters out users that cannot receive messages, and
        // then shows the confirmation dialog. It runs only after the group mute checks have
        // passed.
        val action: () -> Unit = {
            if (messages != null) {
                val imUserId = PluginService.getService(IUserService::class.java)?.imUserId
                // A one-to-one entry pointing at the current user is turned in place into the file
                // assistant entry.
                section.find { it.sessionType == 0 && it.sessionId == imUserId }
                    ?.let {
                        it.iconRes = R.mipmap.icon_forward_file_assistant
                        it.text = "文件助手"
                        it.iconUrl = ""
                        // The entry's sessionId is replaced with 2, so the forward goes to session
                        // 2 instead of the user's own id.
                        it.sessionId = 2
                    }
                // filterNotSendableUsers may remove sections from this same list before the dialog
                // sees it.
                filterNotSendableUsers(section) { filter ->
                    if (filter) {
                        // If filtering removed every target, the user is asked to pick again and
                        // the callback reports false.
                        if (section.size == 0) {
                            ToastUtil.showWarn("已过滤无法转发消息用户，请继续选择")
                            callback(false, null)
                            return@filterNotSendableUsers
                        }
                        // The dialog is as wide as the screen minus 80dp, and it owns the callback
                        // from here on.
                        ForwardAlertDialog(
                            context, messages, forwardType, section, callback,
                            (KyDisplayUtil.getScreenWidth() - KyDisplayUtil.dp2px(80f)),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).show()
                    } else {
                        callback(false, null)
                    }
                }
            } else {
                callback(false, null)
            }
        }

        CommonHelper.launch(context) {
            // 是否包含群
            if (section.firstOrNull { it.sessionType != 0 } == null) {
                action()
                return@launch
            }
            // 全局禁言
            val globalConfig = UserDataCache.instance.getUserGlobalConfig()
            // A global group mute blocks the whole batch, even if it also contains one-to-one
            // targets.
            if (globalConfig?.globalGroupMute == 1) {
                ToastUtil.showWarn("群已被禁言，不能发送消息")
                callback(false, null)
            } else {
                var muteGroup: Section? = null
                // The loop stops at the first muted section where the user is neither owner nor
                // manager, and that section's name is shown in the warning.
                for (group in section) {
                    if (TeamDataCache.getGroupInfo(group.sessionId)?.isMute == true) {
                        // The role lookup suspends until the member view model reports a role, so
                        // the sections are checked one after another.
                        if (!getSpecialIdentityInGroup(context, group.sessionId)) {
                            muteGroup = group
                            break
                        }
                    }
                }
                if (muteGroup != null) {
                    ToastUtil.showWarn("群\"${muteGroup.text}\"已禁言，不能发送消息")
                    callback(false, null)
                } else {
                    action()
                }
            }
        }
    }


    /**
     * 获取群内角色
     *
     * @return 是否是 群主|管理员
     */
    private suspend fun getSpecialIdentityInGroup(context: Context, gId: Long): Boolean {
        // The coroutine resumes with true when the user is owner or manager of the group, or holds
        // the module's group-manager permission.
        return suspendCancellableCoroutine {
            val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
            val memberViewModel = activity.viewModel<CorpGroupMemberViewModel>()
            // The observer removes itself after its first change, so the coroutine is resumed only
            // once per lookup.
            memberViewModel.groupRole.observe(CommonHelper.getAsLifecycleOwner(context), object : Observer<ImGroupMember?> {
                override fun onChanged(t: ImGroupMember?) {
                    it.resume(memberViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasGroupManagerOp())
                    memberViewModel.groupRole.removeObserver(this)
                }
            })
            // The request is made after the observer is registered, so the role emitted by this
            // lookup reaches the observer.
            memberViewModel.getGroupMember(gId, false)
        }
    }

    /**
     * 过滤部分用户的提示
     *
     * @param section  选中的转发对象，会被就地过滤
     * @param observer true:处理sendIds为要发送消息的用户,false:不过滤
     */
    private fun filterNotSendableUsers(
        section: MutableList<Section>,
        observer: Observer<Boolean>,
    ) {
        // Only one-to-one targets, with sessionType 0, are checked on the server. Group targets
        // always pass through.
        val sendIds = ArrayList<Long>().apply {
            section.forEach { data ->
                if (data.sessionType == 0) {
                    add(data.sessionId)
                }
            }
        }
        filterNotSendableUsersAndShowTips(sendIds) {
            if (it.first) {
                // If the pass list is empty, every one-to-one section is removed. Otherwise a
                // one-to-one section is kept only if its id is in the pass list. Group sections
                // are always kept.
                val sections = section.filterNot { data ->
                    if (it.second.isEmpty()) {
                        return@filterNot data.sessionType == 0
                    }
                    return@filterNot !(data.sessionType == 0 && it.second.contains(data.sessionId))
                            && (data.sessionType == 0)
                }
                // The list is changed in place, because the caller keeps using the same list
                // reference for the dialog.
                section.clear()
                section.addAll(sections)
            }
            observer.onChanged(it.first)
        }
    }

    /**
     * 过滤不应该发送的用户并且处理转发提示
     */
    private fun filterNotSendableUsersAndShowTips(
        users: List<Long>, observer: Observer<Pair<Boolean, List<Long>>>,
    ) {
        // When there are no user ids, the request is skipped and the result is reported as passing
        // at once.
        if (users.isEmpty()) {
            observer.onChanged(Pair(true, users))
            return
        }
        checkTransmitUserAutho(users, Observer {
            val tips = appendTip(it)
            // If the request fails, data is null and the pass list is empty, so later filtering
            // drops all one-to-one targets and keeps only groups.
            val pass = it?.havePermImUserIds ?: ArrayList<Long>()
            if (!StringUtils.isNullOrEmpty(tips)) {
                // If there is no top activity, no tip is shown and the code falls through to
                // report a pass.
                ActivityManager.getInstance().getTopActivity()?.let { context ->
                    KyeAlertDialog(context).apply {
                        setText(tips!!)
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        // Cancelling reports false, which makes the caller abort the whole
                        // forward.
                        setCancelListener {
                            dismiss()
                            observer.onChanged(Pair(false, ArrayList()))
                        }
                        // Confirming continues with only the users that have permission.
                        setOkListener {
                            dismiss()
                            observer.onChanged(Pair(true, pass))
                        }
                        show()
                    }
                    return@Observer
                }
            }
            observer.onChanged(Pair(true, pass))
        })
    }

    /**
     * 检测转发人的列表 并 处理响应
     */
    private fun checkTransmitUserAutho(
        imUserIds: List<Long>,
        observer: Observer<CheckUserResInfo?>,
    ) {
        // The server result for the whole id list comes back in one response, which is passed to
        // the observer unchanged.
        request({
            ImRepository().checkTransmitUserAutho(imUserIds)
        }) {
            onSuccess = { data ->
                observer.onChanged(data)
            }
            // A failed request is reported to the observer as null, and the error code and message
            // are logged.
            onFailed = { code, msg ->
                observer.onChanged(null)
                KyLog.e(TAG, "checkTransmitUserAutho onFailed code:${code}, msg:${msg}", true)
            }
        }
    }

    /**
     * 构造提示语
     */
    private fun appendTip(checkUser: CheckUserResInfo?): String? {
        // Without a response or without any non-friend VIP ids, there is no tip and the method
        // returns null.
        val ids = checkUser?.noVipFriendImUserIds
        if (checkUser == null || ids.isNullOrEmpty()) {
            return null
        }
        var validUserSize = 0
        val tips = StringBuffer()
        // Ids with no resolvable name are skipped and do not count toward the names shown.
        for (index in ids.indices) {
            val name = UserUtils.getUserName(ids[index])
            if (!StringUtils.isNullOrEmpty(name)) {
                // After two names, a third named user makes the tip end with the total count of
                // ids. For ids [a,b,c], this gives "a,b...等3人".
                if (validUserSize >= 2) {
                    if (tips[tips.length - 1] == ',') {
                        tips.deleteCharAt(tips.length - 1)
                    }
                    tips.append("...等${ids.size}人")
                    break
                } else {
                    tips.append(name).append(",")
                    validUserSize++
                }
            }
        }
        // With exactly one named user, the short wording is used. With more than one, the tip also
        // says that the listed users will be filtered out if forwarding continues.
        if (validUserSize == 1) {
            if (tips[tips.length - 1] == ',') {
                tips.deleteCharAt(tips.length - 1)
            }
            tips.append("为VIP用户，成为好友后才能转发消息")
        } else if (validUserSize > 1) {
            if (tips[tips.length - 1] == ',') {
                tips.deleteCharAt(tips.length - 1)
            }
            tips.append("为VIP用户，成为好友后才能转发消息，继续转发将为您自动过滤当前用户")
        }
        // If none of the ids resolve to a name, the method returns an empty string instead of
        // null.
        return tips.toString()
    }
}
