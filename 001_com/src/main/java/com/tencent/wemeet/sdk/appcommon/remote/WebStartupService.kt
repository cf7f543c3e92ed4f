/*
 * A started, non-bindable service whose start command asks RemoteManager to set up the web-to-main
 * connection. onBind returns null, so nothing can bind to it.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class WebStartupService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebStartupService: web bind to main service $this", null, "unknown_file", "unknown_method", 0)
        // This runs on every start command, so repeated starts request the connection again.
        RemoteManager.establishCrossProcessConnection()
        //START_NOT_STICKY:在运行onStartCommand()后service被异常kill后，系统不会自动重启该服务
        return START_NOT_STICKY
    }

}
