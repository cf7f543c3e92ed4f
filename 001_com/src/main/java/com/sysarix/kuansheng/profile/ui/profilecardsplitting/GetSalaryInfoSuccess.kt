/*
 * Passes the salary info list, possibly null, to the listener's onSuccess; with no listener the
 * result is discarded.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class GetSalaryInfoSuccess(val listener: OnResponseListener?): (List<ProfileCardSalaryInfo>?) -> Unit {
    override fun invoke(data: List<ProfileCardSalaryInfo>?) {
        listener?.onSuccess(data)
    }
}
