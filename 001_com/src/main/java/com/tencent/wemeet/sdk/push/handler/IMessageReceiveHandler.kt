/*
 * Contract for turning a shown notification and its URI into push parameters, or null.
 */
package com.tencent.wemeet.sdk.push.handler

import android.content.Context

import com.tencent.wemeet.sdk.push.PushParams

interface IMessageReceiveHandler {
    fun onNotificationShowedResult(
        context: Context,
        uriString: String?,
        xgPushShowedResult: Any?
    ): PushParams?
}
