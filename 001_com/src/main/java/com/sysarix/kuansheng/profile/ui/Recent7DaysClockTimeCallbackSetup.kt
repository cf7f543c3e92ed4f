/*
 * Configures a CallBack for a list of ProfileCardAttendanceTimeItem: the list and failure codes
 * reach the optional listener, and completion uses Recent7DaysClockTimeComplete, which does
 * nothing.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuasheng.common.http.api.CallBack

internal class Recent7DaysClockTimeCallbackSetup(private val listener: OnResponseListener?) : (CallBack<MutableList<ProfileCardAttendanceTimeItem>>) -> Unit {

    override fun invoke(request: CallBack<MutableList<ProfileCardAttendanceTimeItem>>) {
        request.onSuccess = Recent7DaysClockTimeSuccess(listener)
        request.onFailed = Recent7DaysClockTimeFailure(listener)
        request.onComplete = Recent7DaysClockTimeComplete
    }
}
