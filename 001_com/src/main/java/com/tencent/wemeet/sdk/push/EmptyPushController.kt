/*
 * Supplies a push controller in which every operation is an empty body. Callers holding an
 * IPushController can therefore call initialization, notification cancelling, badge reset, account
 * binding and unregistering with no effect and no null check on the controller itself.
 * PushController hands out this object as its implementation.
 */
package com.tencent.wemeet.sdk.push

import android.app.Application
import android.content.Context

import com.tencent.wemeet.sdk.push.handler.IMessageReceiveHandler

internal object EmptyPushController : IPushController {
    override fun init(context: Context, messageReceiveHandler: IMessageReceiveHandler?) {
    }

    override fun cancelNotificationById(context: Context?, id: Int?) {
    }

    override fun cancelAllNotifaction(context: Context?) {
    }

    override fun cancelNotificationByXGPushShowedResult(context: Context, xgPushShowedResult: Any?) {
    }

    override fun resetRedDotOnLaunchIcon(context: Context) {
    }

    override fun bindAccount(context: Context, registerId: String) {
    }

    override fun deleteAccountPush(context: Context, registerId: String) {
    }

    override fun unregister(context: Context) {
    }

    override fun enableOppoNotification(application: Application?) {
    }
}
