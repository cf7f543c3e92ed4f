/*
 * Wraps one remote service proxy for a fixed serviceType. Every request first checks
 * RemoteManager.CROSS_PROCESS_BIND_CONDITION and sends nothing when it is false. Arguments go out
 * through RemoteVariant.wrap, and results come back through RemoteVariant.unwrap. A
 * RemoteException from any proxy call is logged and turned into null instead of propagating.
 * Subscribed events are delivered to the Kotlin callback on the main coroutine scope.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.RemoteException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * for service client: the process that calls the service, aka. the process that connects to the service.
 *
 * @see RemoteManager
 */
class ServiceClient(
    private val serviceType: Int,
    private val proxy: ServiceInterface
) {
    // Runs [action]; a RemoteException is logged and turned into null.
    private inline fun <R> catchRemoteException(action: () -> R): R? {
        return try {
            action()
        } catch (ex: RemoteException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, ex, "unknown_file", "unknown_method", 0)
            null
        }
    }

    /**
     * The lambda's if has no else, so the result is Unit on success or when the condition is off,
     * and null only after a RemoteException.
     */
    fun call(func: Int, params: Any?) = catchRemoteException {
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            proxy.call(serviceType, func, RemoteVariant.wrap(params))
        }
    }

    /**
     * Null comes back both when binding is off and after a RemoteException, so callers cannot tell
     * these apart.
     */
    fun queryRemotePermissionWording(permission: String): Map<Any, Any>? {
        return catchRemoteException {
            if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
                return@catchRemoteException proxy.queryPermissionString(permission)
            } else {
                return@catchRemoteException null
            }
        }
    }

    fun onWebActivityLaunch() = catchRemoteException {
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            proxy.onWebViewActivityLanunch()
        }
    }

    fun callSync(func: Int, params: Any?): Any? {
        return catchRemoteException {
            if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
                // The caller waits for the remote reply. The log line is written only after a
                // successful return.
                val r = proxy.callSync(serviceType, func, RemoteVariant.wrap(params))
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ServiceClient: $func", null, "unknown_file", "unknown_method", 0)
                return@catchRemoteException RemoteVariant.unwrap(r)
            } else {
                return@catchRemoteException null
            }
        }
    }

    fun subscribe(event_id: Int, event_callback: (Map<String, Any?>) -> Unit) = catchRemoteException {
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            // A fresh stub is made on each subscribe. unsubscribe passes only serviceType and
            // event_id, never this stub.
            proxy.subscribe(serviceType, event_id, object : ServiceEventCallback.Stub() {
                override fun onEvent(params: Map<Any, Any>) {
                    // onEvent arrives on a binder thread. MainScope launches on the main
                    // dispatcher, so event_callback runs on the main thread. The unwrapped map is
                    // cast to String keys without a check.
                    MainScope().launch {
                        event_callback(RemoteVariant.unwrap(params) as Map<String, Any?>)
                    }
                }
            })
        }
    }

    fun unsubscribe(event_id: Int) = catchRemoteException {
        if (RemoteManager.CROSS_PROCESS_BIND_CONDITION) {
            proxy.unsubscribe(serviceType, event_id)
        }
    }
}
