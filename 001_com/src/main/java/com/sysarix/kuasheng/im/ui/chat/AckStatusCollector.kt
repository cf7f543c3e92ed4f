/*
 * Collects batches of message ids and passes each matching adapter message to
 * MsgReadManager.updateAckStatus, so the acknowledgement state of each message in the list is
 * refreshed.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.read.MsgReadManager
import kotlinx.coroutines.flow.FlowCollector

internal class AckStatusCollector<T>(private val fragment: MessageFragment) : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        value.forEach { id ->
            for (pos in 0 until fragment.adapter.data.size) {
                // Every adapter item is cast to ImMessage. The break stops at the first match, and
                // an id with no matching item is skipped.
                if ((fragment.adapter.data[pos] as ImMessage).messageId == id) {
                    MsgReadManager.updateAckStatus(fragment.adapter.data[pos] as ImMessage)
                    break
                }
            }
        }
    }

}
