/*
 * Configures a CallBack<ScoreGetRespInfo> with success and failure handlers that share the
 * optional listener; this method assigns no completion handler, so onComplete keeps whatever value
 * it held.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.ScoreGetRespInfo
import com.sysarix.kuasheng.common.http.api.CallBack

internal class ScoreGetCallbackSetup(private val listener: OnResponseListener?) : (CallBack<ScoreGetRespInfo>) -> Unit {

    override fun invoke(request: CallBack<ScoreGetRespInfo>) {
        request.onSuccess = ScoreGetSuccess(listener)
        request.onFailed = ScoreGetFailure(listener)
    }
}
