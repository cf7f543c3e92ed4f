/*
 * Publishes special messages, grouped by Int key, to the view model's specialMessages flow.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message

/**
 * 特殊消息
 */
suspend fun MessageViewModel.emitSpecialMessages(list: Map<Int, List<Message>>) {
    specialMessages.emit(list)
}
