/*
 * Turns an SDK Int callback into a (code, text) pair, which goes to an optional observer through
 * the dispatcher's launch.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher

internal class ImKitServiceImplDelMyTeamCorpApplyRecord1(
    private val dispatcher: MainThreadDispatcher,
    private val callback: Observer<Pair<Int, String?>>?
) : Callback<Int> {
    /**
     * Success uses code 0 and the number as text: 3 becomes (0, "3"), and null becomes (0, null).
     */
    override fun onSuccess(data: Int?) {
        dispatcher.launch {
            callback?.onChanged(Pair(0, data?.toString()))
        }
    }

    override fun onError(code: Int, error: String?) {
        dispatcher.launch {
            callback?.onChanged(Pair(code, error))
        }
    }
}
