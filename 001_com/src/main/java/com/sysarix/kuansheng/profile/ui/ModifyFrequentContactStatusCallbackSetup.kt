/*
 * Configures a CallBack<Int> for a frequent contact status change, so the listener receives the
 * stored reqType on success rather than the server's Int value.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuasheng.common.http.api.CallBack

internal class ModifyFrequentContactStatusCallbackSetup(private val listener: OnResponseListener?, private val reqType: Int?) : (CallBack<Int>) -> Unit {


    override fun invoke(request: CallBack<Int>) {
        request.onSuccess = ModifyFrequentContactStatusSuccess(listener, reqType)
        request.onFailed = ModifyFrequentContactStatusFailure(listener)
    }
}
