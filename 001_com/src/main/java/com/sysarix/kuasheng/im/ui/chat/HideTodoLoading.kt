package com.sysarix.kuasheng.im.ui.chat

/**
 * Sets the value directly rather than posting it, so it must run on the main thread.
 */
private class HideTodoLoading(private val model: MessageViewModel) : () -> Unit {
    override fun invoke() {
        model.showLoading.value = (false)
    }
}
