/*
 * Delivers the fetched DesktopMonitorRes list, which may be null, to the listener when one is
 * present.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.DesktopMonitorRes

class GetDesktopMonitorUrlOnSuccess(private val listener: OnResponseListener?) :
    (List<DesktopMonitorRes>?) -> Unit {

    override fun invoke(list: List<DesktopMonitorRes>?) {
        listener?.onSuccess(list)
    }

}
