/*
 * Decides, for the logged-in user, whether an IM message may be revoked and whether its revoke
 * window has passed. The inputs are the session type, the role level from the local group member
 * cache, the revoke config or fixed limits, and the VIP and employee data from the user service.
 * It also turns a message's status, type and JSON content into the one-line text shown in
 * conversation lists, push notifications and revoke notices, parsing custom payloads with
 * GsonUtils by their inner type code. Text passes through regular, which uses HtmlFormatter for
 * Html and @ tags, and may then get emoji and keyword-highlight spans for a TextView. The
 * functions keep no state of their own; they share the logged-in id from ImSdkManager.
 */
package com.sysarix.kuasheng.im.utils

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.common.kit.ext.getString
import com.sysarix.kuasheng.common.kit.ext.launchOnIO
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatter
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlHttpImageGetter
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.AtTagListener
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.helper.RevokeManager
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.MessageAnnounce
import com.sysarix.kuasheng.im.model.MessageCardBean
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.model.MessageMeettingBean
import com.sysarix.kuasheng.im.model.MessageScheduleBean
import com.sysarix.kuasheng.im.model.MessageSystemServerBean
import com.sysarix.kuasheng.im.model.SystemMessageBean
import com.sysarix.kuasheng.router.PluginService
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The cast throws ClassCastException unless the lifecycle owner resolved from the view's context
 * is a ComponentActivity. The model is scoped to that activity, so views in the same activity get
 * the same instance.
 */
inline fun <reified T : ViewModel> View.viewModel(): T {
    return (context.asLifecycleOwner as ComponentActivity).viewModels<T>().value
}

/**
 * Same activity-scoped lookup as the View form, with the same ClassCastException when the owner is
 * not a ComponentActivity.
 */
inline fun <reified T : ViewModel> Context.viewModel(): T {
    return (this.asLifecycleOwner as ComponentActivity).viewModels<T>().value
}

val ImMessage.isSelf: Boolean
    get() = sendId == ImSdkManager.loginUserId

/**
 * 是否艾特我或艾特所有人
 */
fun ImMessage.isAtMeOrAll(): Boolean {
    // atMembers is a comma-separated id list. "@all" counts only when the whole string is exactly
    // "0". For login id 12: "5,12" gives true, "0" gives true, "5,0" gives false.
    return atMembers.notEmpty() && (atMembers.split(",")
        .contains(ImSdkManager.loginUserId.toString()) || atMembers == "0")
}

fun ImMessage.isOnlyAtMe(): Boolean {
    return atMembers.notEmpty() && atMembers.split(",").contains(ImSdkManager.loginUserId.toString())
}

/**
 * 消息是否超过最大可撤回时间
 */
fun ImMessage.exceedMaxRevokeTimeFromConfig(): Boolean {
    // With no revoke config loaded, no message is treated as past its window.
    val timeConf = RevokeManager.revokeTime ?: return false
    // Whole seconds, truncated, because the config limits are compared in seconds. 120.9 s becomes
    // 120.
    val dTime = (System.currentTimeMillis() - sendTime) / 1000 //消息发送到当前时间的秒数
    val exceedMax = when {
        // isBoss checks the logged-in user's employee number, not the sender's, and lifts every
        // limit.
        isBoss -> false
        ImConst.isP2P(sessionType) -> dTime > timeConf.singleChatWithdraw
        else -> {
            // When the session has no cached member entry, the role falls back to 0 and so to the
            // general-member limits.
            val member = TeamDataCache.getGroupMember(sessionId)
            // Role levels as marked below: 1 owner, 2 manager, 3 visitor, anything else general.
            // Within each role, the "Own" or "Other" limit is picked by whether the logged-in user
            // sent the message.
            val time = when (member?.roleLevel ?: 0) {
                // 群主
                1 -> {
                    if (isSelf) {
                        timeConf.groupChatOwnerWithdrawOwn
                    } else {
                        timeConf.groupChatOwnerWithdrawOther
                    }
                }

                // 访客
                3 -> {
                    if (isSelf) {
                        timeConf.groupChatVisitorMemberWithdrawOwn
                    } else {
                        timeConf.groupChatVisitorMemberWithdrawOther
                    }
                }

                // 管理员
                2 -> {
                    if (isSelf) {
                        timeConf.groupChatManagerWithdrawOwn
                    } else {
                        timeConf.groupChatManagerWithdrawOther
                    }
                }

                else -> {
                    if (isSelf) {
                        timeConf.groupChatGeneralMemberWithdrawOwn
                    } else {
                        timeConf.groupChatGeneralMemberWithdrawOther
                    }
                }
            }
            // Strictly greater, so a message exactly at the limit is still revocable. With a limit
            // of 120 and a dTime of 120, the result is false.
            dTime > time
        }
    }
    KyLog.i(
        "ImKtExt",
        "exceedMaxRevokeTimeFromConfig exceedMax:$exceedMax,dTime:$dTime,sendTime:${sendTime}",
        true
    )
    return exceedMax
}

