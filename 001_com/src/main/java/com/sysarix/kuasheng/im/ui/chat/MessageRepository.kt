/*
 * Wraps message lookups and emoji-related server requests for the chat screen. Message lookups go
 * through ImSdkManager with callbacks, and single-id lookups are folded into the array form. The
 * emoji, custom emoticon and read-report calls are suspend functions. Each sends a named method
 * string through a service and passes the response to handleRequest. The emoji calls use
 * baseService, while the read report uses the lazily built messageService.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.MessageRetrofitHelper
import com.sysarix.kuasheng.common.http.api.BaseApiService
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.read.GroupMessageRead
import kotlinx.coroutines.CoroutineScope

class MessageRepository(val viewModelScope: CoroutineScope) : BaseRepository() {

    companion object {
        private const val TAG = "MessageRepository"
    }

    /**
     * Built on first access, so this service is only fetched from MessageRetrofitHelper once
     * reportBusinessId runs.
     */
    private val messageService: BaseApiService by lazy {
        MessageRetrofitHelper.getInstance().getService(BaseApiService::class.java)
    }

    fun findMessageForId(
        sessionId: Long,
        sessionType: Int,
        sendId: Long,
        messageId: Long,
        onSuccess: ((List<Message>) -> Unit)? = null,
        onFail: ((Int, String?) -> Unit)? = null
    ) {
        // Wraps the single id in a one-element array so both overloads share one lookup and one
        // callback object.
        findMessageForId(
            sessionId,
            sessionType,
            sendId,
            longArrayOf(messageId),
            onSuccess,
            onFail
        )
    }

    fun findMessageForId(
        sessionId: Long,
        sessionType: Int,
        sendId: Long,
        messageIds: LongArray,
        onSuccess: ((List<Message>) -> Unit)? = null,
        onFail: ((Int, String?) -> Unit)? = null
    ) {
        ImSdkManager.findMessages(
            sessionId,
            sessionType,
            sendId,
            messageIds,
            object : Callback<List<Message>> {

                override fun onError(p0: Int, p1: String?) {
                    KyLog.e(TAG, "findMessageForId $p0 $p1")
                    onFail?.invoke(p0, p1)
                }

                // A null result calls neither onSuccess nor onFail, so the caller gets no callback
                // at all in that case.
                override fun onSuccess(result: List<Message>?) {
                    result?.let { onSuccess?.invoke(it) }
                }
            }
        )
    }

    //获取最近使用的内置的emoji表情
    suspend fun getRecentEmoji() = handleRequest {
        // toRespArray reads the "emojiData" field of the response as a list of strings.
        baseService.request(
            "kuasheng.ksCommonEmoji.get"
        ).toRespArray("emojiData", String::class.java)
    }.apply {
        // apply logs the value returned by handleRequest and returns it unchanged as this
        // function's result.
        KyLog.et(TAG, "getRecentEmoji: $this")
    }

    //获取所有自定义表情列表
    suspend fun getAllCustomExpressionList() = handleRequest {
        baseService.request(
            "kuasheng.ksEmoticon.pull"
        ).toRespArray(CustomEmoticonPackageInfo::class.java)
    }.apply {
        KyLog.et(TAG, "getAllCustomExpressionList: $this")
    }

    //保存最近使用的内置emoji表情
    suspend fun saveRecentEmoji(emojiData: String) {
        // Unlike the two getters, this result is only logged and then dropped; the function
        // returns Unit.
        handleRequest {
            baseService.request(
                "kuasheng.ksCommonEmoji.save",
                mutableMapOf("emojiData" to emojiData)
            ).toRespObj(Int::class.java)
        }.apply {
            KyLog.et(TAG, "saveRecentEmoji: $this")
        }
    }

    suspend fun reportBusinessId(groupMessageBean: GroupMessageRead) = handleRequest {
        // Sends the whole GroupMessageRead object as the request body and returns handleRequest's
        // wrapped String result.
        messageService.request(
            "kuasheng.businessRead.readBatchV3", groupMessageBean
        ).toRespObj(String::class.java)
    }

}
