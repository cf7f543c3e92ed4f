/*
 * Decides whether a notification that was just shown should stay visible, based on the push's
 * display type and the current process lifecycle state. The state is read on every call, and the
 * object keeps no state of its own.
 */
package com.tencent.wemeet.sdk.push.handler

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.cancelNotification
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object MessageDisplayTypeHandler : LifecycleObserver {

    private const val DISPLAY_TYPE_BACKGROUND = 1
    private const val DISPLAY_TYPE_FOREGROUND_BACKGROUND = 2

    /**
     * Example: displayType 1 with state RESUMED cancels the notification; displayType 1 with state
     * STARTED, or any other displayType, leaves it shown.
     */
    fun handleMessage(context: Context, pushParams: PushParams, message: XGPushShowedResult) {
        val state = ProcessLifecycleOwner.lifecycle.currentState
        val displayType = pushParams.displayType
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "currentState = ${state}, displayType = ${displayType}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // 推送显示类型==仅后台显示&&应用在前台（resume）==取消通知
        if (displayType == DISPLAY_TYPE_BACKGROUND && state === Lifecycle.State.RESUMED) {
            // The cancel is recorded, so MessageRemoveFlagHandler.handleMessage skips this message
            // if it runs afterwards.
            message.cancelNotification(context)
        }
    }
}
