/*
 * Declares the callbacks a chat page host implements. Most receive a Variant.Map payload, while
 * clickPreviewImage and openMeetingNotice take no arguments.
 */
package com.tencent.wemeet.module.chat.view

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 聊天页面对外回调
 *
 */
interface OnChattingListener {
    fun reSendMsg(data: Variant.Map) // 发送失败时和外层交互

    fun clickPreviewImage()

    fun clickOpenApp(map: Variant.Map)

    fun jump2TargetPageByState(map: Variant.Map)

    fun refreshImage(data: Variant.Map)

    fun snapToBottom(data: Variant.Map)

    fun openRedPacketsCard(data: Variant.Map)

    fun openRedPacketsRecipient(data: Variant.Map)

    fun openMeetingNotice()
}