/**
 *内容转换
 */
inline fun ImMessage.convert(action: (ImMessage) -> Unit) {
    // action runs between restoreContent and convertString. Because the function is inline with no
    // try/finally, an exception from action skips convertString.
    restoreContent() //还原
    action.invoke(this)
    convertString() //转成String
}

/**
 * 消息是否超过最大可撤回时间
 */
fun ImMessage.exceedMaxRevokeTime(): Boolean {
    // Milliseconds here, unlike the seconds used by exceedMaxRevokeTimeFromConfig.
    val dTime = System.currentTimeMillis() - sendTime
    // The boss limit is 30 days in every session type, checked before VIP status.
    if (isBoss) {
        return dTime > TimeUnit.DAYS.toMillis(30)
    }
    val isVip = PluginService.getService(IUserService::class.java).isVip
    return when {
        ImConst.isP2P(sessionType) -> {
            if (isVip) {
                // 86400 seconds is 24 hours for VIPs; non-VIP users get 10 minutes.
                dTime > TimeUnit.SECONDS.toMillis(86400)
            } else {
                dTime > TimeUnit.MINUTES.toMillis(10)
            }
        }

        else -> {
            val member = TeamDataCache.getGroupMember(sessionId)
            // An unknown group member gives false here (never exceeded), whereas the config-based
            // version falls back to general-member limits.
            if (member != null) {
                if (isVip) {
                    dTime > TimeUnit.SECONDS.toMillis(86400)
                } else {
                    // Non-VIP owners (1) and managers (2) get 24 hours, everyone else 10 minutes.
                    // A general member's message sent 11 minutes ago gives 660000 > 600000, so it
                    // is exceeded.
                    when (member.roleLevel) {
                        1 -> dTime > TimeUnit.SECONDS.toMillis(86400)
                        2 -> dTime > TimeUnit.SECONDS.toMillis(86400)
                        else -> dTime > TimeUnit.MINUTES.toMillis(10)
                    }
                }
            } else {
                false
            }
        }
    }
}


/**
 * Checks only who may revoke, not the time window; callers pair it with one of the
 * exceedMaxRevokeTime checks.
 */
fun ImMessage.canRevokeMessage(): Boolean {
    // In one-to-one chats, and for the boss, only one's own messages are revocable.
    if (ImConst.isP2P(sessionType) || isBoss) {
        return this.isSelf
    }
    // Without a cached member entry nothing in the group is revocable. Owners (1) and managers (2)
    // may revoke anyone's message; others only their own.
    val member = TeamDataCache.getGroupMember(sessionId) ?: return false
    return when (member.roleLevel) {
        1 -> true
        2 -> true
        else -> this.isSelf
    }
}

/**
 * Both candidate names are computed before condition picks one, so UserUtils.getUserName runs even
 * for the user's own id.
 */
fun getUserNameById(sendId: Long): String {
    return (sendId == ImSdkManager.loginUserId).condition(getMyUserName(), UserUtils.getUserName(sendId))
}

/**
 * 自定义粘性贴图
 */
fun getCustomSticky(json: String): CustomEmoticonBean? {
    // Parses the whole sticker envelope and returns only its data part.
    return GsonUtils.fromJson(json, MessageCustomStickyBean::class.java).data
}

