/*
 * Function object that forwards a message list unchanged to the wrapped callback.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message

class FindMessageForIdAdapter(private val callback: (List<Message>) -> Unit) : (List<Message>) -> Unit {
    override fun invoke(messageList: List<Message>) {
        callback(messageList)
    }
}
