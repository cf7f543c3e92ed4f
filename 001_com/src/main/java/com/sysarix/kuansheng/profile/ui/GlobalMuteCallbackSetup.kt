/*
 * Configures a CallBack<MuteBean> by assigning its success and failure handlers, both built around
 * the same optional listener.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.MuteBean
import com.sysarix.kuasheng.common.http.api.CallBack

internal class GlobalMuteCallbackSetup(private val listener: OnResponseListener?) : (CallBack<MuteBean>) -> Unit {

    override fun invoke(request: CallBack<MuteBean>) {
        request.onSuccess = GlobalMuteSuccess(listener)
        request.onFailed = GlobalMuteFailure(listener)
    }
}