/**
 * 是否发送成功
 */
val ImMessage.sendSuccess: Boolean
    get() = msgStatus == 0

/**
 * 是否正在发送
 */
val ImMessage.isSending: Boolean
    get() = msgStatus == -1001

/**
 * 是否发送失败
 */
val ImMessage.isFail: Boolean
    get() = msgStatus == -1002


/**
 * 是否不是普通用户
 */
val ImMessage.isNoneUser: Boolean
    get() {
        // Looks the user up by sessionId rather than sendId. Unknown user info gives false, while
        // isNormalUser below treats an unknown sender as normal.
        val info = UserUtils.getUserInfo(sessionId)
        return info != null && info.userInfo.userType != 1
    }


/**
 *  转换推送内容
 */
fun getPushContent(
    msgStatus: Int,
    msgType: Int,
    sendId: Long,
    content: String,
    isHtml: Boolean = false
): String {
    KyLog.i("setContent  getLabel:$content msgType:$msgType msgStatus:$msgStatus")
    // Generic text used for media types and as the fallback for empty type-9 text.
    val pushContent = "您有一条新消息"
    return try {
        // Status 1 means revoked and overrides the message type. The user's own revoke reads "您",
        // anyone else's reads their looked-up name.
        if (msgStatus == 1) {
            return (if (sendId == ImSdkManager.loginUserId) "您" else UserUtils.getUserName(sendId)) + "撤回了一条消息"
        }
        when (msgType) {
            // Types 1–4 and 6–8 never expose their content in a push; they all get the generic
            // text.
            1, 2, 3, 4, 6, 7, 8 -> pushContent

            // Type 100 carries a JSON payload whose own inner type code picks the wording.
            100 -> parseCustomMessageForPushContent(content, "", sendId)

            else -> {
                // Html content is rendered with Html.fromHtml; anything else goes through regular
                // to resolve Html and @ tags; only the plain text is kept.
                val mContent = if (isHtml) Html.fromHtml(content) else regular(
                    content
                )
                val result = mContent.toString()
                // A type-9 message whose rendering leaves no text falls back to the generic line
                // instead of an empty push.
                if (result.isEmpty() && msgType == 9) {
                    pushContent
                } else {
                    result
                }
            }
        }
    } catch (e: Exception) {
        // Any parsing or lookup failure yields an empty string rather than an exception.
        e.printStackTrace()
        ""
    }
}

/**
 * 解析自定义消息的推送内容
 */
private fun parseCustomMessageForPushContent(
    content: String,
    pushContent: String,
    sendId: Long
): String {
    // Inner types not matched below keep this generic text.
    var mContent = "您有一条新消息"
    val data = GsonUtils.fromJson(content, MessageCommonBean::class.java)
    // A payload that parses to null counts as inner type 0 and so keeps the default.
    when (data?.type ?: 0) {
        2 -> {
            mContent = if (ImSdkManager.loginUserId != sendId) {
                "对方向您发送了一个窗口抖动"
            } else {
                "你发送了一个窗口抖动"
            }
        }

        // Schedule payloads carry their own push text, used as is.
        100 -> {
            mContent = runCatching {
                GsonUtils.fromJson(content, MessageScheduleBean::class.java)
            }.getOrNull()?.data?.pushContent.toString()
        }


        // The system payload's data part is serialized back to JSON before NotificationMessageUtil
        // builds the text.
        3000 -> {
            mContent =
                NotificationMessageUtil.getMsg(
                    GsonUtils.toJson(GsonUtils.fromJson(content, SystemMessageBean::class.java)?.data)
                ).toString()
        }


        38982 -> {
            mContent = GsonUtils.fromJson(content, MessageMeettingBean::class.java)?.data?.title.toString()
        }

        5000 -> {
            mContent = GsonUtils.fromJson(content, MessageSystemServerBean::class.java)?.data?.data?.title.toString()
        }

    }
    return mContent
}

/**
 * 根据消息类型获取消息
 */
