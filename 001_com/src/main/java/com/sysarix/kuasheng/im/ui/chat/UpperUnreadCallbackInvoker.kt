/*
 * Captures a message list and a callback so they can run later as a no-argument function.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message

internal class UpperUnreadCallbackInvoker(
    private val callback: (List<Message>) -> Unit,
    private val data: List<Message>
) : () -> Unit {

    override fun invoke() {
        callback(data)
    }
}
