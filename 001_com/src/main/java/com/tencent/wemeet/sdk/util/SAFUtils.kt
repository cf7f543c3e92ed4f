package com.tencent.wemeet.sdk.util

import android.os.Build
import android.os.Environment

/** Whether the app works under scoped storage (Android 10 on, without the legacy external storage). */
object SAFUtils {

    @JvmStatic
    fun isExternalStorageLegacy(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()

    @JvmStatic
    fun isScopedStorageMode(): Boolean = !isExternalStorageLegacy()
}
