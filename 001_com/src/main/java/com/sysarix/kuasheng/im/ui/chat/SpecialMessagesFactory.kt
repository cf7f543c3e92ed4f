package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The flow has no replay or buffer. Maps emitted with no collector active are dropped.
 */
private object SpecialMessagesFactory :
    () -> MutableSharedFlow<Map<Int, List<Message>>> {
    override fun invoke(): MutableSharedFlow<Map<Int, List<Message>>> {
        return MutableSharedFlow()
    }
}
