/*
 * Creates a shared flow of read-receipt lists that replays the last list, so a collector that
 * subscribes after a receipt arrives still receives it.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.ReadReceiptInfo
import kotlinx.coroutines.flow.MutableSharedFlow

internal object P2pOnReceiveAsReadedFactory : () -> MutableSharedFlow<List<ReadReceiptInfo>> {
    override fun invoke(): MutableSharedFlow<List<ReadReceiptInfo>> {
        return MutableSharedFlow<List<ReadReceiptInfo>>(replay = 1)
    }
}
