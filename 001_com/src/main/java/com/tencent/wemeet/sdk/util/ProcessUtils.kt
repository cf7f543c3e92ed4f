/*
 * Reports whether the app is in the background: it scans the running processes for one at
 * foreground importance whose package list holds this package name.
 */
package com.tencent.wemeet.sdk.util

import android.app.ActivityManager
import android.content.Context

class ProcessUtils {
    companion object {
        fun isBackgroundRunning(context: Context): Boolean {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .runningAppProcesses.forEach {
                    if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in it.pkgList) {
                            if (activeProcess == context.packageName) {
                                return false
                            }
                        }
                    }
                }
            // Reached only when no foreground process lists this package.
            return true
        }
    }
}
