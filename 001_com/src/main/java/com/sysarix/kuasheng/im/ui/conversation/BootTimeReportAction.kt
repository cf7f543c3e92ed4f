/*
 * Measures the time from FrameCostHelper.appStartTime to now and reports it as boot_time through
 * the IM kit service, then logs it. The empty trace section marks this moment in system traces.
 */
package com.sysarix.kuasheng.im.ui.conversation

import android.os.SystemClock
import android.os.Trace
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.utils.FrameCostHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

object BootTimeReportAction : () -> Unit {
    override fun invoke() {
        Trace.beginSection("home_ui_end")
        Trace.endSection()

        val end = SystemClock.elapsedRealtime()

        // The result is only meaningful if appStartTime came from the same elapsedRealtime clock.
        // For example, a start of 1500 and an end of 4200 give 2700 ms.
        val appStartCostTime = end - FrameCostHelper.appStartTime

        PluginService.getService(IImKitService::class.java)
            .logReports("boot_time", appStartCostTime.toInt())
        KyLog.et("ConversationFragment", "onActivityCreated: app启动耗时=$appStartCostTime")

        CommonHelper.isBuildEnv {
            KyLog.d("onActivityCreated: app启动耗时=$appStartCostTime")
        }

    }

}
