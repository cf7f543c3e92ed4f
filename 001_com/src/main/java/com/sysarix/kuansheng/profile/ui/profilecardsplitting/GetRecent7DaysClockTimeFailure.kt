/*
 * Forwards a failed seven-day clock time request to the optional listener; failures with a null
 * error code are dropped silently.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class GetRecent7DaysClockTimeFailure(val listener: OnResponseListener?): (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, msg: String?) {
        errorCode?.let {
            listener?.onFailure(it, msg)
        }
    }
}
