/*
 * Delivers the custom notification result to an optional observer, launching each call in a new
 * coroutine scope on the dispatcher. Error passes the SDK code and message; success passes the
 * returned Int, or 0 when null.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 发送自定义通知
 */
class SendCustomSysNotifyCallback(
    private val dispatcher: MainThreadDispatcher,
    private val callback: Observer<Pair<Int, String?>>?
) :
    Callback<Int> {
    override fun onError(code: Int, error: String?) {
        // A fresh CoroutineScope is built per call, so nothing cancels these launches together.
        CoroutineScope(dispatcher).launch {
            callback?.onChanged(Pair(code, error))
        }
    }

    override fun onSuccess(data: Int?) {
        CoroutineScope(dispatcher).launch {
            callback?.onChanged(Pair(data ?: 0, null))
        }
    }

}
