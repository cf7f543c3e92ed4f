/*
 * Proxies internal channel 0: application state and picture-in-picture task events are sent
 * without waiting for a result, and replies go to an InternalMessageHandler registered at
 * construction. Remote logging accepts entries but discards them.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.tmsdk.api.InternalService
import com.tencent.wemeet.tmsdk.data.LogInfo
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.messagecenter.InternalMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InternalServiceProxy : ServiceProxy(0), InternalService {

    private val internalMessageHandler = InternalMessageHandler()

    init {
        SDKMessageCenter.setMessageHandler(0, internalMessageHandler)
    }

    override fun setApplicationStatus(state: Int) {
        callRemote(2, state)
    }

    override fun preloadSyncCall(): Boolean {
        // The blocking call 3 runs on Dispatchers.IO inside a new MainScope coroutine, so this
        // returns true at once without waiting; the call's result or failure never reaches the
        // caller, and failures are only logged.
        MainScope().launch {
            return@launch withContext(Dispatchers.IO) {
                try {
                    callRemoteSync(3)
                } catch (e: SyncCallException) {
                    SDKLogUtils.logWarning { "sync call fail code:${e.code} message:${e.msg}" }
                }
            }
        }
        return true
    }

    override fun handlePipActivityTask(
        state: Int,
        activityName: String,
        taskId: Int
    ) {
        callRemote(4, state, activityName, taskId)
    }

    override fun logRemote(logInfo: LogInfo) {
        // Remote logging is disabled; the entry is dropped.
    }

}
