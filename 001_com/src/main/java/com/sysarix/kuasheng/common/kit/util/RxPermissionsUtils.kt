/*
 * Opens this app's system details settings page, where the user can change permissions, and does
 * nothing if no activity can handle that intent.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * rxpermission工具类
 */

object RxPermissionsUtils {
    fun launchAppDetailsSettings() {
        val intent =
            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(
            Uri.parse("package:" + AppGlobals.get().getPackageName())
        )
        if (!isIntentAvailable(intent)) {
            return
        }
        // NEW_TASK is required because the start comes from the application context, not an
        // Activity.
        AppGlobals.get().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Counts only activities matching with the default category, the same set startActivity would
     * resolve.
     */
    private fun isIntentAvailable(intent: Intent): Boolean {
        return AppGlobals.get().getPackageManager()
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .size > 0
    }
}
