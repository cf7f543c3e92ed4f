package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object RemoteManager {
    var commClient: ICommClient? = null

    var communicateController: ICommunicateController? = null
    /**
     * Set false when a client process dies, signalling that the cross-process binding must be
     * established again.
     */
    var CROSS_PROCESS_BIND_CONDITION = false
    const val NOT_LOADED_VM_ID = -1

    /**
     * Each role is set only in its own process, so commClient is null in the main process and
     * communicateController is null in the web process.
     */
    init {
        if (AppGlobals.application.isWebProcess) {
            commClient = WebClient
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: current commClient is $commClient", null, "unknown_file", "unknown_method", 0)
        }
        if (AppGlobals.application.isWemeetMainProcess) {
            communicateController = MainServiceController
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: current commController is $communicateController", null, "unknown_file", "unknown_method", 0)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: current process is ${AppGlobals.application.getCurrentProcessName()}", null, "unknown_file", "unknown_method", 0)
    }

    fun startWebProcess() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: start wed process", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: the commController is $communicateController", null, "unknown_file", "unknown_method", 0)
        communicateController?.startOtherProcess(ProcessType.Web)
    }

    fun establishCrossProcessConnection() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteManager: this client is $commClient", null, "unknown_file", "unknown_method", 0)
        // A no-op outside the web process, because commClient is set only there.
        commClient?.bindService()
    }

    fun handleAction(action: Int, params: Bundle? = null, result: Bundle? = null) {
        // Actions can be sent only from the main process; elsewhere they are logged and dropped.
        if (AppGlobals.application.isWemeetMainProcess) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "this handle client is $commClient", null, "unknown_file", "unknown_method", 0)
            communicateController?.handleAction(action, params, result)
        } else {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "This is not main process, cannot call this function", null, "unknown_file", "unknown_method", 0)
        }
    }

    suspend fun getVmService(): ViewModelInterface? {
        // Any process that is not the main one may ask, but only the web process has a commClient,
        // so others get null.
        return if (!AppGlobals.application.isWemeetMainProcess) {
            commClient?.getViewModelClient()
        } else {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "This is not web process, cannot call this function", null, "unknown_file", "unknown_method", 0)
            null
        }
    }

    suspend fun getServiceClient(serviceType: Int): ServiceClient? {
        // Same process rule as getVmService: null in the main process and wherever commClient was
        // never set.
        return if (!AppGlobals.application.isWemeetMainProcess) {
            commClient?.getServiceClient(serviceType)
        } else {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "This is not web process, cannot call this function", null, "unknown_file", "unknown_method", 0)
            null
        }
    }

    fun handleWebActivityStack(params: Bundle) {
        // action 6 carries the web activity stack
        communicateController?.handleAction(6, params, null)
    }
}
