/*
 * Reports the team-join result as a Triple. Success gives 0 and the returned Int; error gives -1,
 * 0 and the message, discarding the SDK code.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.listener.Callback

/**
 * 加入军团
 */
class JoinCorpTeamCallback(private val callback: Observer<Triple<Int, Int?, String?>>?) :
    Callback<Int> {
    override fun onSuccess(data: Int?) {
        callback?.onChanged(Triple(0, data, null))
    }

    override fun onError(code: Int, error: String?) {
        callback?.onChanged(Triple(-1, 0, error))
    }

}
