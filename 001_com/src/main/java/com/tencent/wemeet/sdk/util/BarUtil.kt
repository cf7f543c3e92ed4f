package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.sdk.app.AppGlobals

/** The status bar: its height, whether it shows, and whether its icons are dark (light mode). */
object BarUtil {

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = AppGlobals.application.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The navigation bar's height as the system declares it; 0 where it declares none. */
    @JvmStatic
    val navBarHeight: Int
        get() {
            val resources = AppGlobals.application.resources
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }


    @JvmStatic
    fun setStatusBarVisibility(activity: Activity, visible: Boolean) {
        if (visible) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun setStatusBarLightStatus(activity: Activity, light: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
