package com.tencent.wemeet.ktextensions

import android.os.IBinder
import android.os.RemoteException
import android.util.Log

/** Runs a call through this binder while its process is alive; a call that fails remotely is logged. */
inline fun IBinder.runSafely(block: () -> Unit) {
    if (!isBinderAlive) {
        Log.w("Binder", "binder is dead: $this")
        return
    }
    try {
        block()
    } catch (e: RemoteException) {
        Log.w("Binder", "remote call failed", e)
    }
}
