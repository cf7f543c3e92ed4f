/*
 * Starts Bugly crash reporting for the process, but only when the crash module does not already
 * report itself initialized, so repeated calls do nothing after the first successful setup. The
 * upload-process flag comes from isWemeetProcess(), and the app version comes from PlatformExt.
 */
package com.tencent.wemeet.crashreport.util

import android.app.Application
import android.content.Context
import com.tencent.bugly.CrashModule
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.wemeet.sdk.os.isWemeetProcess
import com.tencent.wemeet.sdk.wmp.PlatformExt

object CrashReportUtil {
    /**
     * 检查 Crash 模块是否已经初始化
     */
    fun isCrashModuleInitialized(): Boolean {
        return CrashModule.getInstance().hasInitialized()
    }

    fun initCrashReport(context: Context) {
        if (!isCrashModuleInitialized()) {
            val strategy = CrashReport.UserStrategy(context)

            // The context must be the Application itself because it is cast here. Uploading is
            // enabled only when isWemeetProcess() returns true for it.
            strategy.isUploadProcess = (context as Application).isWemeetProcess()
            strategy.setAppVersion(PlatformExt.getAppVersion())
            CrashReport.initCrashReport(
                context,
                "YOUR_BUGLY_APP_ID",
                false,
                strategy
            )
        }
    }
}
