/*
 * Cancels a shown push notification and remembers each result it cancelled, so repeat calls for
 * the same result are skipped.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context

import com.tencent.android.tpush.XGPushShowedResult

import java.util.WeakHashMap

/**
 * Weak keys let entries disappear once a result object is no longer referenced elsewhere.
 */
private val canceledMessages = WeakHashMap<XGPushShowedResult, Boolean>()

/**
 * 取消通知，并记录已取消的消息以避免重复取消
 */
fun XGPushShowedResult.cancelNotification(context: Context) {
    if (isNotificationCanceled()) {
        return
    }
    canceledMessages[this] = true
    PushController.pushImpl.cancelNotificationById(context, notifactionId)
}

fun XGPushShowedResult.isNotificationCanceled(): Boolean {
    return canceledMessages[this] == true
}
