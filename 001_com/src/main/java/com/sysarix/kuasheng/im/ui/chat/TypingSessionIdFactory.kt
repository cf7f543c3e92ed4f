package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Each call gives a new LiveData. It reads null until a session id is posted.
 */
private object TypingSessionIdFactory : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }
}
