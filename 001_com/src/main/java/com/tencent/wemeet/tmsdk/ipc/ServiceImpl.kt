/*
 * Receives incoming calls for one service type and dispatches them by action code to functions
 * stored with registerActionFunc, unpacking zero to four Bundle arguments. invoke stores the
 * caller's IRemoteCallback on every call, so callback reports to the most recent caller. When none
 * is stored, callback falls back to the binder's callback. Functions must be registered before
 * invoke runs, otherwise invoke returns null.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.os.Bundle
import android.os.RemoteException

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.reflect.KFunction

abstract class ServiceImpl(val type: Int) {

    private var remoteCallback: IRemoteCallback? = null

    private val actionFunctionMap = mutableMapOf<Int, KFunction<*>>()

    // args carry "argCount" and the arguments as "param1".."param4"
    @Suppress("UNCHECKED_CAST")
    fun invoke(action: Int, args: Bundle?, remoteCallback: IRemoteCallback?): Any? {
        // Overwritten even with null, so a call without a callback clears the previous one and a
        // later callback() falls back to WeMeetBinder.
        this.remoteCallback = remoteCallback
        // An unregistered action yields null rather than an error.
        val func = actionFunctionMap[action] ?: return null
        // A null Bundle means a zero-argument call, so the registered function must take no
        // parameters or the Function0 cast fails.
        return if (args == null) (func as Function0<Any?>).invoke() else {
            // argCount picks the arity. A Bundle without the key reads as 0, and counts above 4
            // also land in the throwing else branch; for example, 2 calls func(param1, param2).
            when (args.getInt("argCount")) {
                1 -> (func as Function1<Any?, Any?>).invoke(args.get("param1"))
                2 -> (func as Function2<Any?, Any?, Any?>).invoke(args.get("param1"), args.get("param2"))
                3 -> (func as Function3<Any?, Any?, Any?, Any?>).invoke(args.get("param1"), args.get("param2"), args.get("param3"))
                4 -> (func as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args.get("param1"), args.get("param2"), args.get("param3"), args.get("param4"))
                else -> throw IllegalAccessException()
            }
        }
    }

    fun registerActionFunc(action: Int, actionFunction: KFunction<*>) {
        actionFunctionMap[action] = actionFunction
    }


    fun callback(callBackAction: Int, errorCode: Int, msg: String = "", result: Bundle? = null) {
        if (remoteCallback == null) {
            remoteCallback = WeMeetBinder.instance.getRemoteCallback()
        }
        // If no callback can be found, the report is logged and dropped, with no retry.
        if (remoteCallback == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "remote callback should not be null", null, "unknown_file", "unknown_method", 0)
            return
        }
        // A RemoteException, such as one from a dead remote process, is logged and swallowed, so
        // callers never see the failure.
        try {
            remoteCallback?.callback(type, callBackAction, errorCode, msg, result)
        } catch (e: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.stackTraceToString(), null, "unknown_file", "unknown_method", 0)
        }
    }
}
