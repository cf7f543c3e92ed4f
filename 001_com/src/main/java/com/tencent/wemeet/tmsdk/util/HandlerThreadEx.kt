package com.tencent.wemeet.tmsdk.util

import android.os.Handler
import android.os.HandlerThread

/**
 * A HandlerThread with its Handler: started at once when [startNow] is set, else on first use of [handler].
 */
class HandlerThreadEx(name: String, startNow: Boolean, priority: Int) {
    val thread: HandlerThread = HandlerThread(name, priority)

    val handler: Handler by lazy {
        if (!thread.isAlive) thread.start()
        Handler(thread.looper)
    }

    init {
        if (startNow) thread.start()
    }
}
