/*
 * Builds a success callback that posts the received UrgeReadForceBean list to urgeForceReadList.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.model.UrgeReadForceBean

internal fun UrgReadListSuccessHandler(viewModel: MessageViewModel) =
    fun(list: List<UrgeReadForceBean>) {
        viewModel.urgeForceReadList.postValue(list)
    }
