/*
 * Bridges MutableSharedFlow to a view model's scope: sendValue lets non-suspending code emit, and
 * collectOnce handles one value and then stops.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <T> MutableSharedFlow<T>.sendValue(viewModel: ViewModel, value: T) {
    viewModel.viewModelScope.launch {
        this@sendValue.emit(value)
    }
}

fun <T> MutableSharedFlow<T>.collectOnce(viewModel: MessageViewModel, action: suspend (T) -> Unit) {
    viewModel.viewModelScope.launch {
        // Cancelling the launched coroutine ends this collect, so later emissions never reach
        // action.
        this@collectOnce.collect {
            action.invoke(it)
            // stop collecting after the first value
            this@launch.cancel()
        }
    }
}
