package com.sysarix.kuasheng.im.ui.chat.read

import android.content.Context
import android.util.Log
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.ReadMsgCountReqVo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean
import com.sysarix.kuasheng.func.imsdk.read.MsgReadResBean
import com.sysarix.kuasheng.im.data.UrgeMsgReadManager
import com.sysarix.kuasheng.im.ui.chat.read.databaase.MsgReadRoomDatabase
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 群消息-已读未读 人员数获取上报
 */
object MsgReadManager {
    private const val TAG = "TeamMsgReadManager"
    var readThread: Thread? = null
    @Volatile
    var pause = true
    @Volatile
    private var lastGetReadCountResult = true
    /**
     * Synchronized set so register and unregister from other threads stay safe while the loop
     * iterates.
     */
    private val onTimerObserver: MutableSet<Observer<String>> by lazy {
        Collections.synchronizedSet(LinkedHashSet<Observer<String>>())
    }
    private val msgId2ReadState = ConcurrentHashMap<Long, MsgReadBean>()
    private val uploadIds: MutableSet<Long> by lazy {
        Collections.synchronizedSet(LinkedHashSet<Long>())
    }
    /**
     * Ticks every 500 ms and notifies observers only while not paused; the loop ends only when the
     * thread is interrupted or an observer throws.
     */
    private val readTask = Runnable {
        try {
            while (true) {
                if (!pause) {
                    synchronized(onTimerObserver) { onTimerObserver.toList() }.forEach {
                        it.onChanged("thread task run")
                    }
                }
                Thread.sleep(500)
            }
        } catch (e: Throwable) {
            KyLog.et(TAG, "raedTask over: ${e.message}")
        }
    }
    fun registerTimerObserver(observer: Observer<String>, register: Boolean) {
        if (register) {
            onTimerObserver.add(observer)
        } else {
            onTimerObserver.remove(observer)
        }
    }
    fun start() {
        // Only one timer thread runs at a time; a second start while it is alive does nothing.
        if (readThread != null && readThread!!.isAlive) {
            return
        }
        readThread = Thread(readTask).apply {
            start()
        }
    }
    fun onResume() {
        pause = false
    }
    fun onPause() {
        pause = true
    }
    /**
     * 已读未读-人员数
     * 单聊仅在语音消息时获取
     * */
    fun getReadMsgCount(
        sessionId: Long, sessionType: Int, messages: List<ImMessage>?,
        isAudio: Boolean = false,
    ) {
        // Group chats always fetch; single chats fetch only for voice messages.
        if (!ImConst.isP2P(sessionType) || isAudio) {
            fetchReadMsgCount(sessionId, sessionType, messages)
        }
    }
    fun getMsgReadStateByCache(msgInfo: ImMessage): MsgReadBean? {
        // On a memory miss this returns null now and starts an async database lookup; a later call
        // finds the value once addOrUpdateDataByChild has stored it.
        return if (msgId2ReadState[msgInfo.messageId] == null) {
            getMsgReadStateByKv(msgInfo)
            null
        } else msgId2ReadState[msgInfo.messageId]
    }
    private fun fetchReadMsgCount(
        sessionId: Long, sessionType: Int,
        messages: List<ImMessage>?,
    ) {
        GlobalScope.launch {
            lastGetReadCountResult = false
            KyLog.dt(TAG, "start fetchReadMsgCount")
            /**获取已读未读数*/
            val reqList = mutableListOf<ReadMsgCountReqVo>()
            messages
                ?.filter { it.msgType != 5 && it.msgType != 1001 }
                ?.forEach {
                    // Messages already flagged all-read are skipped because their count can no
                    // longer change.
                    if (it.readStateBean?.isAllReadFlag != true) {
                        reqList.add(ReadMsgCountReqVo().apply {
                            // atMembers is a comma list of ids; "12,,34" gives [12, 34] after
                            // empty pieces are dropped, and any non-numeric piece throws.
                            atUserList = it.atMembers
                                .split(",")
                                .filter { it.isNotEmpty() }.map { it.toLong() }.toLongArray()
                            messageId = it.messageId
                            sendRule = it.sendRule
                        })
                    }
                }
            // Nothing to ask for, so the flag is reset at once; otherwise it stays false until the
            // SDK callback runs.
            if (reqList.isNullOrEmpty()) {
                lastGetReadCountResult = true
                return@launch
            }
            KyLog.i(TAG, "获取最新的未读数：${reqList.size} ")
            ImSdkManager.getReadMsgCount(sessionId, sessionType, reqList, object : RequestCallback {
                override fun onError(code: Int, error: String) {
                    KyLog.it(TAG, "getMsgReadState onError:${code}")
                    lastGetReadCountResult = true
                }
                override fun onSuccess(data: Any?) {
                    lastGetReadCountResult = true
                    if (data != null) {
                        // The SDK result is expected to be a JSON string; any other non-null type
                        // throws the cast.
                        val data2: List<MsgReadResBean> = GsonUtils.fromJson(
                            data as String,
                            object : TypeToken<ArrayList<MsgReadResBean>>() {}.type)
                        addOrUpdateData(data2, messages)
                    }
                }
            })
        }
    }
    private fun addOrUpdateData(
        data: List<MsgReadResBean>?,
        messages: List<ImMessage>?,
    ) {
        if (!data.isNullOrEmpty()) {
            data.forEach { resAll ->
                resAll.msgList?.forEach { res ->
                    messages?.filter { it.messageId == res.msgId }?.takeIf { it.isNotEmpty() }
                        ?.first()?.let { msgInfo ->
                            val old = msgInfo.readStateBean ?: getMsgReadStateByCache(msgInfo)
                            /**当数据比之前的少时为过期数据，以最新的为准*/
                            if (old == null || res.readCount >= old.readCount ||
                                res.isAllReadFlag
                            ) {
                                msgInfo.readStateBean = res
                                // Persists to the database so the state survives restarts and can
                                // be reloaded through getMsgReadStateByKv.
                                MsgReadRoomDatabase.getDatabase(AppGlobals.get() as Context).msgReadTableDao.insertItem(res)
                                msgId2ReadState[res.msgId] = res
                            }
                        }
                }
            }
        }
    }
    private fun addOrUpdateDataByChild(
        data: List<MsgReadBean>?,
        messages: List<ImMessage>?,
    ) {
        if (!data.isNullOrEmpty()) {
            data.forEach { res ->
                messages?.filter { it.messageId == res.msgId }?.takeIf { it.isNotEmpty() }
                    ?.first()?.let { msgInfo ->
                        val old = msgInfo.readStateBean ?: getMsgReadStateByCache(msgInfo)
                        /**当数据比之前的少时为过期数据，以最新的为准*/
                        if (old == null || res.readCount >= old.readCount ||
                            res.isAllReadFlag
                        ) {
                            msgInfo.readStateBean = res
                            MsgReadRoomDatabase.getDatabase(AppGlobals.get() as Context).msgReadTableDao.insertItem(res)
                            msgId2ReadState[res.msgId] = res
                        }
                    }
            }
        }
    }
    private fun getMsgReadStateByKv(msgInfo: ImMessage) {
        GlobalScope.launch {
            MsgReadRoomDatabase.getDatabase(AppGlobals.get() as Context).msgReadTableDao.findMsgReadDataById(msgInfo.messageId)
                ?.let {
                    addOrUpdateDataByChild(listOf(it), listOf(msgInfo))
                }
        }
    }
    /**
     * 阅读上报
     *      */
    fun report(msgInfo: ImMessage, isReportAudioMessage: Boolean = false) {
        GlobalScope.launch {
            KyLog.i(
                TAG, "put msgId:${msgInfo.messageId}" +
                        " ack:${msgInfo.ackStatus} ${msgInfo.content}"
            )
            // Already acknowledged on both the wrapper and the underlying message, so nothing is
            // reported again.
            if (msgInfo.ackStatus == 1 && msgInfo.message.ackStatus == 1) return@launch
            if (!msgInfo.isReceivedMessage) return@launch
            if (msgInfo.msgType == 5 || msgInfo.msgType == 1001) return@launch
            // Voice messages (type 2) are reported only when the caller passes
            // isReportAudioMessage, since they count as read only after playback.
            if (msgInfo.msgType == 2 && !isReportAudioMessage) return@launch
            val sessionId = msgInfo.sessionId
            val sessionType = msgInfo.sessionType
            val msgId = msgInfo.messageId
            val userSeqId = msgInfo.userSeqId
            val convoSeqId = msgInfo.convoSeqId
            val sendId = msgInfo.sendId
            // Recorded before the SDK call and never removed on error, so isReadByCache treats the
            // message as read even if the report failed.
            uploadIds.add(msgId)
            ImSdkManager.markMessageAsRead(
                sessionId, sessionType, listOf(msgId).toLongArray(),
                listOf(userSeqId).toLongArray(), listOf(convoSeqId).toLongArray(),
                listOf(sendId).toLongArray(),
                object : Callback<Int> {
                    override fun onSuccess(data: Int?) {
                        // Dismisses the urge dialog once the urged message id has been reported,
                        // which can include the one just added.
                        if (isContainUrgeMessageId()) {
                            CommonHelper.launchOnMain {
                                UrgeMsgReadManager.dismissUrgeDialog()
                            }
                        }
                    }
                    override fun onError(code: Int, error: String) {
                    }
                })
            // Waits one second before marking the ack, giving the view time to bump showCount for
            // the focus-contact rule below.
            delay(1000L)
            /**顶部页面类型为3且发送者为重点联系人时，需满足展示次数或为单聊才置为已回执*/
            if (PagePropertiesManager.instance.getTopFromType() == 3 && ImSdkManager.isUserFocusContact(msgInfo.sendId)) {
                // Requires more than two shows here, while updateAckStatus accepts two or more.
                if (msgInfo.showCount > 2 || msgInfo.isP2p) {
                    msgInfo.ackStatus = 1
                }
            } else {
                msgInfo.ackStatus = 1
            }
        }
    }
    fun updateAckStatus(msgInfo: ImMessage) {
        GlobalScope.launch {
            delay(1000L)
            try {
                /**顶部页面类型为3且发送者为重点联系人时，需满足展示次数或为单聊才置为已回执*/
                if (PagePropertiesManager.instance.getTopFromType() == 3 && ImSdkManager.isUserFocusContact(msgInfo.sendId)) {
                    Log.e(TAG, "updateAckStatus: showCount ${msgInfo.content} ${msgInfo.showCount}")
                    if (msgInfo.showCount >= 2 || msgInfo.isP2p) {
                        msgInfo.ackStatus = 1
                    }
                } else {
                    msgInfo.ackStatus = 1//设置成已上传状态
                }
            } catch (e: Throwable) {
                KyLog.et(TAG, "updateAckStatus error: ${e.message}")
            }
        }
    }
    fun isReadByCache(msg: ImMessage): Boolean {
        return uploadIds.contains(msg.messageId)
    }
    private fun isContainUrgeMessageId() = uploadIds.contains(UrgeMsgReadManager.messageId)
    fun addUploadIds(ids: List<Long>) {
        uploadIds.addAll(ids)
    }
    fun forceReadCount(msg: ImMessage?, readCount: Int?) {
        if (msg == null) return
        // Works only when the state is already in memory; a miss starts the database load and
        // skips this update.
        getMsgReadStateByCache(msg)?.let { msgReadBean ->
            if (readCount == null) return
            // Only raises the count, and never on a message already all read, so a stale value
            // cannot overwrite newer data.
            if (readCount > msgReadBean.readCount && !msgReadBean.isAllReadFlag) {
                msgReadBean.readCount = readCount
                msgId2ReadState[msgReadBean.msgId] = msgReadBean
                MsgReadRoomDatabase.getDatabase(AppGlobals.get() as Context)
                    .msgReadTableDao.insertItem(msgReadBean)
            }
        }
    }
}
