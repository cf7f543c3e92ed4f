/*
 * Reports a salary info failure to the listener only when an error code exists; the message may be
 * null.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class GetSalaryInfoFailure(val listener: OnResponseListener?): (Int?, String?) -> Unit{
    override fun invoke(errorCode: Int?, msg: String?) {
        errorCode?.let {
            listener?.onFailure(it, msg)
        }
    }
}
