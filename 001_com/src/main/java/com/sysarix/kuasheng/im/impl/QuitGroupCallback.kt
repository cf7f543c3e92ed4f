/*
 * Reports the result of leaving a group as a Pair through dispatcher.launch. Success gives code 0
 * and the returned id list as JSON, or null when no list arrives. Error gives the SDK code and
 * message. Both paths log first.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog

class QuitGroupCallback(
    private val dispatcher: MainThreadDispatcher,
    private val observer: Observer<Pair<Int, String?>>
) : Callback<List<Long>> {
    override fun onSuccess(data: List<Long>?) {
        KyLog.i("quitGroup onSuccess")
        // The observer runs inside a launched block on the dispatcher, not directly on the thread
        // that called onSuccess.
        dispatcher.launch {
            observer.onChanged(
                Pair(
                    0,
                    data?.let { CommonHelper.toJson(
                        it
                    ) })
            )
        }
    }

    override fun onError(code: Int, error: String?) {
        KyLog.i("quitGroup onError code$code error$error")
        dispatcher.launch { observer.onChanged(Pair(code, error)) }
    }


}
