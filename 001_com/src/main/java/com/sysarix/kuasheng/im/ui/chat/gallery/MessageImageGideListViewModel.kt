/*
 * Loads a session's messages of the two listed types from ImSdkManager in pages of 100. initData
 * must run first, since it sets the notNull session fields that getMsg reads. Each load adds to
 * _items, sorts it newest first by sendTime and posts that same list instance through items. next
 * then queries from the oldest loaded sendTime.
 */
package com.sysarix.kuasheng.im.ui.chat.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import kotlin.coroutines.resume
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MessageImageGideListViewModel : ViewModel() {
    val selStatus = MutableLiveData<Boolean>()
    val items = MutableLiveData<MutableList<Message>>()

    private val _items = mutableListOf<Message>()

    /**
     * Time sent with each query: it starts at creation time, and next moves it to the oldest
     * loaded sendTime.
     */
    private var lastTime = System.currentTimeMillis()

    private var sessionId: Long by Delegates.notNull()
    private var sessionType: Int by Delegates.notNull()
    private var hasNext = true

    fun initData(sessionId: Long,sessionType: Int){
        this.sessionId = sessionId
        this.sessionType = sessionType

        viewModelScope.launch {
            val data = getMsg()
            // Clearing first means a second initData call replaces the list rather than extending
            // it.
            _items.clear()
            if(data != null){
                _items.addAll(data)
                if (_items.size > 1) {
                    _items.sortByDescending { it.sendTime }
                }
                items.postValue(_items)
            }
            // A page shorter than 100 messages means there is nothing more to load
            hasNext = (!(data.isNullOrEmpty() || data.size < 100))
        }

        selStatus.postValue(false)
    }

    fun hasNext():Boolean {
        return hasNext
    }

    fun next(){
        viewModelScope.launch {
            if(!hasNext) return@launch
            lastTime = _items.last().sendTime
            val data = getMsg()
            if(data != null){
                _items.addAll(data)
                if (_items.size > 1) {
                    _items.sortByDescending { it.sendTime }
                }
                items.postValue(_items)
            }
            hasNext = (!(data.isNullOrEmpty() || data.size < 100))
        }
    }

    /**
     * Wraps the SDK callback as a suspend call. An error resumes with an empty list, so hasNext
     * turns false just as it does for a short or null page.
     */
    private suspend fun getMsg() = suspendCancellableCoroutine<List<Message>?> { cancellableContinuation ->
        ImSdkManager.findMessagesByMsgType(sessionId, sessionType, 0, 100, lastTime, intArrayOf(
            1, 3), object : Callback<MutableList<Message>> {
            override fun onSuccess(data: MutableList<Message>?) {
                cancellableContinuation.resume(data)
            }

            override fun onError(code: Int, error: String?) {
                cancellableContinuation.resume(listOf())
            }
        })
    }
}
