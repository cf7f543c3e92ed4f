/*
 * Builds a shared flow of long arrays that replays its last value to collectors that subscribe
 * late.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableSharedFlow

internal object AnchorMessageIdFactory : () -> MutableSharedFlow<LongArray> {
    override fun invoke(): MutableSharedFlow<LongArray> =
        MutableSharedFlow(replay = 1)
}
