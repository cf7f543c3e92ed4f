/*
 * Collects deleted-message events from the fragment's view model and removes the matching row from
 * the chat adapter; a null event shows a warning toast instead.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.flow.collect

class DeleteMessageObserver(private val fragment: MessageFragment) {

    suspend fun observe() {
        fragment.viewModel.deleteMessage.collect { value: ImMessage? ->
            if (value != null) {
                // Matched by messageId; an id not in the list gives -1 and nothing is removed.
                val position = fragment.adapter.data.indexOfFirst {
                    it.messageId == value.messageId
                }
                if (position != -1) {
                    fragment.adapter.removeAt(position)
                }
            } else {
                ToastUtil.showWarn("删除消息失败")
            }
        }
    }
}
