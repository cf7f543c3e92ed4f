package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.app.ActivityOptions
import android.os.Build

/**
 * Makes an opaque activity's window translucent at run time, so the screen below shows through
 * while a swipe-back gesture drags it away (GestureUIWebViewActivity).
 */
object ActivityTranslucentUtil {

    /**
     * True when the window is translucent now.
     */
    fun convertToTranslucent(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.setTranslucent(true)
        }
        // Before Android 11 the conversion is the activity's hidden convertToTranslucent.
        return try {
            val listener = Class.forName("android.app.Activity\$TranslucentConversionListener")
            val method = Activity::class.java.getDeclaredMethod("convertToTranslucent", listener, ActivityOptions::class.java)
            method.isAccessible = true
            method.invoke(activity, null, null) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
    }
}
