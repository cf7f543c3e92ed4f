/*
 * Fans out events from the IM SDK to observers registered per conversation. On incoming messages
 * it also posts system notifications, pre-fetches image thumbnails and forwards the batch to the
 * sound, urge and audio managers. Observers are stored in maps keyed by "sessionId_sessionType".
 * Received messages, send status and the JSON receive observers are matched by that key, where
 * "-1_-1" matches every conversation; every other event goes to all registered observers whatever
 * their key. Only init connects this object to the SDK, and unInit drops all observers and
 * disconnects it.
 */
package com.sysarix.kuasheng.im.data

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import com.sysarix.kimlib.sdk.models.RevokedInfo
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnMessageObserver
import com.sysarix.kuasheng.func.imsdk.model.ImConvUnreadCount
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.RecvMessagesInfo
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.helper.getImageMinEdge
import com.sysarix.kuasheng.im.ui.chat.helper.getThumbnailDisplaySize
import com.sysarix.kuasheng.im.utils.getPushContent
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.NotificationUtil
import com.sysarix.kuasheng.im.utils.NotifySoundManager
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.audio.AudioDownLoadManager

/**
 * 消息管理类
 */
object MessageManager {

    private const val TAG = "MessageManager"

    /**
     * Maps a conversation key to its observers. Because it is a set, registering the same observer
     * twice under one key keeps a single entry, and a set emptied by unregistering stays in the
     * map until unInit.
     */
    private val messageMap =
        mutableMapOf<String, MutableSet<OnMessageObserver>>()

    /**
     * Holds one observer per key, so registering again for the same conversation replaces the
     * earlier observer instead of adding a second one.
     */
    private val notifyRecvMessagesObservers = mutableMapOf<String, Observer<String>>()

    /**
     * Both values stay 0 until setSession is called, so isCurrentSession(0, 0) returns true before
     * then.
     */
    private var currentConversationImSessionId: Long = 0
    private var currentConversationImSessionType: Int = 0

    /**
     * Stays null until setUnreadCount is called, and pushNotification shows nothing while it is
     * null.
     */
    private var imConvUnreadCount: ImConvUnreadCount? = null

    /**
     * For sessionId 1001 and type 2 this gives "1001_2". Registration and isSameConversation both
     * build keys here, so they always agree on the format.
     */
    private fun getKey(sessionId: Long, sessionType: Int): String {
        return "${sessionId}_${sessionType}"
    }

    /**
     * 注册消息观察者
     */
    fun registerOnMessageObserver(
        mSessionId: Long, mSessionType: Int,
        observer: OnMessageObserver,
        register: Boolean
    ) {
        val key = getKey(mSessionId, mSessionType)
        if (register) {
            if (messageMap.containsKey(key)) {
                messageMap[key]?.add(observer)
            } else {
                messageMap[key] = mutableSetOf(observer)
            }
        } else {
            // Unregistering under a key that was never registered does nothing.
            if (messageMap.containsKey(key)) {
                messageMap[key]?.remove(observer)
            }
        }
    }

    fun registerNotifyRecvMessagesObserver(
        mSessionId: Long, mSessionType: Int,
        observer: Observer<String>,
        register: Boolean
    ) {
        val key = getKey(mSessionId, mSessionType)
        if (register) {
            notifyRecvMessagesObservers[key] = observer
        } else {
            // Removal goes by key only, so whichever observer is stored for that conversation is
            // removed, not necessarily the one passed in.
            if (notifyRecvMessagesObservers.containsKey(key)) {
                notifyRecvMessagesObservers.remove(key)
            }
        }
    }

    // 以 -1_-1 注册的观察者接收所有会话的消息
    private fun isSameConversation(sessionId: Long, sessionType: Int, key: String): Boolean {
        if (key == getKey(-1, -1)) {
            return true
        }
        return key == getKey(sessionId, sessionType)
    }

    /**
     * 设置当前会话
     */
    fun setSession(sessionId: Long, sessionType: Int) {
        currentConversationImSessionId = sessionId
        currentConversationImSessionType = sessionType
    }

    /**
     * 判断是否为当前会话
     */
    fun isCurrentSession(sessionId: Long, sessionType: Int): Boolean {
        // Compares against the last values given to setSession; nothing in this object resets
        // them.
        return sessionId == currentConversationImSessionId &&
                sessionType == currentConversationImSessionType
    }

    private const val SYNC_MSG_START_STATUS = 0
    private const val SYNC_MSG_CORP = 1
    private const val SYNC_MSG_ERROR_STATUS = 1
    private const val SYNC_MSG_SUCCESS_STATUS = 2
    private const val SYNC_MSG_NONE = 0

