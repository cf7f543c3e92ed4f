/*
 * Forwards a failure to the listener only when code is non-null, and shows no toast, so msg
 * reaches only the listener.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

 internal class GetDesktopMonitorUrlFailure(private val listener: OnResponseListener?) : ((Int?, String?) -> Unit) {
    override fun invoke(code: Int?, msg: String?) {
        code?.let { listener?.onFailure(it,msg) }
    }

}
