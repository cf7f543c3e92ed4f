/*
 * Client-side counterpart of ServiceImpl. It packs up to four arguments into a Bundle under
 * "argCount" and "param1" to "param4" and forwards them with this proxy's service type through
 * WeMeetServiceHost. callRemote overloads send and return nothing. callRemoteSync overloads return
 * the remote result and may throw SyncCallException. The no-argument forms send a null Bundle,
 * which ServiceImpl.invoke treats as a zero-argument call.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.os.Bundle

import com.tencent.wemeet.tmsdk.util.put
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

abstract class ServiceProxy(private val serviceType: Int) {
    /**
     * Every asynchronous overload passes through here, so each call is logged at debug level
     * before it is sent.
     */
    private fun callRemoteInner(cmd: Int, params: Bundle?) {
        SDKLogUtils.logDebug { "callRemote:$cmd  $params" }
        WeMeetServiceHost.callRemote(serviceType, cmd, params)
    }

    fun <T1> callRemote(cmd: Int, param1: T1?) {
        callRemoteInner(cmd, Bundle().apply {
            // Must equal the number of params written, because ServiceImpl.invoke uses it to
            // choose the FunctionN cast; for example, 2 leads to invoke(param1, param2).
            putInt("argCount", 1)
            put("param1", param1)
        })
    }

    fun <T1, T2> callRemote(cmd: Int, param1: T1?, param2: T2?) {
        callRemoteInner(cmd, Bundle().apply {
            putInt("argCount", 2)
            put("param1", param1)
            put("param2", param2)
        })
    }

    fun <T1, T2, T3> callRemote(cmd: Int, param1: T1?, param2: T2?, param3: T3?) {
        callRemoteInner(cmd, Bundle().apply {
            putInt("argCount", 3)
            put("param1", param1)
            put("param2", param2)
            put("param3", param3)
        })
    }

    fun <T1, T2, T3, T4> callRemote(cmd: Int, param1: T1?, param2: T2?, param3: T3?, param4: T4?) {
        callRemoteInner(cmd, Bundle().apply {
            putInt("argCount", 4)
            put("param1", param1)
            put("param2", param2)
            put("param3", param3)
            put("param4", param4)
        })
    }

    /**
     * Sends no Bundle at all, so the remote side takes its zero-argument path.
     */
    fun callRemote(cmd: Int) {
        callRemoteInner(cmd, null)
    }

    @Throws(SyncCallException::class)
    private fun <R> callRemoteSyncInner(cmd: Int, params: Bundle?): R {
        // Unlike the asynchronous path, synchronous calls are not logged here.
        return WeMeetServiceHost.callRemoteSync(serviceType,cmd, params)
    }

    /**
     * The argument-taking sync overloads fix R to Any?, so callers receive an untyped result and
     * must cast it themselves.
     */
    @Throws(SyncCallException::class)
    fun <T1> callRemoteSync(cmd: Int, param1: T1) =
        callRemoteSyncInner<Any?>(cmd, Bundle().apply {
            putInt("argCount", 1)
            put("param1", param1)
        })

    @Throws(SyncCallException::class)
    fun <T1, T2> callRemoteSync(cmd: Int, param1: T1, param2: T2) =
        callRemoteSyncInner<Any?>(cmd, Bundle().apply {
            putInt("argCount", 2)
            put("param1", param1)
            put("param2", param2)
        })

    @Throws(SyncCallException::class)
    fun <T1, T2, T3> callRemoteSync(cmd: Int, param1: T1, param2: T2, param3: T3) =
        callRemoteSyncInner<Any?>(cmd, Bundle().apply {
            putInt("argCount", 3)
            put("param1", param1)
            put("param2", param2)
            put("param3", param3)
        })

    @Throws(SyncCallException::class)
    fun <T1, T2, T3, T4> callRemoteSync(cmd: Int, param1: T1, param2: T2, param3: T3, param4: T4) =
        callRemoteSyncInner<Any?>(cmd, Bundle().apply {
            putInt("argCount", 4)
            put("param1", param1)
            put("param2", param2)
            put("param3", param3)
            put("param4", param4)
        })

    /**
     * Only this form lets the caller choose R. Because of erasure, a wrong R surfaces as a
     * ClassCastException where the result is used, not here.
     */
    @Throws(SyncCallException::class)
    fun <R> callRemoteSync(cmd: Int) = callRemoteSyncInner<R>(cmd, null)
}
