/*
 * Result callback for sending typing status; both success and error are ignored.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import com.sysarix.kimlib.sdk.listener.Callback

class SendTypingCallback : Callback<Int> {
    override fun onSuccess(data: Int?) {
    }

    override fun onError(code: Int, error: String?) {
    }
}
