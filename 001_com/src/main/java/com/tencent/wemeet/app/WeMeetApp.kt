/*
 * Application subclass that forwards each overridden lifecycle callback to ApplicationProxy,
 * always after the superclass call so the framework's own handling runs first. The proxy is handed
 * this instance in attachBaseContext, which Android calls before onCreate.
 */
package com.tencent.wemeet.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import com.tencent.wemeet.sdk.ApplicationProxy

class WeMeetApp : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Registers this instance as the proxy's target before the base context is forwarded, so
        // the target is already set when onBaseContextAttached runs.
        ApplicationProxy.initTargetApp(this)
        ApplicationProxy.onBaseContextAttached(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ApplicationProxy.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ApplicationProxy.onLowMemory()
    }

    override fun onCreate() {
        super.onCreate()
        ApplicationProxy.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        ApplicationProxy.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        ApplicationProxy.onTrimMemory(level)
    }
}
