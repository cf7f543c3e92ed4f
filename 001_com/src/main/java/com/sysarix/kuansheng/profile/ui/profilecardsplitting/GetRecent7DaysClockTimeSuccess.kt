/*
 * Hands the attendance time list straight to the listener's onSuccess; a null list passes through,
 * and a null listener means nothing happens.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.ui.OnResponseListener

internal class GetRecent7DaysClockTimeSuccess(val listener: OnResponseListener?): (MutableList<ProfileCardAttendanceTimeItem>?) -> Unit {
    override fun invoke(data: MutableList<ProfileCardAttendanceTimeItem>?) {
        listener?.onSuccess(data)
    }
}
