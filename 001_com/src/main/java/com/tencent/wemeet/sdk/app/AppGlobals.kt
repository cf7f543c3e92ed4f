/*
 * Keeps the process-wide Application and tracks activities through lifecycle callbacks that init
 * registers once. A count of started activities sets the foreground or background state. When the
 * count goes from 0 to 1 it posts ApplicationResumedEvent on EventBus, and when it falls back to 0
 * it posts ApplicationPausedEvent, updating applicationState each time. Weak references keep the
 * latest created or resumed activity without holding it alive. A main-looper Handler backs the
 * posting helpers. Call init before reading application or appName, because the lateinit field
 * throws until then.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

object AppGlobals {
    private lateinit var mApplication: Application
    /**
     * Bound to the main looper, so anything posted here runs on the main thread whatever the
     * caller's thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    val application: Application get() = mApplication

    fun init(application: Application) {
        // Later calls return early, so the callbacks are registered once and the first Application
        // is kept.
        if (::mApplication.isInitialized) {
            return
        }
        mApplication = application
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    fun runOnMainThread(action: () -> Unit) {
        // Off the main thread the action is queued and runs later; on the main thread it runs
        // synchronously before this returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post {
                action()
            }
        } else {
            action()
        }
    }

    /**
     * Foreground is cleared on pause, stop or destroy, but top only on destroy, so topActivity can
     * still return a paused activity.
     */
    private var mForeGroundActivity = WeakReference<Activity>(null)
    private var mTopActivity = WeakReference<Activity>(null)

    val foregroundActivity: Activity?
        get() = mForeGroundActivity.get()

    val topActivity: Activity?
        get() = mTopActivity.get()

    private var mActivityCount = 0

    var applicationState = ApplicationState.BACKGROUND
        private set

    private val mActivityLifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                mForeGroundActivity = WeakReference(activity)
                mTopActivity = WeakReference(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: A starts (0 to 1, resumed event), B starts (2), A stops (1, no event), B
            // stops (0, paused event). The event is posted before applicationState changes, so a
            // subscriber that runs synchronously during post reads the previous state.
            if (mActivityCount == 0) {
                EventBus.getDefault().post(ApplicationResumedEvent(activity))
                applicationState = ApplicationState.FOREGROUND
            }
            ++mActivityCount
        }

        override fun onActivityResumed(activity: Activity) {
            mForeGroundActivity = WeakReference(activity)
            mTopActivity = WeakReference(activity)

        }

        override fun onActivityPaused(activity: Activity) {
            releaseForegroundActivity(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            --mActivityCount
            if (mActivityCount == 0) {
                EventBus.getDefault().post(ApplicationPausedEvent(activity))
                applicationState = ApplicationState.BACKGROUND
            }
            releaseForegroundActivity(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            releaseForegroundActivity(activity)
            releaseTopActivity(activity)
        }
    }

    val appName: String
        get() {
            val pm = mApplication.packageManager
            val ai: ApplicationInfo? = try {
                pm.getApplicationInfo(mApplication.applicationInfo.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            // Falls back to "Unknown" when the package lookup throws NameNotFoundException.
            return (if (ai != null) pm.getApplicationLabel(ai) else "Unknown") as String
        }

    /**
     * This overload and the lambda postDelay wrap the action in a new lambda, so removeRunnable
     * cannot cancel them; only the Runnable overloads can be cancelled.
     */
    fun post(action: () -> Unit) {
        mHandler.post { action() }
    }

    /**
     * The delay defaults to 500 ms and is widened to Long for the Handler.
     */
    fun postDelay(delayMs: Int = 500, action: () -> Unit) {
        mHandler.postDelayed({ action() }, delayMs.toLong())
    }

    fun post(runnable: Runnable) {
        mHandler.post(runnable)
    }

    fun postDelay(delayMs: Long = 500L, runnable: Runnable) {
        mHandler.postDelayed(runnable, delayMs)
    }

    fun removeRunnable(runnable: Runnable) {
        mHandler.removeCallbacks(runnable)
    }

    private fun releaseForegroundActivity(activity: Activity) {
        // The reference is cleared only if the leaving activity is the one held, so a late
        // callback from an older activity keeps the newer one.
        if (mForeGroundActivity.get() == activity) {
            mForeGroundActivity.clear()
        }
    }

    private fun releaseTopActivity(activity: Activity) {
        if (mTopActivity.get() == activity) {
            mTopActivity.clear()
        }
    }

    /**
     * Only use by queryTopScheme
     */
    @Deprecated(message = "Only use by queryTopScheme")
    var topScheme: String = ""
}
