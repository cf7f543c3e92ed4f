package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object KyViewUtil {

    /**
     * True when the context belongs to an activity that is finishing or destroyed, so an image
     * load started for it would be refused or wasted. Contexts that wrap no activity count as alive.
     */
    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean {
        var ctx = context
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        val activity = ctx as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }
}
