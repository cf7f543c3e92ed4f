/*
 * Bridges crash handlers to the crash report by logging each handler's map and storing every pair
 * as user data for the application.
 */
@file:JvmName("CrashExtrasKt")

package com.tencent.wemeet.sdk.rdm

import com.tencent.feedback.eup.CrashReport
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal fun CrashExtras.CrashExtraHandler.handleAndPutAllExtras(crash: CrashExtras.Crash) {
    AppGlobals.application.let { application ->
        handle(crash).let { extras ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "extras: $extras", null, "unknown_file", "unknown_method", 0)
            // An empty map writes nothing; pairs go in the map's iteration order, which is key
            // order for TreeMap results.
            for ((k, v) in extras) {
                CrashReport.putUserData(application, k, v)
            }
        }
    }
}
