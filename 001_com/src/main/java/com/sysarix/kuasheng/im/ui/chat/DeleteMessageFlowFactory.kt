/*
 * Each call returns a new flow for nullable messages.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.flow.MutableSharedFlow

object DeleteMessageFlowFactory : () -> MutableSharedFlow<ImMessage?> {
    override fun invoke(): MutableSharedFlow<ImMessage?> {
        // With no replay or buffer, anything emitted while no subscriber is collecting is lost.
        return MutableSharedFlow<ImMessage?>()
    }
}
