package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The flow has no replay or buffer. Pairs emitted while nothing collects are lost.
 */
private object UnreadMessageFactory :
    () -> MutableSharedFlow<Pair<Int, Message>> {
    override fun invoke(): MutableSharedFlow<Pair<Int, Message>> {
        return MutableSharedFlow()
    }
}
