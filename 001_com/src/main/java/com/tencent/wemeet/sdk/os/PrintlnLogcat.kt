package com.tencent.wemeet.sdk.os

import android.util.Log

/** Logs [message] of this value on logcat (the ROM detection's trace) and gives the value back. */
internal inline fun <T> T.printlnLogcat(message: (T) -> String = { it.toString() }): T {
    Log.i("ROMs", message(this))
    return this
}