fun getLabel(
    msgStatus: Int,
    msgType: Int,
    sendId: Long,
    content: String,
    isHtml: Boolean = false,
): String {
    // Labels for the conversation list; unlike getPushContent it names each media type.
    KyLog.i("setContent  getLabel:$content msgType:$msgType msgStatus:$msgStatus")
    // Despite its name, this holds the image label and doubles as the fallback for empty type-9
    // text.
    val pushContent = "[图片]"
    return try {
        //撤回消息
        if (msgStatus == 1) {
            return (if (sendId == ImSdkManager.loginUserId) "您" else UserUtils.getUserName(sendId)) + "撤回了一条消息"
        }
        // Custom messages are resolved before the when, so type 100 never reaches the else branch.
        if (msgType == 100) {
            return parseCustomMessage(content, "", sendId)
        }
        when (msgType) {
            1 -> pushContent
            2 -> "[语音]"
            3 -> "[视频]"
            4 -> "[位置]"
            // Type 5 content is passed raw to NotificationMessageUtil, not parsed as a custom
            // payload.
            5 -> NotificationMessageUtil.getMsg(content).toString()
            6 -> "[文件]"
            7 -> "[聊天记录]"
            8 -> "[回复消息]"
            else -> {
                val mContent = if (isHtml) Html.fromHtml(content) else regular(
                    content
                )
                val result = mContent.toString()
                if (result.isEmpty() && msgType == 9) pushContent else result
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 获取撤回消息
 */
fun getRevokeMsg(
    revokeId: Long,
    sendId: Long,
    sessionId: Long,
    message: ImMessage,
): String {
    // 撤回人
    val revokeName = UserUtils.getUserName(revokeId)
    // 撤回人的角色
    val memberInfo = ImSdkManager.getGroupMemberInfoFromLocal(sessionId, revokeId)
    // The revoker's role comes from the local member cache; a missing entry gives 0, and that case
    // falls to the else branch.
    val memberRole = memberInfo?.roleLevel ?: 0
    //被撤回消息发送人
    val sendName = UserUtils.getUserName(sendId)
    //当前用户的Id
    val loginId = ImSdkManager.loginUserId
    // Branch order matters. Self-revoke is checked first, then a revoke by the logged-in user,
    // then the revoker's role. If a manager revokes another member's message, the result is
    // "管理员<name>撤回了一条成员消息"; if the manager's own message was revoked, the first branch wins.
    val msg = when {
        revokeId == sendId -> {
            if (revokeId == loginId) "您撤回了一条消息" else "${revokeName}撤回了一条消息"
        }

        revokeId == loginId -> {
            "您撤回了${sendName}的一条消息"
        }

        memberRole == 1 -> {
            if (sendId == loginId) "您的消息被群主撤回" else "群主${revokeName}撤回了一条成员消息"
        }

        memberRole == 2 -> {
            if (sendId == loginId) "您的消息被管理员撤回" else "管理员${revokeName}撤回了一条成员消息"
        }

        else -> {
            // The window check uses the current time and the logged-in user's role, not the
            // revoker's role. Whether the sender is named therefore depends on how long ago the
            // message was sent.
            if (!message.exceedMaxRevokeTimeFromConfig()) {
                "${sendName}的消息被${revokeName}撤回"
            } else {
                "${revokeName}撤回了一条消息"
            }
        }
    }

    return msg
}

/**
 * 解析自定义消息列表页的消息内容
 */
private fun parseCustomMessage(content: String, pushContent: String, sendId: Long): String {
    var mContent = pushContent
    val data = GsonUtils.fromJson(content, MessageCommonBean::class.java)
    // Inner type codes are separate from the outer msgType; inner 100 here is a schedule payload.
    val msgType = data?.type ?: 0
    when (msgType) {
        1 -> {
            mContent = "[名片]"
        }

        2 -> {
            mContent = if (ImSdkManager.loginUserId != sendId) {
                "对方向您发送了一个窗口抖动"
            } else {
                "你发送了一个窗口抖动"
            }
        }

        3 -> {
            mContent = "[贴图]"
        }

        4 -> {
            val announce = runCatching {
                GsonUtils.fromJson(content, MessageAnnounce::class.java)
            }.getOrNull()
            // Announcement text goes through regular so that Html and @ tags do not appear raw in
            // the list.
            mContent = "[群公告]" + regular(
                announce?.data?.content.toString()
            )
        }

        5 -> {
            val link = runCatching {
                GsonUtils.fromJson(content, MessageLinkBean::class.java)
            }.getOrNull()
            mContent = "[链接]" + link?.data?.title.toString()
        }

        6 -> {
            val linkH5 = runCatching {
                GsonUtils.fromJson(content, MessageLinkH5Bean::class.java)
            }.getOrNull()
            // Built as the share title in brackets followed by the share text.
            mContent = "[" + linkH5?.data?.title + "]" + linkH5?.data?.shareContent
        }

        100 -> {
            mContent = runCatching {
                GsonUtils.fromJson(content, MessageScheduleBean::class.java)
            }.getOrNull()?.data?.pushContent.toString()
        }

        3000 -> {
            mContent =
                NotificationMessageUtil.getMsg(
                    GsonUtils.toJson(GsonUtils.fromJson(content, SystemMessageBean::class.java)?.data)
                ).toString()
        }

        5000 -> {
            mContent = GsonUtils.fromJson(content, MessageSystemServerBean::class.java)?.data?.data?.title.toString()
        }

        7 -> {
            // The meeting label uses topicName, while inner type 38982 below uses title from the
            // same bean.
            mContent = "[会议]" + GsonUtils.fromJson(content, MessageMeettingBean::class.java)?.data?.topicName
        }

        38982 -> {
            mContent = GsonUtils.fromJson(content, MessageMeettingBean::class.java)?.data?.title.toString()
        }

        else -> {
            mContent = "[自定义消息]"
        }
    }
    return mContent
}

/**
 * 获取当前用户昵称
 */
fun getMyUserName(): String {
    val userKit = PluginService.getService(IUserService::class.java)
    // The name is followed by "-duty" only when duty is non-empty. Name A with duty B gives "A-B";
    // a null or empty duty gives "A".
    return userKit.employeeName + userKit.duty?.takeIf { it.notEmpty() }?.let { "-$it" }.orEmpty()
}

/**
 * 获取当前用户工号
 */
fun getEmployeeNumber(): String = PluginService.getService(IUserService::class.java)?.employeeNumber.orEmpty()

/**
 * 是否是老大-总裁工号
 */
val isBoss: Boolean get() = getEmployeeNumber() == "000888"

/**
 * 根据用户ID获取用户名
 */
fun Long.getUserName(): String {
    // Same choice as getUserNameById, but only the chosen branch is evaluated.
    return if (this == ImSdkManager.loginUserId) getMyUserName() else UserUtils.getUserName(this)
}

/**
 * 转发聊天记录的标题
 */
fun getP2pForwardTitle(sendId: Long, sendId2: Long): String {
    // Each call passes the same id twice, so each name is chosen by its own id: the user's own id
    // yields getMyUserName, any other id yields the looked-up name.
    fun getName(sender: Long, checkBean: Long): String {
        return (checkBean == ImSdkManager.loginUserId).condition(getMyUserName(), UserUtils.getUserName(sender))
    }

    // The two names fill the chat_record_title format in the order the ids were given.
    return String.format(
        getString(R.string.chat_record_title),
        getName(sendId, sendId),
        getName(sendId2, sendId2)
    )
}

/**
 * 正则表达式获取自定义表情文字
 */
fun TextView.setSpand(
    content: CharSequence,
    isShowAtLight: Boolean = false,
    isShowAtUnRead: Boolean = false,
    atUsrList: List<MsgReadBean.AtUser>? = null,
    isShowAtBg: Boolean = false,
): CharSequence {
    // Html and @ tags are resolved first and emoji afterwards, so the emoji spans are added to the
    // already formatted text. The view itself is not changed; the caller sets the returned text.
    return supportEmojiText(
        regular(
            content,
            isShowAtLight,
            isShowAtUnRead,
            atUsrList,
            isShowAtBg
        )
    )
}

/**
 * The receiver form of regular(content): Html and @ tags with the defaults.
 */
fun CharSequence.regular(): CharSequence = regular(this)

/**
 * 解析Html及@标签
 */
fun regular(
    content: CharSequence,
    isShowAtLight: Boolean = false,
    isShowAtUnRead: Boolean = false,
    atUsrList: List<MsgReadBean.AtUser>? = null,
    isShowAtBg: Boolean = false,
): CharSequence {
    // Logs the full unformatted content on every call.
    KyLog.et(
        "ImKtExt",
        "TextView.regular: content:$content"
    )
    return try {
        val htmlTextFormatter = HtmlFormatterBuilder(object : AtTagListener {
            override fun getAtImageType(id: String?): Int {
                // 0 means no read mark. It is returned when unread display is off or the tag is
                // @all ("0"). Otherwise the type starts at 2 and becomes 1 when the matching user
                // in atUsrList has isStatus true; the last match wins. For id "12" and user 12
                // with isStatus true, the result is 1; a user missing from the list gives 2.
                val type = if (isShowAtUnRead && id != (0).toString()) {
                    var atType = 2
                    atUsrList?.forEach {
                        if (id != null && it.userId == id.toLong()) {
                            atType = if (it.isStatus) 1 else 2
                        }
                    }
                    atType
                } else {
                    0
                }
                KyLog.i("ImKtExt", "getAtImageType: $type, isShowAtUnRead: $isShowAtUnRead")
                return type
            }

            // Every @ tag is highlighted or none, whatever its id.
            override fun needShowAt(atId: String?): Boolean = isShowAtLight
            // The background applies only to tags that @ the logged-in user.
            override fun needShowAtBg(atId: String?): Boolean =
                isShowAtBg && atId == ImSdkManager.loginUserId.toString()
        }, null, null, null, null)
        HtmlFormatter.setHtml(htmlTextFormatter, content.toString())
    } catch (e: Throwable) {
        // On any failure the raw content is returned as a string, with no spans or tag handling.
        content.toString()
    }
}

/**
 * 公告类型加载Html化
 */
fun TextView.regularAnnounce(
    content: CharSequence,
) {
    // Formatting, including the image getter bound to this view, runs inside launchOnIO. The
    // result is assigned inside launchOnMain because a TextView must be updated on the main
    // thread.
    launchOnIO {
        try {
            KyLog.et(
                "regularAnnounce",
                "TextView.regular: content:$content"
            )
            // This listener turns off every @ highlight, background and read mark for
            // announcements.
            val htmlTextFormatter = HtmlFormatterBuilder(object : AtTagListener {
                override fun getAtImageType(id: String?): Int {
                    return 0
                }

                override fun needShowAt(atId: String?): Boolean = false
                override fun needShowAtBg(atId: String?): Boolean = false
            }, null, null, null, null)
            // 设置一个HttpImageGetter，让HtmlTextView自动加载Html中的图片
            htmlTextFormatter.setImageGetter(HtmlHttpImageGetter(this, true))
            val formatContent = HtmlFormatter.setHtml(htmlTextFormatter, content.toString())
            launchOnMain {
                text = formatContent
            }
        } catch (e: Throwable) {
            // Errors are only logged, and the view keeps whatever text it had.
            e.printStackTrace()
            KyLog.et("regular announce ${Unit}")
        }
    }
}

/**
 * 富文本支持emoji
 */
fun TextView.supportEmojiText(content: CharSequence): CharSequence {
    // Emoji become ImageSpans aligned to the bottom of the line. The span is returned; the
    // TextView's own text is not set.
    return MoonUtil.identifyFaceExpression(
        context, this, content, ImageSpan.ALIGN_BOTTOM
    )
}

/**
 * 高亮匹配字符串
 */
fun TextView.searchKeyword(
    content: CharSequence,
    searchKeyword: String,
    isReceivedMessage: Boolean
): CharSequence {
    val spannableString = SpannableString(content)
    // The match is case-insensitive in the default locale, and only the first occurrence is
    // marked. For "Hello World" with "world", index 6 gives a span from 6 to 11.
    if (searchKeyword.notEmpty()) {
        val index: Int = spannableString.toString().lowercase(Locale.getDefault())
            .indexOf(searchKeyword.lowercase(Locale.getDefault()))
        if (index != -1 && searchKeyword.isNotEmpty()) {
            // The span length is the keyword's length, and flags 0 are used.
            spannableString.setSpan(
                BackgroundColorSpan(
                    -2004122625
                ),
                index,
                index + searchKeyword.length,
                0
            )
        }

    }
    return spannableString
}

/**
 * 高亮匹配字符串
 */
fun TextView.searchKeywordForFont(
    content: CharSequence,
    searchKeyword: String,
    isReceivedMessage: Boolean
): CharSequence {
    val spannableString = SpannableString(content)
    if (searchKeyword.notEmpty()) {
        // Same first-match, case-insensitive search as searchKeyword, but it colours the text with
        // search_hit instead of the background.
        val index: Int = spannableString.toString().lowercase(Locale.getDefault())
            .indexOf(searchKeyword.lowercase(Locale.getDefault()))
        if (index != -1 && searchKeyword.isNotEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_hit)),
                index,
                index + searchKeyword.length,
                0
            )
        }
    }
    return spannableString
}

/**
 * Parses a location payload; the get*Bean helpers below do the same for file, image, video, audio
 * and card payloads.
 */
fun getLocationBean(json: String): MessageLocationBean {
    return GsonUtils.fromJson(json, MessageLocationBean::class.java)
}

fun getFileBean(json: String): FileElem {
    return GsonUtils.fromJson(json, FileElem::class.java)
}

fun getImageBean(json: String): ImageElem {
    return GsonUtils.fromJson(json, ImageElem::class.java)
}

fun getVideoBean(json: String): VideoElem {
    return GsonUtils.fromJson(json, VideoElem::class.java)
}

fun getAudioBean(json: String): AudioElem {
    return GsonUtils.fromJson(json, AudioElem::class.java)
}

fun getCardBean(json: String): MessageCardBean {
    return GsonUtils.fromJson(json, MessageCardBean::class.java)
}

fun ImConversation?.getMsgType(): Int {
    // A null conversation or an unlisted type gives -1.
    this ?: return -1
    return if (ImConst.msgTypes.contains(msgType)) {
        //单独解析转态消息
        if (msgType == 100) {
            // A custom message maps to its inner type plus 100, kept only if listed and not 100
            // itself. Inner type 5 gives 105; a missing inner type gives 100 and so -1.
            val data = GsonUtils.fromJson(this.getContent(), MessageCommonBean::class.java)
            val customType = (data?.type ?: 0) + 100
            if (ImConst.msgTypes.contains(customType) && customType != 100) customType else -1
        } else {
            // Here the revoked status (1 → 11) is checked only for listed non-custom types. The
            // ImMessage version checks it before everything else.
            if (msgStatus == 1) 11 else msgType
        }
    } else {
        -1
    }
}

/**
 * 获取消息的展示类型
 */
fun ImMessage?.getMsgType(): Int {
    this ?: return -1
    // Reads from the message property; a null message gives -1.
    return message?.run {
        // A revoked message shows as 11 whatever its type, including custom ones.
        if (msgStatus == 1) {
            11
        } else if (ImConst.msgTypes.contains(msgType)) {
            //单独解析转态消息
            if (msgType == 100) {
                val data = GsonUtils.fromJson(content, MessageCommonBean::class.java)
                val customType = (data?.type ?: 0) + 100
                if (ImConst.msgTypes.contains(customType) && customType != 100) customType else -1
            } else {
                msgType
            }
        } else {
            -1
        }
    } ?: -1
}

fun ImMessage?.isNormalUser(): Boolean {
    // A null message or a sender without user info counts as a normal user; otherwise only
    // userType 1 does.
    this ?: return true
    val info = UserUtils.getUserInfo(sendId) ?: return true
    return info.userInfo.userType == 1
}

/**
 * The call form of sendSuccess.
 */
@JvmName("sendSuccessOf")
fun ImMessage.getSendSuccess(): Boolean = sendSuccess
