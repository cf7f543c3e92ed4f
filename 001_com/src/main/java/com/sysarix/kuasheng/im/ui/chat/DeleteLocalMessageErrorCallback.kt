/*
 * Turns a failed local delete into a null emission on the delete-message flow. The emission is
 * launched in the view model's scope, so it ends when the view model is cleared.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DeleteLocalMessageErrorCallback(private val model: MessageViewModel) :
    () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            DeleteLocalMessageEmitter(model).emit()
        }
    }
}
