/*
 * Tracks whether the app's activities are in the foreground by counting started and resumed
 * activities, and reports the transitions to the internal service as status codes 1 (first start),
 * 2 (first resume), 3 (pause) and 4 (stop). Main-process activities feed the counters through the
 * lifecycle callbacks registered in attachMainApplication, and child processes feed them through
 * handleChildProcessActivityLifeCycle. Both paths share the same counters and flags. A pause is
 * reported only after a 700 ms delay in which nothing was resumed, and a stop is held back until
 * that pause has been reported. All handler work runs on the main looper.
 */
package com.tencent.wemeet.tmsdk.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.tmsdk.api.InternalService
import com.tencent.wemeet.tmsdk.callback.IApplicationLifeCycle
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import java.lang.ref.WeakReference

/**
 * The constructor is private, so callers reach the single shared manager through instance.
 */
class ApplicationLifeCycleManager private constructor() {
    private lateinit var internalService: InternalService

    companion object {
        /**
         * Only RESUMED, STARTED, PAUSED and STOPPED change the counters in
         * handleChildProcessActivityLifeCycle; any other value, including CREATED and DESTROYED,
         * is ignored there.
         */
        const val ACTIVITY_CREATED = 1
        const val ACTIVITY_PAUSED = 2
        const val ACTIVITY_RESUMED = 3
        const val ACTIVITY_STARTED = 4
        const val ACTIVITY_DESTROYED = 5
        const val ACTIVITY_STOPPED = 6

        private var sInstance: ApplicationLifeCycleManager? = null

        // 700ms
        private const val TIMEOUT_MS: Long = 700

        /**
         * Creates the manager lazily on first access and returns that same object afterwards.
         */
        val instance : ApplicationLifeCycleManager
            get() {
                if (sInstance == null) {
                    sInstance = ApplicationLifeCycleManager()
                }
                return sInstance!!
            }

    }

    fun attachMainApplication(application: Application) {
        // A second call returns here, so the callbacks are registered only once and
        // internalService is assigned only once.
        if(::internalService.isInitialized) {
            return
        }
        internalService = ServiceFactory.getService(0) as InternalService
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
            // Weak references keep these lists from holding activities alive. The lists belong to
            // this callback object, so they track only main-process activities.
            private val startedActivities = mutableListOf<WeakReference<Activity>>()
            private val resumedActivities = mutableListOf<WeakReference<Activity>>()

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                SDKLogUtils.logInfo { "mainProcess:onActivityCreated:" + activity.javaClass.simpleName }
                internalService.handlePipActivityTask(0, activity.toString(), activity.taskId)
            }

            override fun onActivityStarted(activity: Activity) {
                SDKLogUtils.logInfo { "mainProcess:onActivityStarted:" + activity.javaClass.simpleName }
                startedActivities.add(WeakReference(activity))
                handleStart()
            }

            override fun onActivityResumed(activity: Activity) {
                SDKLogUtils.logInfo { "mainProcess:onActivityResumed:" + activity.javaClass.simpleName }
                resumedActivities.add(WeakReference(activity))
                internalService.handlePipActivityTask(2, activity.toString(), activity.taskId)
                handleResume()
            }

            override fun onActivityPaused(activity: Activity) {
                SDKLogUtils.logInfo { "mainProcess:onActivityPaused:" + activity.javaClass.simpleName }
                // A pause decrements the resumed counter only if the activity is found in the
                // list, so a pause for an activity that was never recorded as resumed is ignored.
                // Entries whose activity has been garbage-collected are dropped during the same
                // pass.
                val iterator = resumedActivities.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val ref = item.get()
                    if (ref != null) {
                        if (ref === activity) {
                            iterator.remove()
                            handlePaused()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                SDKLogUtils.logInfo { "mainProcess:onActivityStopped:" + activity.javaClass.simpleName }
                // This scan works the same way as the one in onActivityPaused, but on the started
                // list, and it drives handleStop.
                val iterator = startedActivities.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val ref = item.get()
                    if (ref != null) {
                        if (ref === activity) {
                            iterator.remove()
                            handleStop()
                        }
                    } else {
                        iterator.remove()
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                SDKLogUtils.logInfo { "mainProcess:onActivityDestroyed:" + activity.javaClass.simpleName }
                internalService.handlePipActivityTask(ACTIVITY_DESTROYED, activity.toString(), activity.taskId)
            }
        })
    }

