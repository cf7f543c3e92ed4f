/*
 * Creates the boolean flow for close-announcement signals with no replay, so late collectors miss
 * earlier signals.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableSharedFlow

internal object CloseTopAnnouncementFactory : () -> MutableSharedFlow<Boolean> {
    override fun invoke(): MutableSharedFlow<Boolean> {
        return MutableSharedFlow<Boolean>()
    }
}
