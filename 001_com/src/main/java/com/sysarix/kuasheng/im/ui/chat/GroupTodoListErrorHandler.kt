/*
 * Builds an error callback that ignores code and message and posts null.
 */
package com.sysarix.kuasheng.im.ui.chat

internal fun GroupTodoListErrorHandler(viewModel: MessageViewModel) =
    fun(_: Int?, _: String?) {
        viewModel.groupTodoBean.postValue(null)
    }
