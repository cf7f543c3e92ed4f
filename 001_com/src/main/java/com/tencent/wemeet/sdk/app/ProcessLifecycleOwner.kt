package com.tencent.wemeet.sdk.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Class that provides lifecycle for the whole application process.
 *
 * You can consider this LifecycleOwner as the composite of all of your Activities, except that
 * [Lifecycle.Event.ON_CREATE] will be dispatched once and [Lifecycle.Event.ON_DESTROY] will never
 * be dispatched.
 *
 * This proves to be especially useful for activity life cycles, but it can be used for the whole
 * process.
 *
 */
object ProcessLifecycleOwner: LifecycleOwner{
    /**
     * The time interval that dispatchPauseIfNeeded needs to wait
     */
    private const val TIMEOUT_MS = 700L

    private val TAG = "WmProcessLifecycleOwner"

    /**
     *  Indicates process init invoke
     */
    private var mInitialized: Boolean = false

    /**
     * A total count of activities resumed
     */
    private var mResumedCounter = 0

    /**
     * A total count of activities started
     */
    private var mStartedCounter = 0

    /**
     * Whether ON_PAUSE has been dispatched
     */
    private var mPauseSent = true

    /**
     * Whether ON_STOP has been dispatched
     */
    private var mStopSent = true

    private val mRegistry = LifecycleRegistry(this)

    private lateinit var mHandler: Handler

    /**
     *  Delayed callback is executed to prevent premature lifecycle callbacks
     */
    private val mDelayedPauseRunnable = Runnable {
        // Pause is sent before stop so that dispatchStopIfNeeded sees mPauseSent set and can emit
        // ON_STOP in the same pass.
        dispatchPauseIfNeeded()
        dispatchStopIfNeeded()
    }
    /**
     * This method shall only be called once, and usually called in the application's onCreate().
     * @param context any context; its application context is used
     */
    @Synchronized
    fun init(context: Context) {
        // A second call throws IllegalStateException, since it would register the callbacks twice
        // and double every count.
        check(!mInitialized)
        attach(context)
        mInitialized = true
    }

    @VisibleForTesting
    internal fun activityStarted() {
        mStartedCounter++
        if (mStartedCounter == 1 && mStopSent) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            mStopSent = false
        }
    }

    @VisibleForTesting
    internal fun activityResumed() {
        mResumedCounter++
        if (mResumedCounter == 1) {
            if (mPauseSent) {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                mPauseSent = false
            } else {
                // remove pause callback
                mHandler.removeCallbacks(mDelayedPauseRunnable)
            }
        }
    }
    @VisibleForTesting
    internal fun activityPaused() {
        mResumedCounter--
        if (mResumedCounter == 0){
            // Pause and stop are deferred by TIMEOUT_MS (700 ms) so that switching between
            // activities, or a configuration change, which pauses one and resumes another within
            // that window, emits no ON_PAUSE/ON_STOP.
            mHandler.postDelayed(mDelayedPauseRunnable, TIMEOUT_MS)
        }
    }

    @VisibleForTesting
    internal fun activityStopped() {
        mStartedCounter--
        dispatchStopIfNeeded()
    }

    private fun dispatchPauseIfNeeded() {
        // Rechecked on run because a resume may have raised the counter after the post.
        if (mResumedCounter == 0) {
            mPauseSent = true
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    private fun dispatchStopIfNeeded() {
        // ON_STOP is held back while the pause is still pending; the delayed runnable sends it
        // after ON_PAUSE.
        if (mStartedCounter == 0 && mPauseSent) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            mStopSent = true
        }
    }

    private fun attach(context: Context) {
        // Runnables must run on the main looper, where activity callbacks arrive, so the counters
        // are only touched from one thread.
        mHandler = Handler(Looper.getMainLooper())
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : SimpleActivityLifecycleCallbacks() {
                override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityPreCreated: activity = $activity", null, "unknown_file", "unknown_method", 0)
                    // On Q and above, start and resume are counted through per-activity
                    // post-callbacks, which fire after the activity's own onStart/onResume.
                    activity.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks() {
                        override fun onActivityPostStarted(activity: Activity) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityPostStarted: activity = $activity", null, "unknown_file", "unknown_method", 0)
                            activityStarted()
                        }

                        override fun onActivityPostResumed(activity: Activity) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityPostResumed: activity = $activity", null, "unknown_file", "unknown_method", 0)
                            activityResumed()
                        }
                    })
                }

                override fun onActivityCreated(activity: Activity, bundle: Bundle?){

                }

                override fun onActivityStarted(activity: Activity) {
                    // Below Q the pre/post callbacks are never invoked, so start is counted here
                    // instead; the two paths never both fire.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        activityStarted()
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        activityResumed()
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    activityPaused()
                }

                override fun onActivityStopped(activity: Activity) {
                    activityStopped()
                }
            })
    }
    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }
}
