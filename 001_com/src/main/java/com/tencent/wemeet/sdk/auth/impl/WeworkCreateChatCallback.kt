/*
 * Callback reporting chat id, result code and message when chat creation finishes.
 */
package com.tencent.wemeet.sdk.auth.impl

interface WeworkCreateChatCallback {
    fun onCreateChatComplete(chatId: String, code: Int, msg: String)
}
