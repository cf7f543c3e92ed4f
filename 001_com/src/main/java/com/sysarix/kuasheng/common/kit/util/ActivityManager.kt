/*
 * Tracks open activities as a list of weak references and reports when the app moves between
 * foreground and background. After init registers the inner lifecycle callbacks, each created
 * activity is appended and removed again on destroy, so the end of the list holds the newest.
 * Callers can also insert entries through setTop or addActivity. Started and stopped events adjust
 * a counter that flips the front flag and notifies registered callbacks. Most lookups skip
 * references whose activity was collected or is finishing.
 */
package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.sysarix.kuasheng.common.kit.log.KyLog

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmStatic

class ActivityManager private constructor() {

    /**
     * Started minus stopped activities; when it drops to zero the app counts as backgrounded.
     */
    private var activityStartCount = 0
    private val TAG = "ActivityManager"
    /**
     * Weak references let tracked activities be collected, and copy-on-write lets lifecycle
     * callbacks change the list while other code iterates it.
     */
    private val activityRefs =
        CopyOnWriteArrayList<WeakReference<Activity>>()
    private val frontBackCallbacks =
        CopyOnWriteArrayList<FrontBackCallback>()
    /**
     * Starts true, so the first start does not notify; the first change reported is a stop that
     * brings the count to zero.
     */
    var front = true


    interface FrontBackCallback {
        fun onChanged(front: Boolean)
    }

