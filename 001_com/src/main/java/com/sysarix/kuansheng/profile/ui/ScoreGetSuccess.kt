/*
 * Forwards the score response, possibly null, unchanged to the optional listener's onSuccess.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.ScoreGetRespInfo

internal class ScoreGetSuccess(private val listener: OnResponseListener?) : (ScoreGetRespInfo?) -> Unit {

    override fun invoke(value: ScoreGetRespInfo?) {

        listener?.onSuccess(value)
    }
}
