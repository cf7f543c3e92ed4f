/*
 * Measures the time elapsed since startReqTreeTime on the elapsed-realtime clock and logs it as
 * user_card_open_time only when it exceeds 200 ms.
 */
package com.sysarix.kuansheng.profile.ui

import android.os.SystemClock
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class GetProfileCardDataOpenTime(private val startReqTreeTime: Long) : () -> Unit {
    override fun invoke() {
        // startReqTreeTime must be an elapsedRealtime reading. For example, a start of 1000 and a
        // current reading of 1350 give 350 ms, which gets logged, while 200 ms or less is not.
        val usetime = SystemClock.elapsedRealtime() - startReqTreeTime
        if (usetime > 200L) {
            PluginService.getService(IImKitService::class.java).logReports("user_card_open_time", usetime.toInt())
        }
    }
}
