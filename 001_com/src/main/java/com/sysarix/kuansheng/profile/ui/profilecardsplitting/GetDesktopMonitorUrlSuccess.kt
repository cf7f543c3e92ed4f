/*
 * Hands the DesktopMonitorRes list, which may be null, to the listener unchanged, without reading
 * or filtering it.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes
import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetDesktopMonitorUrlSuccess(private val listener: OnResponseListener?) : ((List<DesktopMonitorRes>?) -> Unit) {
    override fun invoke(res: List<DesktopMonitorRes>?) {
        // A null listener makes this call do nothing.
        listener?.onSuccess(res)
    }
}
