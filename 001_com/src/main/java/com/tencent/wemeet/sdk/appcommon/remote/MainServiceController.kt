/*
 * Dispatches main-process requests to callbacks registered by other processes, keyed by process
 * type and filled in by MainService. handleAction sends action 6 to the Web callback's
 * activity-stack handler and every other action to its handleActionOnTime. When no Web callback is
 * registered, nothing happens and the result Bundle is left untouched. A RemoteException from a
 * call is logged and not rethrown. startOtherProcess starts WebStartupService only for the Web
 * type.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object MainServiceController : ICommunicateController {
    private val context = AppGlobals.application
    /**
     * Written by MainService on registration, unregistration and client death, and read by the
     * handle methods.
     */
    private val remoteCallbackMap = mutableMapOf<Int, RemoteProcessCallback>()

    private fun startWebProcess() {
        context.startService(
            Intent(context, WebStartupService::class.java)
        )
    }

    fun setRemoteCallback(processType: Int, callback: RemoteProcessCallback) {
        remoteCallbackMap[processType] = callback
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MainServiceController $remoteCallbackMap", null, "unknown_file", "unknown_method", 0)
    }

    fun removeRemoteCallback(processType: Int) {
        remoteCallbackMap.remove(processType)
    }

    private fun handleWebAction(action: Int, params: Bundle?, result: Bundle?) {
        try {
            // The safe call skips the call when no Web callback is registered.
            remoteCallbackMap[ProcessType.Web]?.handleActionOnTime(action, params, result)
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebAction " + action + " with params " + params + " error:", e, "unknown_file", "unknown_method", 0)
        }
    }

    private fun handleWebActivityStack(params: Bundle?) {
        try {
            remoteCallbackMap[ProcessType.Web]?.handleAcvitivityStack(params)
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebActivityStack with params " + params + " error:", e, "unknown_file", "unknown_method", 0)
        }
    }

    override fun handleAction(action: Int, params: Bundle?, result: Bundle?) {
        // For example, action 6 passes only params to handleAcvitivityStack and ignores result,
        // while action 3 goes to handleActionOnTime(3, params, result).
        when {
            // action 6 carries the web activity stack
            action == 6 -> {
                handleWebActivityStack(params)
            }
            else ->
                handleWebAction(action, params, result)
        }
    }

    override fun startOtherProcess(processType: Int) {
        // Process types other than Web do nothing.
        when (processType) {
            ProcessType.Web -> startWebProcess()
        }
    }

    override fun bindToService() {

    }

    /**
     * Returns f's value, or null on RemoteException; the message lambda is only evaluated when
     * logging a failure.
     */
    private fun <T> callRemoteSafely(message: () -> String, f: () -> T?): T? = try {
        f()
    } catch (e: RemoteException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, message(), e, "unknown_file", "unknown_method", 0)
        null
    }
}
