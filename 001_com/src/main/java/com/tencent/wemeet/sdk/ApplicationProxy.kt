/*
 * Passes each Application lifecycle callback on to a target that is created by reflection.
 * initTargetApp must run before any callback, because target is lateinit and reading it earlier
 * throws UninitializedPropertyAccessException.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import android.content.Context
import android.content.res.Configuration

object ApplicationProxy: ApplicationAble {

    lateinit var target: ApplicationAble


    fun initTargetApp(application: Application) {
        // The class needs a public constructor that takes an Application. If the class or
        // constructor is missing, or the instance is not an ApplicationAble, this call throws.
        target = Class.forName("com.tencent.wemeet.app.App")
            .getConstructor(Application::class.java)
            .newInstance(application) as ApplicationAble
    }

    override fun onCreate() = target.onCreate()

    override fun onLowMemory() = target.onLowMemory()

    override fun onTrimMemory(level: Int) = target.onTrimMemory(level)

    override fun onTerminate() = target.onTerminate()

    override fun onBaseContextAttached(base: Context) = target.onBaseContextAttached(base)

    override fun onConfigurationChanged(newConfig: Configuration) = target.onConfigurationChanged(newConfig)
}
