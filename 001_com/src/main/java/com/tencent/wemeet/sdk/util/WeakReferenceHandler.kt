/*
 * Handler that passes each message to a Callback it holds only weakly, so it doesn't keep the
 * callback alive; when it was built without one or the callback has been collected, messages are
 * logged and dropped.
 */
package com.tencent.wemeet.sdk.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference

/**
 * 能弱引用handler.Callback的handler
 *
 */
class WeakReferenceHandler : Handler {

    private var mWeakReferCallBack: WeakReference<Callback?>? = null

    constructor(looper: Looper) : super(looper)

    constructor(looper: Looper, cb: Callback) : this(looper) {
        mWeakReferCallBack = WeakReference(cb)
    }

    override fun handleMessage(msg: Message) {
        mWeakReferCallBack?.get()?.handleMessage(msg)?:LoggerHolder.log(7, LogTag.DEFAULT.name, "handleMessage cb is null! handler = $this", null, "unknown_file", "unknown_method", 0)
    }

    override fun toString(): String {
        // Shows the callback's own string, or "null" once it is gone.
        return "WH${mWeakReferCallBack?.get()}"
    }
}
