/*
 * Runs chat-history searches for one session and publishes the results as flows that the screen
 * collects. Each find method passes fixed paging and message-type filters to ChatRecordRepository
 * and hands it a callback. On success, that callback wraps each returned Message in an ImMessage
 * and emits the list from viewModelScope into the flow for that category. Failures are only
 * logged. Text results arrive on one flow from two sources, keyword search and
 * findMessageByMsgType, so a collector cannot tell which call produced a list. getMonths builds
 * the month list off the main thread and publishes it the same way.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.textmsg.ChatRecordRepository
import com.sysarix.kuasheng.im.utils.calendar.CalendarUtil
import com.sysarix.kuasheng.im.utils.calendar.MonthBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRecordViewModel : ViewModel() {
    companion object {
        private const val TAG = "ChatRecordViewModel"
    }

    /**
     * Each find method delegates its query here and gets its results back through the Callback it
     * passes.
     */
    val repository = ChatRecordRepository()

    /**
     * A MutableSharedFlow built with defaults has no replay and no buffer. A result emitted while
     * nothing is collecting is lost, and emit suspends until active collectors take it, so the
     * screen should collect before it starts a query.
     */
    private val _findTextMessages: MutableSharedFlow<List<ImMessage>> by lazy {
        MutableSharedFlow()
    }

    /**
     * Fed by both findTextMessageBuyKeyword and findMessageByMsgType.
     */
    val findTextMessages: SharedFlow<List<ImMessage>> by lazy {
        _findTextMessages.asSharedFlow()
    }

    private val _findFileMessages: MutableSharedFlow<List<ImMessage>> by lazy {
        MutableSharedFlow()
    }

    val findFileMessages: SharedFlow<List<ImMessage>> by lazy {
        _findFileMessages.asSharedFlow()
    }

    private val _findMediaMessages: MutableSharedFlow<List<ImMessage>> by lazy {
        MutableSharedFlow()
    }

    val findMediaMessages: SharedFlow<List<ImMessage>> by lazy {
        _findMediaMessages.asSharedFlow()
    }

    private val _findLinkMessage: MutableSharedFlow<List<ImMessage>> by lazy {
        MutableSharedFlow()
    }

    val findLinkMessage: SharedFlow<List<ImMessage>> by lazy {
        _findLinkMessage.asSharedFlow()
    }

    private val _getMonthBean: MutableSharedFlow<List<MonthBean>> by lazy {
        MutableSharedFlow()
    }

    val getMonthBean: SharedFlow<List<MonthBean>> by lazy {
        _getMonthBean.asSharedFlow()
    }

    /**
     * Exposed as mutable so holders can both emit and collect a clicked date. With no replay, only
     * collectors already subscribed see each value.
     */
    val clickDate: MutableSharedFlow<Long> by lazy {
        MutableSharedFlow()
    }

    /**
     * 根据关键字查询文字类型消息
     */
    fun findTextMessageBuyKeyword(
        sessionId: Long,
        sessionType: Int,
        memberList: ArrayList<Long>?,
        startTime: Long = 0L,
        endTime: Long = 0,
        pageNum: Int = 0,
        keyword: String? = null
    ) {
        // 处理关键字
        val key = if (keyword.isNullOrEmpty() || keyword.trim() == "") "" else keyword

        // Each query fixes direction to 0 and the page size to 20. A null memberList becomes
        // LongArray(1), one element holding 0. A blank keyword is normalised first, so "  " is
        // sent as "" while " hi " is sent unchanged with its spaces.
        repository.findMessageByKeyword(
            sessionId = sessionId,
            sessionType = sessionType,
            direction = 0,
            limit = 20,
            memberList = memberList?.toLongArray() ?: LongArray(1),
            msgTypes = intArrayOf(0, 9, 8),
            groupAtTypes = intArrayOf(),
            startTime = startTime,
            endTime = endTime,
            pageNumber = pageNum,
            keyword = key,
            callback = object : Callback<List<Message>> {
                // Errors emit nothing, so the collector keeps its previous list and gets no
                // failure signal.
                override fun onError(code: Int, error: String) {
                    KyLog.et(TAG, "onError: $code $error")
                }

                // A null result emits nothing, but an empty list is still emitted. The emit runs
                // in viewModelScope because the callback is not suspending, and it is cancelled
                // once the ViewModel is cleared.
                override fun onSuccess(data: List<Message>?) {
                    if (data != null) {
                        viewModelScope.launch {
                            _findTextMessages.emit(data.map { ImMessage(it) })
                        }
                    }
                }
            }
        )
    }

    /**
     * 根据关键字查询文件类型消息
     */
    fun findFileMessageBuyKeyword(
        sessionId: Long,
        sessionType: Int,
        memberList: ArrayList<Long>?,
        startTime: Long = 0L,
        endTime: Long = 0,
        pageNum: Int = 0,
        keyword: String? = null
    ) {
        // 处理关键字
        val key = if (keyword.isNullOrEmpty() || keyword.trim() == "") "" else keyword

        // Same flow as the text search, differing only in the msgTypes and groupAtTypes filters
        // and the target flow.
        repository.findMessageByKeyword(
            sessionId = sessionId,
            sessionType = sessionType,
            direction = 0,
            limit = 20,
            memberList = memberList?.toLongArray() ?: LongArray(1),
            msgTypes = intArrayOf(6),
            groupAtTypes = intArrayOf(0),
            startTime = startTime,
            endTime = endTime,
            pageNumber = pageNum,
            keyword = key,
            callback = object : Callback<List<Message>> {
                override fun onError(code: Int, error: String) {
                    KyLog.et(TAG, "onError: $code $error")
                }

                override fun onSuccess(data: List<Message>?) {
                    if (data != null) {
                        viewModelScope.launch {
                            _findFileMessages.emit(data.map { ImMessage(it) })
                        }
                    }
                }
            }
        )
    }

    /**
     * 根据关键字查询媒体类型消息
     */
    fun findMediaMessageBuyKeyword(
        sessionId: Long,
        sessionType: Int,
        memberList: ArrayList<Long>?,
        startTime: Long = 0L,
        endTime: Long = 0,
        pageNum: Int = 0,
        keyword: String? = null
    ) {
        // 处理关键字
        val key = if (keyword.isNullOrEmpty() || keyword.trim() == "") "" else keyword

        // Same as the file search apart from msgTypes, with results going to findMediaMessages.
        repository.findMessageByKeyword(
            sessionId = sessionId,
            sessionType = sessionType,
            direction = 0,
            limit = 20,
            memberList = memberList?.toLongArray() ?: LongArray(1),
            msgTypes = intArrayOf(1, 3),
            groupAtTypes = intArrayOf(0),
            startTime = startTime,
            endTime = endTime,
            pageNumber = pageNum,
            keyword = key,
            callback = object : Callback<List<Message>> {
                override fun onError(code: Int, error: String) {
                    KyLog.et(TAG, "onError: $code $error")
                }

                override fun onSuccess(data: List<Message>?) {
                    if (data != null) {
                        viewModelScope.launch {
                            _findMediaMessages.emit(data.map { ImMessage(it) })
                        }
                    }
                }
            }
        )
    }

    /**
     * 通过自定义消息查询消息
     */
    fun findMessagesByCustomMsg(
        sessionId: Long,
        sessionType: Int,
        memberList: ArrayList<Long>?,
        startTime: Long = 0L,
        endTime: Long = 0L,
        pageNum: Int = 0,
        keyword: String? = null
    ) {
        // 处理关键字
        val key = if (keyword.isNullOrEmpty() || keyword.trim() == "") "" else keyword

        // Arguments are positional and must follow the repository's parameter order. The fixed
        // values match the keyword searches: direction 0, limit 20, and the same memberList
        // fallback.
        repository.findMessagesByCustomMsg(sessionId, sessionType, 0, 20,
            memberList?.toLongArray() ?: LongArray(1),
            intArrayOf(5), startTime, endTime, pageNum, key,
            object : Callback<List<Message>> {
                override fun onError(code: Int, error: String) {
                    KyLog.et(TAG, "onError: $code $error")
                }

                override fun onSuccess(data: List<Message>?) {
                    if (data != null) {
                        viewModelScope.launch {
                            _findLinkMessage.emit(data.map { ImMessage(it) })
                        }
                    }
                }
            }
        )
    }

    /**
     * 查询指定类型的消息 用于查询文字类型
     */
    fun findMessageByMsgType(
        sessionId: Long,
        sessionType: Int,
        direction: Int,
        limit: Int,
        lastSendTime: Long,
        msgTypes: IntArray
    ) {
        // Unlike the keyword searches, the caller sets direction, limit and types, and paging uses
        // lastSendTime instead of a page number.
        repository.findMessageByMsgType(
            sessionId, sessionType, direction, limit, lastSendTime, msgTypes,
            object : Callback<List<Message>> {
                override fun onError(code: Int, error: String) {
                    KyLog.et(TAG, "onError: $code $error")
                }

                override fun onSuccess(data: List<Message>?) {
                    KyLog.et(TAG, "onSuccess: $data")
                    if (data != null) {
                        viewModelScope.launch {
                            // Emits into the same flow as the keyword text search.
                            _findTextMessages.emit(data.map { ImMessage(it) })
                        }
                    }
                }
            }
        )
    }

    /**
     * 获取月份日期列表
     */
    fun getMonths() {
        // CalendarUtil runs on Dispatchers.IO. The list is emitted after withContext returns, back
        // on the viewModelScope dispatcher.
        viewModelScope.launch {
            val months = withContext(Dispatchers.IO) {
                CalendarUtil.getMonthBeanList()
            }

            KyLog.et(TAG, "getDate: $months")

            _getMonthBean.emit(months)
        }
    }


}
