/*
 * Declares a callback that receives a result code and an optional message when opening a chat
 * completes.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

interface WeworkOpenChatCallback {
    fun onOpenChatComplete(code: Int, msg: String?)
}
