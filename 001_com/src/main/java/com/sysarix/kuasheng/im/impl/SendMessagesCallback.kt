/*
 * Callback for sending a Message whose success and error handlers both do nothing.
 */
package com.sysarix.kuasheng.im.impl

import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message

class SendMessagesCallback : Callback<Message> {
    override fun onError(code: Int, error: String?) {

    }

    override fun onSuccess(data: Message?) {

    }
}
