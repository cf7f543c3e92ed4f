/*
 * Forwards lifecycle state changes reported for a child process's activities to
 * ApplicationLifeCycleManager.
 */
package com.tencent.wemeet.tmsdk.messagecenter

import android.os.Bundle
import com.tencent.wemeet.tmsdk.impl.ApplicationLifeCycleManager
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class InternalMessageHandler : MessageHandler {
    override fun handleMessage(action: Int, errorCode: Int, msg: String?, result: Bundle?) {
        SDKLogUtils.logDebug {"internal message action:$action errorCode:$errorCode msg:$msg result:$result"}
        when (action) {
            1 -> {
                result?.apply {
                    // getInt without a default yields 0 when the key is absent, and nothing
                    // happens if the manager instance is null.
                    val state = this.getInt("state")
                    ApplicationLifeCycleManager.instance?.handleChildProcessActivityLifeCycle(state)
                }
            }
        }
    }

}