    companion object {
        @get:JvmName("instance")
        val instance: ActivityManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityManager()
        }
        /**
         * Static getter for Java callers.
         */
        @JvmStatic fun getInstance() = instance
    }

    /**
     * Nothing is tracked and no front/back change is reported until this runs.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(InnerActivityLifecycleCallbacks())
    }

    /**
     * Walks from newest to oldest and returns the first activity that is alive and not finishing;
     * dead entries are skipped but left in the list.
     */
    val currentActivity: Activity?
        get() {
            var i = activityRefs.size - 1
            while (i >= 0) {
                val temp = activityRefs[i--]
                val activity = temp.get()
                if (activity == null || activity.isFinishing) {
                    continue
                }
                return temp.get()
            }
            return null
        }

    /**
     * A callback that throws is logged, and the callbacks after it in the list are not notified
     * for that change.
     */
    private fun onFrontBackChanged(front: Boolean) {
        try {
            for (frontBackCallback in frontBackCallbacks) {
                frontBackCallback.onChanged(front)
            }
        } catch (e: Exception) {
            KyLog.et(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * With onlyAlive, a top entry that is collected, finishing or destroyed is removed and the
     * call recurses until a live activity or an empty list remains; without it, the top entry is
     * returned even if it is null or finishing.
     */
    @JvmOverloads
    fun getTopActivity(onlyAlive: Boolean = true): Activity? {
        if (activityRefs.size <= 0) {
            return null
        }

        val temp = activityRefs[activityRefs.size - 1]
        val activity = temp.get()
        if (onlyAlive) {
            // 栈顶已失效时移除并继续向下查找
            if (activity == null || activity.isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                KyLog.i(TAG, "getTopActivity remove activity:" + activity?.componentName)
                activityRefs.remove(temp)
                return getTopActivity(onlyAlive)
            }
        }

        return activity
    }

    /**
     * Matches on simple class name, newest first; entries that don't match are only logged, never
     * removed.
     */
    fun getTopActivity(className: String): Activity? {
        if (activityRefs.size <= 0) {
            return null
        }

        var i = activityRefs.size - 1
        while (i >= 0) {
            val temp = activityRefs[i--]
            val activity = temp.get()
            if (activity != null && !activity.isFinishing && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)
                && activity.javaClass.simpleName == className
            ) {
                return activity
            }
            KyLog.i(TAG, "getTopActivity remove activity:" + activity?.componentName)
        }
        return null
    }

    /**
     * Inserts at a position; an index outside 0..size throws IndexOutOfBoundsException.
     */
    fun addActivity(index: Int, activity: Activity?) {
        if (activity != null) {
            KyLog.i(TAG, "addActivity index:" + index + ",activity:" + activity.componentName)
            activityRefs.add(index, WeakReference(activity))
        }
    }

    /**
     * Appends, so getTopActivity sees it as the newest entry; if the create callback already added
     * this activity, it appears twice.
     */
    fun setTop(activity: Activity?) {
        activity?.also {
            KyLog.i(TAG, "setTop activity:" + activity.componentName)
            activityRefs.add(WeakReference(activity))
        }
    }

    /**
     * Removes the first entry that refers to this exact instance, even when several of the same
     * class are open.
     */
    fun removeActivity(activity: Activity?) {
        activity?.also {
            // With no match, firstOrNull yields null and nothing is removed.
            activityRefs.remove(activityRefs.firstOrNull { it.get() === activity })
        }
    }

    /**
     * Returns the oldest entry whose class equals cls exactly; subclasses do not match.
     */
    fun getActivityWeak(cls: Class<*>): WeakReference<Activity>? {
        for (weak in activityRefs) {
            if (weak.get()?.javaClass == cls) {
                return weak
            }
        }

        return null
    }

    /**
     * Finishes every tracked activity whose class is not cls, iterating a copied snapshot rather
     * than the live list.
     */
    fun finish(cls: Class<*>) {
        val cache: List<WeakReference<Activity>?> = ArrayList(activityRefs)

        KyLog.i("ActivityManager size:" + cache.size)
        for (weak in cache) {
            if (weak?.get()?.javaClass != cls && weak != null) {
                if (weak.get()?.isFinishing == false) {
                    weak.get()?.finish()
                }
            }
        }
    }

    /**
     * Exact-class matches that are not finishing, oldest first.
     */
    fun getActivity(cls: Class<*>): List<Activity> {
        val result: MutableList<Activity> = mutableListOf()
        for (weak in activityRefs) {
            if (weak.get()?.javaClass == cls && weak.get() != null && !weak.get()!!.isFinishing) {
                result.add(weak.get()!!)
            }
        }
        return result
    }

    /**
     * Compares fully qualified names, unlike getTopActivity(String), and can return an activity
     * that is finishing.
     */
    fun getActivity(activityClassName: String): Activity? {
        for (weak in activityRefs) {
            if (weak.get()?.javaClass?.name == activityClassName) {
                return weak.get()
            }
        }
        return null
    }

    fun hasActivity(activityClassName: String): Boolean {
        return getActivity(activityClassName) != null
    }

    /**
     * Live activities, oldest first, with collected references dropped.
     */
    val activityStacks: List<Activity>
        get() = activityRefs.mapNotNull { it.get() }

    fun addFrontBackCallback(callback: FrontBackCallback) {
        // Duplicates are ignored, so each registered callback hears a change once.
        if (!frontBackCallbacks.contains(callback)) {
            frontBackCallbacks.add(callback)
        }
    }

    fun removeFrontBackCallback(callback: FrontBackCallback) {
        frontBackCallbacks.remove(callback)
    }

    inner class InnerActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            KyLog.et(TAG, "onActivityCreated:" + activity.javaClass.name)
            activityRefs.add(WeakReference(activity))
        }

        override fun onActivityStarted(activity: Activity) {
            KyLog.et(TAG, "onActivityStarted:" + activity.javaClass.name)
            // Example: A starts (1), B starts (2), A stops (1) keeps front; B stops (0) sets front
            // false and notifies once.
            activityStartCount++

            if (!front && activityStartCount > 0) {
                front = true
                onFrontBackChanged(front)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            KyLog.et(TAG, "onActivityResumed:" + activity.javaClass.name)
        }

        override fun onActivityPaused(activity: Activity) {
            KyLog.et(TAG, "onActivityPaused:" + activity.javaClass.name)
        }

        override fun onActivityStopped(activity: Activity) {
            KyLog.et(TAG, "onActivityStopped:" + activity.javaClass.name)
            activityStartCount--
            if (activityStartCount <= 0 && front) {
                front = false
                onFrontBackChanged(front)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            KyLog.et(TAG, "onActivitySaveInstanceState:" + activity.javaClass.name)
        }

        override fun onActivityDestroyed(activity: Activity) {
            KyLog.et(TAG, "onActivityDestroyed:" + activity.javaClass.name)
            // Removes only the first entry that equals the destroyed activity; removing inside the
            // loop works because copy-on-write iterators read a snapshot.
            for (temp in activityRefs) {
                if (temp.get() == activity) {
                    KyLog.i(TAG, "onActivityDestroyed activity:" + activity.componentName)
                    activityRefs.remove(temp)
                    break
                }
            }
        }
    }
}
