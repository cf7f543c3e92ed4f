/*
 * Creates a shared flow of read message-id lists that replays the latest list to new collectors.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableSharedFlow

internal object MessageReadedFactory : () -> MutableSharedFlow<List<Long>> {
    override fun invoke(): MutableSharedFlow<List<Long>> {
        return MutableSharedFlow(replay = 1)
    }
}
