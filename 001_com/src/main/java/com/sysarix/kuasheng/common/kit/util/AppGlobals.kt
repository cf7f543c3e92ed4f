/*
 * Returns the running Application, found the first time get() is called by reflectively invoking
 * ActivityThread.currentApplication and then cached.
 */
package com.sysarix.kuasheng.common.kit.util

import android.app.Application
import kotlin.jvm.JvmStatic

object AppGlobals {

    private val application: Application by lazy {
        val activityThread = Class.forName("android.app.ActivityThread")
        val method = activityThread.getMethod("currentApplication")
        method.invoke(null) as Application
    }


    @JvmStatic
    fun get(): Application = application
}
