/*
 * Hands the ProfileCardAttendanceTimeItem list, which may be null, straight to the optional
 * listener's onSuccess with no filtering.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem

internal class Recent7DaysClockTimeSuccess(private val listener: OnResponseListener?) : (MutableList<ProfileCardAttendanceTimeItem>?) -> Unit {

    override fun invoke(value: MutableList<ProfileCardAttendanceTimeItem>?) {
        listener?.onSuccess(value)
    }
}
