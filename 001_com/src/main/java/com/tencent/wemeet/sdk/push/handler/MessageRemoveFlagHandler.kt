/*
 * Defers removal of flagged notifications until the app comes back to the foreground.
 * handleMessage records the notification id of each message that is not cancelled and whose
 * removeFlag carries REMOVE_FLAG_REMOVE_ON_RESUME. On the next process ON_RESUME, the lifecycle
 * observer cancels every recorded id and empties the set. That set is the only state shared
 * between the two paths.
 */
package com.tencent.wemeet.sdk.push.handler

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.lang.hasFlag
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.isNotificationCanceled
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.util.HashSet

object MessageRemoveFlagHandler : LifecycleObserver {

    private const val REMOVE_FLAG_REMOVE_ON_RESUME = 1 shl 0

    /**
     * A set, so an id recorded twice is still cancelled only once per resume.
     */
    private val backgroundNotificationIds = HashSet<Int>()

    /**
     * Registration happens when the object is first accessed, so no resume is observed before
     * that.
     */
    init {
        ProcessLifecycleOwner.lifecycle.addObserver(this)
    }

    fun handleMessage(pushParams: PushParams, message: XGPushShowedResult) {
        val removeFlag = pushParams.removeFlag
        val canceled = message.isNotificationCanceled()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "removeFlag = $removeFlag, canceled = $canceled",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Messages that were already cancelled are not recorded, so a resume does not cancel them
        // a second time.
        if (canceled) {
            return
        }
        if (removeFlag.hasFlag(REMOVE_FLAG_REMOVE_ON_RESUME)) {
            backgroundNotificationIds.add(message.getNotifactionId())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onProcessResume(owner: LifecycleOwner) {
        cancelBackgroundNotifications(AppGlobals.application)
    }

    /**
     * Returns early when nothing is pending, so a resume with no recorded ids logs nothing.
     */
    private fun cancelBackgroundNotifications(context: Context) {
        if (backgroundNotificationIds.isEmpty()) {
            return
        }
        backgroundNotificationIds.forEach {
            PushController.pushImpl.cancelNotificationById(context, it)
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "cancel notifications ${backgroundNotificationIds.size}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Clearing after the loop means each id is cancelled on one resume only; ids added later
        // wait for the next resume.
        backgroundNotificationIds.clear()
    }
}
