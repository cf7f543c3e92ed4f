/*
 * Returns the running Application from any code that has no Context.
 */
package com.sysarix.kuasheng.router

import android.app.Application
import kotlin.jvm.JvmStatic

/**
 * 获取一个全局的Context
 */
object AppGlobals {
    private val application by lazy {
        // Resolved by reflection on the first get() call and cached.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }

    @JvmStatic
    fun get(): Application = application
}
