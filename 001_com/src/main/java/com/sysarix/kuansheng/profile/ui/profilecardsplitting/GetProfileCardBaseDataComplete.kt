/*
 * Times the base-data request on the elapsed-realtime clock, starting from startReqTreeTime, and
 * reports the cost in milliseconds only when it is slow.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.os.SystemClock
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

internal class GetProfileCardBaseDataComplete(val startReqTreeTime: Long) : () -> Unit {
    override fun invoke() {
        val reqTreeCostTime = SystemClock.elapsedRealtime() - startReqTreeTime
        // Only strictly over 200 is reported: a start of 1000 and a now of 1350 gives 350 and is
        // reported, while 1200 gives exactly 200 and is not.
        if (reqTreeCostTime>200) {
            PluginService.getService(IImKitService::class.java).logReports("user_card_open_time",reqTreeCostTime.toInt())
        }
    }
}
