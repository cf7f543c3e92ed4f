/*
 * Mirrors the lifecycle callbacks of an Android Application, so that a delegate such as
 * ApplicationProxy can pass them to another object.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import android.content.res.Configuration

interface ApplicationAble {
    fun onCreate()
    fun onLowMemory()
    fun onTrimMemory(level: Int)
    fun onTerminate()
    fun onConfigurationChanged(newConfig: Configuration)
    fun onBaseContextAttached(base: Context)
}
