/*
 * Handles internal requests for logging, app lifecycle commands and picture-in-picture task
 * bookkeeping, each registered as a numbered action. Lifecycle and task commands take effect only
 * after AppInitializer reports it is initialized and an AppCommonLoadedEvent has arrived through
 * EventBus. Until then they are only logged. In the other direction,
 * initChildProcessLifeCycleManager reports this process's activity lifecycle back through callback
 * id 1.
 */
package com.tencent.wemeet.tmsdk.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.PipActivityStackManager
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.sdk.appcommon.LogWriter
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.WmpLoggerBase
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.InternalService
import com.tencent.wemeet.tmsdk.data.LogInfo
import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InternalServiceImpl : ServiceImpl(0),
    InternalService {

    class LogParams : WmpLoggerBase.LogParams {
        override var level: Int = 0
        override var line: Int = 0
        override var src: String = ""
        override var func: String = ""
        override var content: String? = ""
    }

    /**
     * Set to true by the EventBus subscriber and never reset; it gates setApplicationStatus and
     * handlePipActivityTask.
     */
    private var appCommonLoaded: Boolean = false

    init {
        // Registered in init, so the sticky subscriber below still receives an
        // AppCommonLoadedEvent that was posted before this object existed.
        EventBus.getDefault().register(this)
        registerActionFunc(1, ::logRemote)
        registerActionFunc(2, ::setApplicationStatus)
        registerActionFunc(3, ::preloadSyncCall)
        registerActionFunc(4, ::handlePipActivityTask)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        appCommonLoaded = true
    }

    override fun logRemote(logInfo: LogInfo) {
        val params = ServiceLogger.LogParams()
        params.level = logInfo.level
        params.src = logInfo.src
        params.line = logInfo.line
        params.func = logInfo.func
        // A null content becomes an empty string, and the other fields are copied unchanged.
        params.content = logInfo.content ?: ""
        LogWriter.log(params)
    }

    override fun setApplicationStatus(state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setApplicationStatus:" + state, null, "unknown_file", "unknown_method", 0)
        // Both conditions must hold, otherwise the state is only logged. The mapping is 1 start, 2
        // resume, 3 pause and 4 stop, and any other value does nothing.
        if (AppInitializer.isInitialized && appCommonLoaded) {
            when (state) {
                1 -> {
                    AppInitializer.start()
                }
                2 -> {
                    AppInitializer.resume()
                }
                3 -> {
                    AppInitializer.pause()
                }
                4 -> {
                    AppInitializer.stop()
                }
            }
        }
    }

    override fun handlePipActivityTask(state: Int,activityName:String,taskId:Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setApplicationTaskStatus:" + state + " , activityName:"+activityName, null, "unknown_file", "unknown_method", 0)
        if (AppInitializer.isInitialized && appCommonLoaded) {
            // Only three states act: 0 records the activity with its task id, 2 passes the name to
            // AppInitializer.isNeedMoveInMeetingActivityToFront, and 5 removes the activity. Any
            // other value is ignored.
            when (state) {
                0 -> {
                    PipActivityStackManager.add(activityName,taskId)
                }
                2 -> {
                   AppInitializer.isNeedMoveInMeetingActivityToFront(activityName)
                }
                5 -> {
                    PipActivityStackManager.remove(activityName)
                }else->{}
            }
        }
    }

    fun initChildProcessLifeCycleManager(application: Application) {
        // These callbacks fire for every activity in the application. Each call to this method
        // registers another set, so calling it twice doubles every report.
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // These codes are a separate numbering (created 1, paused 2, resumed 3, started 4,
                // destroyed 5, stopped 6) and differ from the codes setApplicationStatus accepts.
                handleChildProcessActivityState(1)
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                handleChildProcessActivityState(4)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                handleChildProcessActivityState(3)
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
                handleChildProcessActivityState(2)
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                handleChildProcessActivityState(6)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                handleChildProcessActivityState(5)
            }
        })
    }

    private fun handleChildProcessActivityState(state: Int) {
        val bundle = Bundle()
        bundle.putInt("state", state)
        // Always sent as callback id 1 with code 0 and an empty msg, so the state travels only in
        // the Bundle.
        callback(
            1,
            0,
            "",
            bundle
        )
    }

    override fun preloadSyncCall(): Boolean {
        // Returns true unconditionally, so action 3 always reports true.
        return true
    }

}
