package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * What the web process answers to the main process: the stack sync goes to the activity stack the
 * web process set; action 1 (sent by the router when a page opened from a web page closes it)
 * finishes the web process's top activity.
 */
object WebServiceCallback : RemoteProcessCallback.Stub() {
    private var remoteControlStack: IRemoteActivityStackManager? = null

    fun setRemoteControlStack(stack: IRemoteActivityStackManager) {
        remoteControlStack = stack
    }

    override fun handleActionOnTime(action: Int, params: Bundle?, result: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web action $action, params = $params", null, "unknown_file", "unknown_method", 0)
        if (action == 1) {
            ActivityStackManager.top()?.finish()
        }
    }

    override fun handleAcvitivityStack(params: Bundle?) {
        remoteControlStack?.remoteSyncStack(params ?: Bundle())
    }
}
