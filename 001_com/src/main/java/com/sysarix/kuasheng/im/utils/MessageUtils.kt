/*
 * Sorts ImMessage objects for the IM layer by parsing their JSON extension strings (serverExt,
 * serverData, content) with GsonUtils and checking numeric tags, message types and session ids. It
 * also makes time-based decisions: whether an incoming message is recent enough to ring, and
 * whether its thumbnail should be downloaded automatically. The ring check uses a cached global
 * config value from IConfigService and falls back to a fixed age window. Label visibility combines
 * the cached group member with GroupHelper and module permission checks. No method keeps state;
 * the object holds only constants.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.ext.toLongOrDefault
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.ForwardMessageLabelBean
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.model.MessageLabelBean
import com.sysarix.kuasheng.im.model.MessageServerExt
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.router.PluginService

object MessageUtils {
    private const val TAG = "MessageUtils"
    private const val WorkAssistId: Long = 1015
    /**
     * 毫秒
     */
    private const val NO_RING_MSG_TIME_DEFAULT = 30L * 24L * 60L * 60L * 1000L // 无铃声通知时间 初始值30天
    /**
     * 毫秒
     */
    private const val AUTO_DOWNLOAD_THUMBNAIL_IMG = 24L * 60L * 60L * 1000L * 7 // 自动下载缩略图7天内

    /**
     * True only for single-session (sessionType 0) messages whose serverExt parses to
     * serverData.labelType 2 and whose type is not 11; a parse error is printed and gives false.
     */
    fun isUrgeMsg(it: ImMessage): Boolean {
        if (it.sessionType != 0) {
            return false
        }
        if (it.serverExt.isNullOrEmpty() == true) {
            return false
        }
        try {
            val messageServerExt = GsonUtils.fromJson(it.serverExt, MessageServerExt::class.java)
            if (messageServerExt?.serverData?.labelType == 2 &&
                    it.getMsgType() != 11) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Unlike isUrgeMsg, this reads the label straight from the message's own serverData, and a
     * parse exception is not caught here.
     */
    fun isUrgeMsgForSend(it: ImMessage): Boolean {
        if (it.sessionType != 0) {
            return false
        }
        if (it.serverData.isNullOrEmpty() == true) {
            return false
        }
        val messageLabelBean = GsonUtils.fromJson(it.serverData, MessageLabelBean::class.java)
        return messageLabelBean?.labelType == 2
    }

    fun isWorkAssistMsg(msg: ImMessage): Boolean {
        return msg.sessionId == WorkAssistId
    }

    /**
     * Returns null for an empty input, an empty list for an out-of-range window, otherwise a new
     * list of the items in [start, end); e.g. size 5, start 1, end 3 gives items 1 and 2, and
     * start 2, end 2 gives an empty list.
     */
    fun copyMsgListRange(
        dataList: List<ImMessage>,
        start: Int,
        end: Int
    ): List<ImMessage>? {
        if (dataList.isEmpty()) {
            return null
        }
        val temp = ArrayList<ImMessage>()
        temp.addAll(dataList.toMutableList())
        val result = ArrayList<ImMessage>()
        if (temp.isNotEmpty()) {
            val size = temp.size
            if (start > -1 && start <= size
                && end > start && end <= size
            ) {
                // The items are added to a new list, so the result does not change if dataList's
                // structure changes later.
                result.addAll(temp.subList(start, end))
            }
        }
        return result
    }

    fun isSystemMsg(msgInfo: ImMessage): Boolean {
        if (msgInfo.getMsgType() == 100) {
            val commonBean = GsonUtils.fromJson(msgInfo.content, MessageCommonBean::class.java)
            if (commonBean?.type == 3000) {
                return true
            }
        }
        return false
    }

    /**
     * 是否群公告Or紧急消息
     */
    fun isShowLabelsMsg(imMessage: ImMessage): Pair<Boolean, MessageServerExt>? {
        if (imMessage.message.serverExt.isNullOrEmpty()) {
            return null
        }
        try {
            val messageServerExt = GsonUtils.fromJson(
                imMessage.message.serverExt,
                MessageServerExt::class.java
            ) ?: return null
            // 是否催读消息
            val isUrgeRead =
                messageServerExt.messageTag == 1

            // 是否公告类标签
            val isAnnounceLabel = messageServerExt.serverData?.labelType == 5 ||
                    messageServerExt.serverData?.labelType == 6


            // 是否有权限查看
            if (isUrgeRead || isAnnounceLabel) {
                // The member is looked up in the group cache by this session id; GroupHelper
                // decides owner/manager rank from that entry.
                val member = TeamDataCache.getGroupMember(imMessage.sessionId)
                val isOwnerOrManager = GroupHelper.instance.isOwnerOrManager(member)
                if (isUrgeRead && (isOwnerOrManager || KyeModulePermissionUtils.hasUrgeMessageOp())) {
                    return Pair(true, messageServerExt)
                }
                if (isAnnounceLabel && (isOwnerOrManager || KyeModulePermissionUtils.hasAnnounceWriteOp())) {
                    return Pair(true, messageServerExt)
                }
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * Reads the nested message's serverExt; any Throwable thrown while parsing counts as not
     * urge-read, and type 11 is always excluded.
     */
    fun isUrgeReadMsg(imMessage: ImMessage): Boolean {
        if (imMessage.message.serverExt.isNullOrEmpty()) {
            return false
        }
        val isUrgeReadMsg = try {
            val messageServerExt = GsonUtils.fromJson(
                imMessage.message.serverExt,
                MessageServerExt::class.java
            )
            // 是否催读消息
            messageServerExt?.messageTag == 1
        } catch (ignore: Throwable) {
            false
        }
        return isUrgeReadMsg && imMessage.getMsgType() != 11
    }

    /**
     * Checks two places in order: the message's serverData, and then the "serverData" object
     * inside serverExt, which is serialized back to JSON before parsing.
     */
    fun isForward(it: ImMessage): Boolean {
        // 文本，标准文件转发后有标记
        if (it.serverData.isNullOrEmpty() == false) {
            val messageLabelBean = GsonUtils.fromJson(it.serverData, ForwardMessageLabelBean::class.java)
            if (messageLabelBean?.isForward == true) {
                return true
            }
        }
        // 收到的标准文件消息没有serverData字段，只有serverExt
        if (it.serverExt.isNullOrEmpty() == false) {
            val obj = it.serverExt.toJsonObj()
            val json = obj?.optJSONObject("serverData")?.toJson()
            val messageLabelBean = json?.let { j ->
                GsonUtils.fromJson(j, ForwardMessageLabelBean::class.java)
            }
            if (messageLabelBean?.isForward == true) {
                return true
            }
        }
        return false
    }

    /**
     * A message with id 0 never rings. When the config is missing or unparsable it counts as 0 and
     * the default age window applies: a message sent 31 days ago gives false, one sent 1 day ago
     * gives true.
     */
    fun checkMessageRealTime(messageId: Long, sendTime: Long): Boolean {
        if (messageId == 0L) { // messageId为0时不响铃
            KyLog.i(TAG, "messageId is 0")
            return false
        }
        val noRingMsgTime = PluginService.getService(IConfigService::class.java).getGlobalConfigFromCache("no_ring_msg_time")?.toLongOrDefault(0L) ?: 0L
        if (noRingMsgTime == 0L) {
            val time = System.currentTimeMillis() - sendTime
            val result = time < NO_RING_MSG_TIME_DEFAULT
            KyLog.i(TAG, "未获取到服务器配置: $result")
            return result
        }
        // With a config set, its value is used as an absolute cutoff timestamp rather than an age:
        // a sendTime at or before it does not ring.
        if (sendTime <= noRingMsgTime) {
            KyLog.i(
                TAG, "messageId: $messageId, message " +
                    "sendTime: ${sendTime}, noRingMsgTime: $noRingMsgTime"
            )
            return false
        }
        return true
    }

    fun checkMessageRealTime(message: ImMessage): Boolean {
        val messageId = message.messageId
        val sendTime = message.sendTime
        return checkMessageRealTime(messageId, sendTime)
    }

    /**
     * Age is measured with the device clock, so a sendTime ahead of it gives a negative age and
     * still returns true; a message 8 days old returns false.
     */
    fun checkAutoDownloadThumbnail(message: ImMessage): Boolean {
        val now = System.currentTimeMillis()
        val clientTime = now - message.sendTime
        return clientTime < AUTO_DOWNLOAD_THUMBNAIL_IMG
    }

    /**
     * A new list is built on each call; the codes are matched exactly.
     */
    fun normalMsgType(msgInfo: ImMessage): Boolean {
        val msgType = msgInfo.getMsgType()
        return msgType in listOf(
            0,
            9,
            2,
            4,
            6,
            7,
            8,
            101,
            104,
            105,
            106,
            3100,
            5100
        )
    }


    fun emojiOrImageMsgType(msgInfo: ImMessage): Boolean {
        val msgType = msgInfo.getMsgType()
        return msgType in listOf(
            1,
            3,
            103
        )
    }

    /** Member [sendId] of group [sessionId] from the member cache, for an @ mention; null when not cached. */
    fun getATMemberData(sessionId: Long, sendId: Long): com.sysarix.kuasheng.func.imsdk.model.ImGroupMember? =
        TeamDataCache.getGroupMemberList(sessionId)?.firstOrNull { it.userId == sendId }
}