    /**
     * This is the single observer that init hands to ImSdkManager, and each callback below
     * re-dispatches to the observers held in messageMap.
     */
    private val onMessageObserver = object : OnMessageObserver {
        override fun onSyncOfflineMessageStatus(syncMsgType: Int, syncMsgStatus: Int) {
            // Sync status carries no conversation, so it is broadcast to every registered observer
            // under every key.
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onSyncOfflineMessageStatus(syncMsgType, syncMsgStatus)
                }
            }
            KyLog.i("${TAG} sync status: $syncMsgType, $syncMsgStatus")
        }

        override fun onRecvMessages(
            sessionId: Long,
            sessionType: Int,
            message: List<ImMessage>?,
            isOffMessage: Boolean
        ) {
            KyLog.i("onRecvMessages messages size: ${message?.size}")
            for (messageEntry in messageMap) {
                // Only observers under this conversation's key or the catch-all key receive the
                // batch.
                if (isSameConversation(sessionId, sessionType, messageEntry.key)) {
                    for (observer in messageEntry.value) {
                        observer.onRecvMessages(
                            sessionId,
                            sessionType,
                            message,
                            isOffMessage
                        )
                    }
                }
            }

            // String observers get the same batch serialized to JSON as a RecvMessagesInfo,
            // matched by key the same way.
            for (observer in notifyRecvMessagesObservers) {
                if (isSameConversation(sessionId, sessionType, observer.key)) {
                    observer.value.onChanged(
                        CommonHelper.toJson(
                            RecvMessagesInfo(
                                sessionId,
                                sessionType,
                                message,
                                isOffMessage
                            )
                        )
                    )
                }

            }
            // After the observers, the batch goes to notification, then the sound, urge and audio
            // managers, then thumbnail pre-fetch. Each step does its own filtering.
            pushNotification(message, isOffMessage)
            notifyRecvMessages(sessionId, sessionType, message, isOffMessage)
            autoDownloadAttachment(message)
        }

        override fun onSendMessageStatus(message: ImMessage?) {
            // A null message is dropped because its sessionId and sessionType are needed to find
            // the matching key.
            if (message == null) {
                return
            }
            for (messageEntry in messageMap) {
                if (isSameConversation(message.sessionId, message.sessionType, messageEntry.key)) {
                    for (observer in messageEntry.value) {
                        observer.onSendMessageStatus(message)
                    }
                }
            }
        }

        // Read receipts are not matched to a conversation here; every registered observer receives
        // the whole list, as with the revoke and upload callbacks below.
        override fun onRecvP2PReadReceipt(list: List<ReadReceiptInfo>?) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onRecvP2PReadReceipt(list)
                }
            }
        }

        override fun onRecvGroupMessageReadReceipt(list: List<ReadReceiptInfo>?) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onRecvGroupMessageReadReceipt(list)
                }
            }
        }

        override fun onRecvMessageRevoked(list: List<ReadReceiptInfo>?) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onRecvMessageRevoked(list)
                }
            }
        }

        override fun onRecvMessageRevoked(revokeInfo: RevokedInfo?) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onRecvMessageRevoked(revokeInfo)
                }
            }
        }

        override fun onUploadAttachment(msgClientId: String?, filePath: String?) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onUploadAttachment(msgClientId, filePath)
                }
            }
        }

        override fun onUploadAttachmentProgress(
            sessionId: Long,
            sessionType: Int,
            msgClientId: String,
            percent: Double
        ) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onUploadAttachmentProgress(sessionId, sessionType, msgClientId, percent)
                }
            }
        }

        override fun onUpdateMessages(
            sessionId: Long,
            sessionType: Int,
            messages: List<ImMessage>?,
            isOffMessage: Boolean
        ) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onUpdateMessages(sessionId, sessionType, messages, isOffMessage)
                }
            }
        }

        override fun onCollapseMsgDeleted(
            sessionId: Long,
            sessionType: Int,
            startTime: Long,
            endTime: Long,
            isOffMessage: Boolean
        ) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onCollapseMsgDeleted(
                        sessionId,
                        sessionType,
                        startTime,
                        endTime,
                        isOffMessage
                    )
                }
            }
        }

        override fun onRecvCheckTypingNotice(
            sendId: Long,
            recvId: Long,
            sendTime: Long,
            typ_on: Int
        ) {
            for (messageEntry in messageMap) {
                for (observer in messageEntry.value) {
                    observer.onRecvCheckTypingNotice(sendId, recvId, sendTime, typ_on)
                }
            }
        }

    }

    private fun pushNotification(message: List<ImMessage>?, isOffMessage: Boolean) {
        // Offline batches and batches arriving while ActivityManager reports the app in front
        // raise no system notification.
        if (isOffMessage) {
            return
        }
        if (ActivityManager.getInstance().front) {
            return
        }
        message?.forEach { msg ->
            if (msg.sendId == ImSdkManager.getLoginUserId()) {
                // Skips only this message; later messages in the batch are still notified.
                return@forEach
            }
            // A message of type 5 is skipped; the rest of the batch is still processed.
            if (msg.msgType == 5) return@forEach
            KyLog.i("pushNotification push msgId:${msg.messageId}")
            // The title is the user name for one-to-one chats and the group name otherwise,
            // falling back to the fixed text "跨声" when the lookup returns null.
            val title = if (msg.isP2p) {
                UserUtils.getUserName(msg.sessionId) ?: "跨声"
            } else {
                TeamUtils.getGroupName(msg.sessionId) ?: "跨声"
            }

            val userName = UserUtils.getUserName(msg.sendId)

            var content = getPushContent(
                msg.msgStatus,
                msg.msgType,
                msg.sendId,
                msg.content
            )

            // For an urge message, the content built above is replaced with a fixed prompt text.
            if (MessageUtils.isUrgeMsg(msg)) {
                content = "向您发起了催办"
            }

            // In group chats the sender name is prefixed: sender "A" with content "hi" becomes
            // "A:hi". The generic new-message text is left unprefixed.
            if (!userName.isNullOrEmpty() && !msg.isP2p) {
                if (content != "您有一条新消息") {
                    content = "$userName:$content"
                }

            }
            
            // The total shown is taken from the last stored unread count, not recomputed for this
            // message.
            imConvUnreadCount?.convUnreadCount?.let { convUnreadCount ->
                NotificationUtil.showNotification(
                    AppGlobals.get(),
                    msg,
                    title,
                    content,
                    convUnreadCount.totalUnreadCount
                )
            }
        }
    }

    private fun autoDownloadAttachment(messages: List<ImMessage>?) {
        // Only type-1 messages that MessageUtils approves for automatic thumbnail download are
        // processed; other messages are skipped without ending the loop.
        messages?.forEach { msg ->
            if (msg?.msgType != 1 || !MessageUtils.checkAutoDownloadThumbnail(msg)) return@forEach
            val imageElem = GsonUtils.fromJson(msg.content, ImageElem::class.java)
            val url = imageElem?.getThumbnailUrl()
            // The thumbnail is fetched only for a non-empty URL starting with "http", so a URL
            // such as a local path is skipped.
            if (!(url.isNullOrEmpty() || (!url.startsWith("http") && !url.startsWith("https")))) {
                // 预下载缩略图
                val (width, height) = imageElem!!.getThumbnailDisplaySize(
                    CommonHelper.dp2px(160f).toFloat(),
                    imageElem.getImageMinEdge()
                )
                KyLog.i(
                    TAG,
                    "autoDownloadAttachment: messageId:${msg.messageId}, (width, height): $width, $height"
                )
                // Low priority lets this pre-fetch yield to other loads. Caching everything on
                // disk lets a later load of the same URL and size be served from disk.
                val options: RequestOptions = RequestOptions()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Uses the application context, so the download is not tied to any screen's
                // lifecycle. The future returned by submit is not kept.
                Glide.with(AppGlobals.get())
                    .applyDefaultRequestOptions(options)
                    .downloadOnly()
                    .load(imageElem?.getThumbnailUrl())
                    .submit(width, height)
            }
        }
    }

    private fun notifyRecvMessages(
        sessionId: Long,
        sessionType: Int,
        message: List<ImMessage>?,
        offMessage: Boolean
    ) {
        // Forwards the same batch and offline flag to three managers in a fixed order.
        NotifySoundManager.notifyRecvMessages(sessionId, sessionType, message, offMessage)
        UrgeMsgManager.notifyRecvMessages(sessionId, sessionType, message, offMessage)
        AudioDownLoadManager.notifyRecvMessages(sessionId, sessionType, message, offMessage)
    }

    fun init() {
        // Until this runs, no SDK event reaches any observer registered here.
        ImSdkManager.registerOnMessageObserver(onMessageObserver, true)
    }

    fun unInit() {
        // Each set is cleared before the map, so any code still holding one of these sets sees it
        // empty.
        messageMap.forEach {
            it.value.clear()
        }
        messageMap.clear()
        notifyRecvMessagesObservers.clear()
        ImSdkManager.registerOnMessageObserver(onMessageObserver, false)
    }

    /**
     * Only the reference is stored; pushNotification reads totalUnreadCount from it when a
     * notification is shown.
     */
    fun setUnreadCount(imConvUnreadCount: ImConvUnreadCount) {
        this.imConvUnreadCount = imConvUnreadCount
    }

    fun getUnreadCount(): ImConvUnreadCount? {
        return imConvUnreadCount
    }

}
