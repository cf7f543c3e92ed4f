/*
 * Registers itself as the application's activity lifecycle callback and mirrors each created and
 * destroyed activity into two stack managers. The PiP manager keys each activity by its toString
 * text. init must be called with the application before any event is tracked. On create, start and
 * resume, it also tells the main process asynchronously through a service client, but only when
 * running in the web process. Resume also asks the app initializer whether an in-meeting activity
 * should be moved to the front.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.PipActivityStackManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ActivityStackLifecycle : SimpleActivityLifecycleCallbacks() {
    init {
        // Runs on first access to the object and logs which process loaded it.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackLifecycle: ${AppGlobals.application.getCurrentProcessName()}", null, "unknown_file", "unknown_method", 0)
    }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackLifecycle: $activity is onCreate", null, "unknown_file", "unknown_method", 0)
        ActivityStackManager.add(activity)
        notifyMainProcessIfNeeded()
        PipActivityStackManager.add(activity.toString(), activity.taskId)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        notifyMainProcessIfNeeded()
    }

    // In the web process, tells the main process through its service client that a web activity is launching
    private fun notifyMainProcessIfNeeded() {
        if (!AppGlobals.application.isWebProcess()) {
            return
        }

        // Launched on GlobalScope so the lifecycle callback does not wait on the service client; a
        // null client skips the notification.
        GlobalScope.launch { WebClient.getServiceClient(4)?.onWebActivityLaunch() }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackLifecycle: $activity is onResumed", null, "unknown_file", "unknown_method", 0)
        AppInitializer.isNeedMoveInMeetingActivityToFront(activity.toString())
        notifyMainProcessIfNeeded()
    }

    override fun onActivityDestroyed(activity: Activity) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackLifecycle: $activity is onDestroyed", null, "unknown_file", "unknown_method", 0)
        ActivityStackManager.remove(activity)
        // Uses the same toString key as the add in onActivityCreated, so the matching PiP entry is
        // the one dropped.
        PipActivityStackManager.remove(activity.toString())
    }
}
