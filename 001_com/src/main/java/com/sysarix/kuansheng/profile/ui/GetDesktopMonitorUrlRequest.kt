/*
 * Binds the desktop-monitor success and failure handlers to a CallBack that carries a
 * DesktopMonitorRes list. The listener gets either the list or the error code.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuasheng.common.http.api.CallBack

class GetDesktopMonitorUrlRequest(private val listener: OnResponseListener?) :
    (CallBack<List<DesktopMonitorRes>>) -> Unit {

    override fun invoke(request: CallBack<List<DesktopMonitorRes>>) {
        request.onSuccess = GetDesktopMonitorUrlOnSuccess(listener)
        request.onFailed = GetDesktopMonitorUrlOnFailed(listener)
    }
}
