/*
 * Registers handlers on a CallBack whose result is a list of DesktopMonitorRes, and both handlers
 * report to the same listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

 internal class GetDesktopMonitorUrlRequest( private val listener: OnResponseListener?) : ((CallBack<List<DesktopMonitorRes>>) -> Unit) {
    /**
     * The CallBack's type parameter has to match the handler parameter types, here
     * List<DesktopMonitorRes>, for setOnSuccess to accept GetDesktopMonitorUrlSuccess.
     */
    override fun invoke(request: CallBack<List<DesktopMonitorRes>>) {
        request.apply {
            setOnSuccess(GetDesktopMonitorUrlSuccess(listener))
            setOnFailed(GetDesktopMonitorUrlFailure(listener))
        }
    }
}
