/*
 * Sends permission-grant results to a service taken from ModuleRuntime, as a map of
 * permission_name to is_granted. Until AppCommonStates reports app common as loaded, sticky
 * reports are queued in lazyEvents and other reports are only logged and dropped. The sticky
 * AppCommonLoadedEvent handler fetches the service and unregisters from EventBus. It then replays
 * the queue in insertion order and clears it.
 */
package com.tencent.wemeet.sdk.permissionutils

import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PermissionGrantReporter {
    private lateinit var mPrivacyPersonalService: Service
    private const val REPORT_KEY = "permission_name"
    private const val REPORT_VALUE = "is_granted"
    private val lazyEvents: ArrayList<Map<String, String>> = arrayListOf()

    init {
        // Registration happens when the object is first accessed. Because the subscription is
        // sticky, an AppCommonLoadedEvent posted earlier is still delivered.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AppCommonLoadedEvent $event", null, "unknown_file", "unknown_method", 0)
        // The service has to be assigned before the queue is replayed, because doReport reads this
        // lateinit field.
        mPrivacyPersonalService = ModuleRuntime.app.getService(25)
        EventBus.getDefault().unregister(this)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "the lazyevents: $lazyEvents", null, "unknown_file", "unknown_method", 0)
        for (event in lazyEvents)
            doReport(event)
        lazyEvents.clear()
    }

    fun report(permission: String, isGranted: String, sticky: Boolean = false) {
        val map = mutableMapOf(
            REPORT_KEY to permission,
            REPORT_VALUE to isGranted
        )
        // Example: report("camera", "true") before loading is dropped, while report("camera",
        // "true", sticky = true) is queued and sent once the load event arrives.
        if (! AppCommonStates.appCommonLoaded) {
            if (sticky) {
                lazyEvents.add(map)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the lazyevents: $lazyEvents", null, "unknown_file", "unknown_method", 0)
            } else
                LoggerHolder.log(6, LogTag.DEFAULT.name, "the app common is not ready", null, "unknown_file", "unknown_method", 0)
        } else
            doReport(map)
    }

    private fun doReport(reportMap: Map<String, String>) {
        val params = Variant.ofMap(reportMap)
        mPrivacyPersonalService.call(1, params)
    }

}
