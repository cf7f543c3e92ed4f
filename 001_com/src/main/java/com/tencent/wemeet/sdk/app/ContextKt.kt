/*
 * Extensions on a nullable Context that first resolve it to an activity through asActivity. One
 * extension runs a UI action at once, or defers it to the main-thread handler while the activity's
 * window is null. Another reports whether the activity is unusable. A third reads this package's
 * PackageInfo.
 */
@file:JvmName("ContextKt")

package com.tencent.wemeet.sdk.app

import android.content.Context
import android.content.pm.PackageInfo
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun Context?.postOnUiThreadAfterWindowAttached(func: () -> Unit) {
    LoggerHolder.log(7, LogTag.DEFAULT.name, "postOnUiThreadAfterWindowAttached", null, "unknown_file", "unknown_method", 0)
    // If the receiver is null or asActivity yields null, the call is logged and func is dropped
    // without running.
    val activity = this?.asActivity()
    if (activity == null) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, "post, context is null, please check.", null, "unknown_file", "unknown_method", 0)
        return
    }
    // Deferral is a single post to the main thread, and func then runs without checking the window
    // again.
    if (activity.window == null) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "window not attached, post to UI thread handler $func.", null, "unknown_file", "unknown_method", 0)
        // The window is not attached yet, so run the action later on the UI thread
        AppGlobals.post {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "run UI delayed runnable now $func, window: ${activity.window}", null, "unknown_file", "unknown_method", 0)
            func()
        }
    } else {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "window attached, show dialog directly.", null, "unknown_file", "unknown_method", 0)
        // Runs synchronously on the caller's thread; no switch to the UI thread happens here.
        func()
    }
}

fun Context?.activityNotRunning(): Boolean =
    (this?.asActivity()?.let { it.isDestroyed || it.isFinishing } ?: true)
        .also {
            if (it) LoggerHolder.log(4, LogTag.DEFAULT.name, "activity state error: please check ${this?.asActivity()}", null, "unknown_file", "unknown_method", 0)
        }

//region relate PackageManager
fun Context.getPackageInfo(flags: Int = 0): PackageInfo =
    packageManager.getPackageInfo(packageName, flags)
//endregion
