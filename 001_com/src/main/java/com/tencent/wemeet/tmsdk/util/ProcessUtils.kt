package com.tencent.wemeet.tmsdk.util

import android.app.Application
import android.content.Context
import com.tencent.wemeet.sdk.os.isMainProcess

object ProcessUtils {
    /**
     * The host app's main process (named as the package), where the SDK is reached over IPC; the SDK's
     * own processes are "<package>:wemeet" and "<package>:wemeet.web".
     */
    fun isMainProcess(context: Context): Boolean = (context.applicationContext as Application).isMainProcess()
}
