/*
 * Forwards P2P read receipts into the view model's _p2pOnReceiveAsReaded flow, where emit may
 * suspend.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.ReadReceiptInfo

/**
 * P2P 消息被阅读
 */
suspend fun MessageViewModel.emitP2PReadReceipts(list: List<ReadReceiptInfo>) {
    _p2pOnReceiveAsReaded.emit(list)
}
