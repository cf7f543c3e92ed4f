/*
 * Builds a success callback that posts the received GroupTodoBean to the view model.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.model.GroupTodoBean

internal fun GroupTodoListSuccessHandler(viewModel: MessageViewModel) =
    fun(bean: GroupTodoBean) {
        viewModel.groupTodoBean.postValue(bean)
    }
