package com.sysarix.kuasheng.biz.meeting.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context

/**
 * True only when the top activity of the most recent task belongs to this package and this
 * process is running at foreground importance. If the task
 * list is empty, it returns false.
 */
fun Context.isAppForeground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val list = am.getRunningTasks(1)
    if (list.isNotEmpty()) {
        var cn: ComponentName? = list[0].topActivity
        if (cn?.packageName == packageName) {
            return am.runningAppProcesses?.any {
                it.pid == android.os.Process.myPid() &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } == true
        }
    }
    return false
}
