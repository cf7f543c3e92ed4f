package com.tencent.wemeet.tmsdk.util

import android.content.Context
import com.tencent.wemeet.sdk.os.getCurrentProcessName

object ProcessUtils {
    /**
     * The host app's main process (named as the package), where the SDK is reached over IPC; the SDK's
     * own processes are "<package>:wemeet" and "<package>:wemeet.web".
     */
    fun isMainProcess(context: Context): Boolean {
        val app = context.applicationContext as android.app.Application
        return app.packageName == app.getCurrentProcessName()
    }
}
