/*
 * Declares the push operations: initialization with an optional receive handler, cancelling
 * notifications one by one, all at once or by a shown-result object, badge reset, account binding
 * and removal by register id, unregistering, and enabling notifications.
 */
package com.tencent.wemeet.sdk.push

import android.app.Application
import android.content.Context

import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler

interface IPushController {
    fun init(context: Context, messageReceiveHandler: IMessageReceiveHandler?)
    fun cancelNotificationById(context: Context?, id: Int?)
    fun cancelAllNotifaction(context: Context?)
    fun cancelNotificationByXGPushShowedResult(context: Context, xgPushShowedResult: Any?)
    fun resetRedDotOnLaunchIcon(context: Context)
    fun bindAccount(context: Context, registerId: String)
    fun deleteAccountPush(context: Context, registerId: String)
    fun unregister(context: Context)
    fun enableOppoNotification(application: Application?)
}
