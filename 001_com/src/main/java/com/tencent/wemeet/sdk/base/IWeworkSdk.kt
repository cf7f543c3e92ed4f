/*
 * Sends a `BaseMessage`, with an optional send callback that defaults to null.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wework.api.model.BaseMessage

abstract class IWeworkSdk {
    abstract fun sendMessage(msg: BaseMessage, callback: WeworkSdk.WeWorkSendCallback? = null)
}
