/*
 * Adapts a status-code callback so that it launches a coroutine on the view model's scope, which
 * signals that the top announcement should close.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CloseTopAnnouncementCallback(private val model: MessageViewModel) :
    (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // A launch is needed because emitting to the shared flow suspends, while this callback is
        // a plain function. The coroutine is cancelled if the view model is cleared first.
        model.viewModelScope.launch {
            CloseTopAnnouncementEmitter(model).emit()
        }
    }
}
