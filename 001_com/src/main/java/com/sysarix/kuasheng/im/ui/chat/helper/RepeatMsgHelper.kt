/*
 * Decides whether a single outgoing message may be sent from a chat screen, running the supplied
 * action when it may and showing a one-button dialog when it may not. checkRepeatMsg gathers
 * recent history, either from the caller's list or from an SDK history query, and then runs a
 * chain of checks. These are exact or fuzzy matches against a fixed reply blacklist in non-P2P
 * sessions, three identical messages in a row from the sender, and three blacklisted replies in a
 * row. The size-dependent checks read cached group info against a member threshold of 10, and chat
 * types accepted by ImConst.isCorp always count as over it. Forwarded messages, and batches of
 * anything other than exactly one message, skip every check.
 */
package com.sysarix.kuasheng.im.ui.chat.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.isFail
import com.sysarix.kuasheng.im.utils.isSelf
import kotlinx.coroutines.Dispatchers
import java.util.Collections

/**
 * 重复消息发送限制
 */
class RepeatMsgHelper {

    /**
     * All members live in the companion, so callers use them without an instance and no state is
     * kept between calls.
     */
    companion object {
        private const val TAG = "RepeatMsgHelper"

        const val REPEATMSG_SIZE = 10 //只比较最近10条

        //不能连续发送3条完全一样的消息
        const val REPEATMSG_SIZE_LIMIT = 3

        const val TEAM_REPEATMSG_SIZE = 10 //只查询最近10条消息

        //对于群聊，不能连续发送3条回复黑名单中的消息
        const val TEAM_REPEATMSG_SIZE_LIMIT = 3

        /**
         * The action is the send step: it runs at most once per call, either at once, later on the
         * main thread after a history query, or not at all when a dialog is shown. The checks read
         * history from the end of the list, so the newest message is taken to be last.
         */
        fun checkRepeatMsg(
            needSendMsgs: List<ImMessage>,
            originList: List<ImMessage>? = null,
            isForwardMode: Boolean = false,
            action: () -> Unit
        ) {
            if (isForwardMode) {  //转发消息
                action()
                return
            }
            if (needSendMsgs.size == 1) { //无转发场景单条校验
                // repeatList stays null only when originList is null, which later triggers the
                // history query; a non-null but empty list skips the query.
                var repeatList = originList?.filter { //过滤已撤回和状态为排队中和黑名单业务类型
                    it.msgType != 5 && it.msgType != 11 && it.msgStatus != 1
                }
                // needSendMsgs holds exactly one item in this branch, so first() cannot throw.
                val message = needSendMsgs.first()

                //获取聊天界面元素
                val topP2PActivity = ActivityManager.getInstance()
                    .getTopActivity(if (ImConst.isP2P(message.sessionType)) "P2pMessageActivity" else "TeamMessageActivity")
                    ?: run {
                        // With no matching chat screen there is no activity to show a dialog on or
                        // launch from, so the message goes out unchecked.
                        action()
                        return
                    }

                val sessionId = message.sessionId   //聊天对像
                val sessionType = message.sessionType   //聊天类型

                //重复消息校验
                fun checkRepeat() {
                    // On empty history no check runs, the blacklist checks included, so the
                    // message is sent.
                    if (repeatList.isNullOrEmpty()) {
                        action()
                    } else {
                        // First gate: an exact blacklist match that passes isReplyBlackMsg blocks
                        // the message whoever sent it and whatever came before.
                        if (isReplyBlackListContain(message)) {
                            KyeAlertDialog(topP2PActivity)
                                .setText("消息有阅读状态，无需回复“1、收到、好的”等此类消息。")
                                .setSingleBnt(true)
                                .apply {
                                    setCanceledOnTouchOutside(false)
                                }.show()
                        } else {
                            // Only the sender's own messages of the types accepted by
                            // isRepeatMsgType reach the run-length checks; all others fall through
                            // to the fuzzy blacklist check alone.
                            if (isRepeatLimitSession(message) && isRepeatMsgType(message)) {   //校验从自己出去的消息
                                // isRepeatMsg is tried before the reply checks, so a run of
                                // identical content shows the repeat wording even when the text is
                                // also blacklisted.
                                if (isRepeatMsg(message, repeatList)) { //连续三次相同回复校验
                                    // The wording depends only on whether sessionType equals 0.
                                    KyeAlertDialog(topP2PActivity)
                                        .setText(if (sessionType == 0) "不能连续发送3条相同的消息哦！" else "请不要发送相同的消息，以免干扰他人。")
                                        .setSingleBnt(true)
                                        .apply {
                                            setCanceledOnTouchOutside(false)
                                        }.show()
                                } else if (isRepeatMsgReply(message, repeatList) || isReplyBlackListContainFuzzyMatching(
                                        message)
                                ) {  //连续校验回复黑名单
                                    KyeAlertDialog(topP2PActivity)
                                        .setText("消息有阅读状态，无需回复“1、收到、好的”等此类消息。")
                                        .setSingleBnt(true)
                                        .apply {
                                            setCanceledOnTouchOutside(false)
                                        }.show()
                                } else {
                                    action() //校验通过
                                }
                            } else {
                                //消息黑名单校验（可用于不从自己发出的消息）
                                if (isReplyBlackListContainFuzzyMatching(message)) {
                                    KyeAlertDialog(topP2PActivity)
                                        .setText("消息有阅读状态，无需回复“1、收到、好的”等此类消息。")
                                        .setSingleBnt(true)
                                        .apply {
                                            setCanceledOnTouchOutside(false)
                                        }.show()
                                } else {
                                    action()
                                }
                            }
                        }
                    }
                }

                if (repeatList == null) {
                    topP2PActivity.launch {
                        // Fetches the newest TEAM_REPEATMSG_SIZE messages. On error, or on success
                        // with a null list, the check runs with no history, so the message is sent.
                        ImSdkManager.queryHistoryMessageList(sessionId,
                            sessionType,
                            Message(),
                            TEAM_REPEATMSG_SIZE,
                            0,
                            0,
                            object : Callback<List<Message>> {
                                override fun onError(errorCode: Int, errorMsg: String?) {
                                    KyLog.et(TAG,
                                        "checkRepeatMsg error ${errorCode} ${errorMsg}")
                                    // Each callback switches to Dispatchers.Main before calling
                                    // checkRepeat, which may create a dialog.
                                    topP2PActivity.launch(Dispatchers.Main) {
                                        checkRepeat()
                                    }
                                }

                                override fun onSuccess(value: List<Message>?) {
                                    value?.let {
                                        // repeatList is a captured var, so this assignment is what
                                        // checkRepeat reads; unlike the caller-supplied path, this
                                        // filter does not drop entries by msgStatus.
                                        repeatList = it.map { ImMessage(it) }
                                            .filter { //过滤已撤回和黑名单业务类型
                                                it.msgType != 5 && it.msgType != 11
                                            }
                                        KyLog.et(TAG, "checkRepeatMsg onSuccess ${repeatList}")
                                    }
                                    topP2PActivity.launch(Dispatchers.Main) {
                                        checkRepeat()
                                    }
                                }
                            })
                    }
                } else {
                    // Caller-supplied history is checked synchronously on the calling thread.
                    checkRepeat()
                }
            } else {
                // Zero or several messages bypass every check.
                action()
            }
        }

        //判断消息是否和之前消息重复
        fun isRepeatMsg(msg: ImMessage, list: List<ImMessage>?): Boolean {
            // Walks the newest entries from last to first, skipping failed ones. Each match with
            // msg raises the count, the first non-failed mismatch ends the walk with false, and
            // the third match returns true. Example: with tail [A, B, B(failed), B, B] and msg B,
            // the walk sees B and B, skips the failed one, sees B and returns true. With tail [B,
            // A, B, B] it sees B and B, then A, and returns false.
            val isRepeatMsg = isRepeatMsgType(msg)
            if (isRepeatMsg && !list.isNullOrEmpty()) {
                val last = list.size
                var start = 0
                // For a list of 25 entries start is 15, so subList(15, 25) keeps the newest ten.
                if (last > REPEATMSG_SIZE) {
                    start = last - REPEATMSG_SIZE
                }
                var repeatMsgSize = 0  //重复消息计数
                // The return statements inside forEach exit isRepeatMsg itself, because forEach is
                // inline.
                list.subList(start, last).asReversed().run {  //反转列表，只比较最近10条
                    forEach {
                        if (!it.isFail) {
                            repeatMsgSize = if (isRepeatMsgComp(msg, it)) {
                                if (++repeatMsgSize < REPEATMSG_SIZE_LIMIT) {
                                    repeatMsgSize
                                } else {
                                    return true
                                }
                            } else {
                                -1
                            }
                            if (repeatMsgSize == -1) {
                                return false
                            }
                        }
                    }
                }
            }
            return false
        }

        //是否是需要做重复校验的消息类型
        internal fun isRepeatMsgType(msg: ImMessage): Boolean {
            // Messages of any other type are never counted as repeats.
            return arrayOf(103, 0, 9)
                .contains(msg.getMsgType())
        }

        //判断两条消息是否相同
        private fun isRepeatMsgComp(msg1: ImMessage, msg2: ImMessage): Boolean {
            // Two type-103 messages match when their parsed data.id values are equal. runCatching
            // turns a parse failure into null, so two unparsable contents also compare equal.
            if (msg1.getMsgType() == 103 && msg2.getMsgType() == 103) {
                fun getMessageCustomSticky(json: String?): MessageCustomStickyBean? {
                    return runCatching {
                        GsonUtils.fromJson(json, MessageCustomStickyBean::class.java)
                    }.getOrNull()
                }
                val id1 = getMessageCustomSticky(msg1.content)?.data?.id
                val id2 = getMessageCustomSticky(msg2.content)?.data?.id
                return id1 == id2
            }
            // Any other pair must share the type and have identical content strings.
            return msg1.getMsgType() == msg2.getMsgType() && msg1.content == msg2.content
        }

        /**
         * 是否是限制的会话类型
         * 包含群聊和单聊
         */
        fun isRepeatLimitSession(msg: ImMessage): Boolean {
            // The check is limited to the sender's own messages; the session type plays no part
            // here.
            return msg.isSelf
        }

        //判断是否是重复回复的连续消息
        fun isRepeatMsgReply(msg: ImMessage, list: List<ImMessage>?): Boolean {
            // msg must itself be an exact blacklist entry in a non-P2P session with type 0 or 9,
            // with no member-count condition. The method then walks the same newest-ten window,
            // skipping failed entries. It returns true once three consecutive prior messages are
            // also such entries, and false at the first one that is not.
            val isRepeatMsg = isReplyBlackListContainNoMemberLimit(msg)
            if (isRepeatMsg && !list.isNullOrEmpty()) {
                val last: Int = list.size
                var start = 0
                if (last > REPEATMSG_SIZE) {
                    start = last - REPEATMSG_SIZE
                }
                var repeatMsgSize = 0 //重复消息计数
                list.subList(start, last).asReversed().run { //反转列表，只比较最近10条
                    forEach {
                        if (!it.isFail) {
                            // Prior messages need not match msg's text: any blacklist entry
                            // continues the run, so "收到", "好的" and "1" together count as three.
                            repeatMsgSize = if (isReplyBlackListContainNoMemberLimit(it)) {
                                if (++repeatMsgSize < TEAM_REPEATMSG_SIZE_LIMIT) {
                                    repeatMsgSize
                                } else {
                                    return true
                                }
                            } else {
                                -1
                            }
                            if (repeatMsgSize == -1)
                                return false
                        }
                    }
                }
            }
            return false
        }

        //是否是回复消息黑名单列表
        fun isReplyBlackListContainNoMemberLimit(msg: ImMessage): Boolean {
            val isRepeatMsgReply = isReplyBlackMsgNoMemberLimit(msg)
            // Content must equal an entry exactly; extra characters or surrounding whitespace
            // prevent a match, which leaves such text to the fuzzy check.
            return isRepeatMsgReply && getReplyBlacklist().contains(msg.content)
        }

        fun isReplyBlackListContain(msg: ImMessage): Boolean {
            val isRepeatMsgReply = isReplyBlackMsg(msg)
            // The same exact match as above, plus the member-count condition that isReplyBlackMsg
            // applies.
            return isRepeatMsgReply && (getReplyBlacklist()).contains(msg.content)
        }

        //判断是否在回复消息黑名单列表
        fun isReplyBlackListContainFuzzyMatching(msg: ImMessage): Boolean {
            val isRepeatMsgReply = isReplyBlackMsg(msg)
            if (isRepeatMsgReply) {
                // Every space, tab and line break is removed, not just leading and trailing ones,
                // so "好 的" becomes "好的".
                val str = msg.content.trim()
                    .replace("\r\n", "").replace("\r", "")
                    .replace("\n", "").replace("\t", "")
                    .replace(" ", "")
                val textForMsgLimit = getEmotionTextForMsgLimit(str) //去表情
                // The limit counts each recognised emoji as one character. For example, "明白明白明白"
                // has length 6 and is let through even though it is made only of blacklist
                // entries.
                val textSize = Integer.parseInt(textForMsgLimit[0])
                var textStr = textForMsgLimit[1]
                if (textSize <= 5 && !TextUtils.isEmpty(textStr)) {
                    val blacklist = getReplyBlacklist()
                    // Longer entries are removed first so a shorter one cannot break them up; with
                    // "收" first, "收到" would lose "收" and leave "到", and the check would fail.
                    Collections.sort(blacklist) { o1, o2 ->
                        Integer.valueOf(o2.length).compareTo(o1.length)
                    }  //降序
                    if (blacklist != null) {
                        for (txt in blacklist) {
                            if (textStr.contains(txt) == true) {
                                // Each entry is passed to toRegex and every occurrence is removed.
                                // Example: "好的好的" loses both "好的", ends empty and returns true,
                                // while "好的，谢谢" keeps "，谢谢" and returns false.
                                textStr = textStr.replace(txt.toRegex(), "")
                            }
                        }

                        if (TextUtils.isEmpty(textStr)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * 解析字符串消息长度（每个表情按一个字计算），并返回去掉表情后的文本
         */
        fun getEmotionTextForMsgLimit(text: String): Array<String> {
            // Returns a two-item array: index 0 is the length as a decimal string, and index 1 is
            // the text with recognised emoji removed. Both slots are set before the !! map.
            val result = arrayOfNulls<String>(2)
            var newText: String = if (TextUtils.isEmpty(text)) {
                ""
            } else {
                text
            }
            var length = newText.length
            val keys: MutableList<String> = ArrayList()
            val matcher = EmojiManager.getPattern().matcher(newText)

            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val key = newText.substring(start, end)
                // Only whether a drawable exists matters here; the bounds set on it are not read
                // by this caller.
                val drawable = getEmotionTextDrawable(AppGlobals.get(),
                    key.toString())
                if (drawable != null) {
                    // Each match that resolves to a drawable counts as one character, so a
                    // 4-character match lowers length by 3 and a 6-character text holding one such
                    // match counts as 3. Matches without a drawable keep their full length and
                    // stay in the text.
                    length -= end - start - 1
                    keys.add(key)
                }
            }
            for (key in keys) {
                // Square brackets are escaped before toRegex so they match literally instead of
                // opening a character class.
                newText = key.replace("[", "\\[").replace("]",
                    "\\]").toRegex().replace(newText,
                    "")
            }
            result[0] = length.toString()
            result[1] = newText
            return result.map {
                it!!
            }.toTypedArray()
        }

        /**
         * 获取表情对应的Drawable并设置其尺寸
         */
        private fun getEmotionTextDrawable(context: Context, restTxt: String?): Drawable? {

            val drawable = EmojiManager.getDrawable(context, restTxt)
            if (drawable != null) {
                // The bounds are 40 percent of the intrinsic width and height, truncated to whole
                // pixels.
                drawable.setBounds(0,
                    0,
                    (0.4f * drawable.intrinsicWidth).toInt(),
                    (0.4f * drawable.intrinsicHeight).toInt())
            }
            return drawable
        }

        //是否是校验没人数限制的回复消息
        fun isReplyBlackMsgNoMemberLimit(msg: ImMessage): Boolean {
            // True for any non-P2P session whose message type is 0 or 9, whatever the group size.
            return !(ImConst.isP2P(msg.sessionType)) && arrayOf(0,
                9)
                .contains(msg.getMsgType())
        }

        //是否是校验有人数限制的回复消息
        fun isReplyBlackMsg(msg: ImMessage): Boolean {
            // Like isReplyBlackMsgNoMemberLimit, but it also requires isTeamMemberLimit, so small
            // groups of types that ImConst.isCorp rejects are exempt.
            return !(ImConst.isP2P(msg.sessionType)) && arrayOf(0,
                9)
                .contains(msg.getMsgType()) && isTeamMemberLimit(msg.sessionId,
                msg.sessionType)
        }

        /**
         * 群人数是否超限：企业群或群人数超过限制人数时返回true，此时限制发送此类消息
         */
        private fun isTeamMemberLimit(targetId: Long, chatType: Int): Boolean {
            // Chat types accepted by ImConst.isCorp count as over the limit whatever their size.
            if (ImConst.isCorp(chatType)) { //企业群没人数限制
                return true
            }
            val teamTipLimit = getReplyBlackTeamTipLimit()  //群人数超过此值时限制此类消息
            val team: ImGroupInfo? = TeamDataCache.getGroupInfo(targetId)
            //群人数小于等于特定的人数，则不管发的是什么信息都不限制
            return team?.memberCount?.toLong()?.let {
                (it > teamTipLimit)
            } == true
        }

        //回复消息黑名单列表
        fun getReplyBlacklist(): ArrayList<String> {
            // A new list is built on every call, so the in-place sort in the fuzzy check does not
            // change what other callers receive.
            val result: ArrayList<String> = ArrayList()
            val replyBlackList = "收、收!、收！、收.、收。、收到、收到! 、收到！、收到.、收到。、明白、明白!、明白！、明白.、明白、1、好的"
            if (!TextUtils.isEmpty(replyBlackList)) {
                // Splitting on "、" keeps each punctuation variant, such as "收到!" and "收到。", as a
                // separate entry.
                val sTemp = replyBlackList.split("、".toRegex()).toTypedArray()
                result.addAll(sTemp)
            }
            return result
        }

        //回复消息限制群人数
        fun getReplyBlackTeamTipLimit(): Long {
            // The threshold is parsed from a fixed string with 10 as the fallback, so this always
            // returns 10.
            val limit = "10"
            var teamTipLimit: Long = 10
            if (!TextUtils.isEmpty(limit)) {
                try {
                    teamTipLimit = limit.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return teamTipLimit
        }

        fun checkRepeatMessage(msg: ImMessage) {

        }

    }
}
