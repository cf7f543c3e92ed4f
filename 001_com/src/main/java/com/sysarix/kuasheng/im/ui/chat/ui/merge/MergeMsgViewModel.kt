/*
 * Fetches messages of one session by id through a repository created on first use and tied to this
 * view model's coroutine scope.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.ui.chat.MessageRepository

class MergeMsgViewModel : ViewModel() {
    private val repository by lazy { MessageRepository(viewModelScope) }

    fun findMessageForId(
        sessionId: Long,
        sessionType: Int,
        sendId: Long,
        messageIds: LongArray,
        callback: (List<Message>) -> Unit
    ) {
        // On success the list goes to the callback unchanged. On failure only the error code and
        // message are logged, and the callback is not invoked.
        repository.findMessageForId(sessionId, sessionType, sendId, messageIds, { data ->
            callback(data)
        }, { code, msg ->
            KyLog.e("MergeMsgViewModel", "findMessageId error $code-->$msg")
        })
    }
}
