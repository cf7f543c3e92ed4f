/*
 * Configures the seven-day clock time CallBack: success and failure go to the same optional
 * listener, and completion goes to a shared empty object.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.api.CallBack

internal class GetRecent7DaysClockTimeRequest(val listener: OnResponseListener?): (CallBack<MutableList<ProfileCardAttendanceTimeItem>>) -> Unit{
    override fun invoke(callBack: CallBack<MutableList<ProfileCardAttendanceTimeItem>>) {
        callBack.setOnSuccess(GetRecent7DaysClockTimeSuccess(listener))
        callBack.setOnFailed(GetRecent7DaysClockTimeFailure(listener))
        // The completion object holds no state, so the one instance can serve every request.
        callBack.setOnComplete(GetRecent7DaysClockTimeComplete)
    }
}
