/*
 * Callback run after a local deletion succeeds; it emits the deleted message to the view model.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.launch

class DeleteLocalMessageSuccess(private val viewModel: MessageViewModel, private val message: ImMessage) : () -> Unit {

    override fun invoke() {
        //DELETE local message,UI
        viewModel.viewModelScope.launch{
            viewModel.deleteMessage.emit(message)
        }
    }
}
