/*
 * Reports the outcome of a call that returns a list of ids as a (code, error) pair. Each outcome
 * is logged, then handed to the observer through the dispatcher's launch.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog

internal class ImKitServiceImplDismissGroup1(
    private val dispatcher: MainThreadDispatcher,
    private val observer: Observer<Pair<Int, String?>>,
) : Callback<List<Long>> {
    /**
     * The id list is ignored, so success always yields (0, null).
     */
    override fun onSuccess(data: List<Long>?) {
        KyLog.i("quitGroup onSuccess")
        dispatcher.launch {
            observer.onChanged(Pair(0, null))
        }
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i("quitGroup onError code${code} error${error}")
        dispatcher.launch {
            observer.onChanged(Pair(code, error))
        }
    }
}
