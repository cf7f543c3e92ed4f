/*
 * Extension properties that open two named SharedPreferences files from any Context. The second
 * one also passes MODE_MULTI_PROCESS.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import android.content.SharedPreferences

internal val Context.appSettings: SharedPreferences
    get() =
        this.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

internal val Context.appMultiProcessSettings: SharedPreferences
    get() =
        this.getSharedPreferences(
            "app_multi_process_setting",
            Context.MODE_PRIVATE or Context.MODE_MULTI_PROCESS
        )
