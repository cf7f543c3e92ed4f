/*
 * Stores the Application statically once its base context attaches, for global access, and calls
 * DatabaseHelper's clear under low memory.
 */
package com.sysarix.kuasheng.common.kit.app

import android.app.Application
import android.content.Context

import com.sysarix.kuasheng.common.kit.db.DatabaseHelper

open class BaseApplication : Application() {

    companion object {
        private lateinit var sApplication: Application

        @JvmStatic
        fun getApplication(): Application = sApplication

        val application: Application @JvmName("application") get() = sApplication
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This is set earlier than onCreate. Reading it before this point throws
        // UninitializedPropertyAccessException.
        sApplication = this
    }

    override fun onLowMemory() {
        super.onLowMemory()
        DatabaseHelper.getInstance().clear()
    }
}
