package com.tencent.wemeet.sdk.util

import android.os.Build

/**
 * True on Android 12 (S, "Snow Cone") and later.
 */
fun isSnowConeOrUp(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