    fun handleChildProcessActivityLifeCycle(state: Int) {
        when (state) {
            ACTIVITY_RESUMED -> handleResume()
            ACTIVITY_STARTED -> handleStart()
            ACTIVITY_PAUSED -> handlePaused()
            ACTIVITY_STOPPED -> handleStop()
            else -> { }
        }
    }

    private var mResumedCounter = 0
    private var mStartedCounter = 0

    /**
     * Both flags start as true, so the very first start and resume are reported.
     */
    private var mPauseSent = true
    private var mStopSent = true
    private var mHandler = Handler(Looper.getMainLooper())

    private var mCallback: IApplicationLifeCycle? = null

    /**
     * Runs 700 ms after the resumed count reaches zero. It reports the pause first so that
     * dispatchStopIfNeeded can then report a stop that arrived during the delay.
     */
    private val mDelayedPauseRunnable = Runnable {
        dispatchPauseIfNeeded()
        dispatchStopIfNeeded()
    }

    private fun dispatchPauseIfNeeded() {
        // Report the pause only if no activity was resumed during the delay
        if (mResumedCounter == 0) {
            mPauseSent = true
            internalService.setApplicationStatus(3)
        }
    }

    /**
     * A stop is reported only after the pause has been sent. A stop that comes within 700 ms of
     * the last pause waits here and is reported when the delayed runnable runs.
     */
    private fun dispatchStopIfNeeded() {
        if (mStartedCounter == 0 && mPauseSent) {
            internalService.setApplicationStatus(4)
            mStopSent = true
        }
    }

    private fun handleStart() {
        mStartedCounter++
        SDKLogUtils.logInfo { "mStartedCounter = $mStartedCounter" }
        // Example: A starts (count 1, status 1 is sent), then B starts on top of it (count 2,
        // nothing is sent).
        if (mStartedCounter == 1 && mStopSent) {
            SDKLogUtils.logDebug { "handleStart" }
            internalService.setApplicationStatus(1)
            mStopSent = false
        }
    }

    private fun handleResume() {
        mResumedCounter++
        SDKLogUtils.logInfo { "mResumedCounter = $mResumedCounter" }
        // If the count comes back to 1 within 700 ms of a pause, for example when one activity
        // replaces another, mPauseSent is still false. The pending runnable is then cancelled, so
        // neither a pause nor a stop is reported.
        if (mResumedCounter == 1) {
            if (mPauseSent) {
                SDKLogUtils.logDebug { "handleResume" }
                internalService.setApplicationStatus(2)
                mPauseSent = false
            } else {
                mHandler.removeCallbacks(mDelayedPauseRunnable)
            }
        }
    }

    private fun handlePaused() {
        mResumedCounter--
        SDKLogUtils.logInfo { "mResumedCounter = $mResumedCounter" }
        // Clamps at zero, so a surplus pause cannot drive the count negative and block later
        // resume reports.
        if (mResumedCounter < 0) {
            mResumedCounter = 0
        }
        if (mResumedCounter == 0) {
            mHandler.postDelayed(mDelayedPauseRunnable, TIMEOUT_MS)
        }
    }

    private fun handleStop() {
        mStartedCounter--
        SDKLogUtils.logInfo { "mStartedCounter = $mStartedCounter" }
        if (mStartedCounter < 0) {
            mStartedCounter = 0
        }
        dispatchStopIfNeeded()
    }

    fun setListener(callback: IApplicationLifeCycle?) {
        mCallback = callback
    }

    /**
     * Hands the application to the implementation object returned by
     * ServiceFactory.getServiceImpl(0), which does the child-process setup.
     */
    fun initChildProcessLifeCycleManager(application: Application){
        val internal = ServiceFactory.getServiceImpl(0) as InternalServiceImpl
        internal.initChildProcessLifeCycleManager(application)
    }
}
