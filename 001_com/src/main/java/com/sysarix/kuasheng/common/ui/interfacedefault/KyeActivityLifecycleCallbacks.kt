package com.sysarix.kuasheng.common.ui.interfacedefault

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * An ActivityLifecycleCallbacks whose callbacks do nothing, so a subclass overrides only the ones
 * it needs (the post-destroyed callback among them, which the interface also leaves empty).
 */
open class KyeActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
