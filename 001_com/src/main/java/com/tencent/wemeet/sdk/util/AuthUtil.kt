/*
 * Caches an application Context obtained by reflection on first use, and checks whether any
 * package in a given list is installed.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context

object AuthUtil {
    private var context: Context? = null


    /**
     * On first call, reflects on android.app.AppGlobals.getInitialApplication and caches the
     * result; any failure, including a null result that fails the cast, is rethrown as
     * RuntimeException.
     */
    fun getAppContext(): Context {
        return context ?: run {
            try {
                val application = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null)
                context = application as Context
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException(e)
            }
            context!!
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, vararg packageNames: String): Boolean {
        val packageManager = context.packageManager
        // The return inside forEach exits isAppInstalled at the first package found; failed
        // lookups are printed and the next name is tried, and an empty list gives false.
        packageNames.forEach {
            try {
                packageManager.getPackageInfo(it, 0)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
