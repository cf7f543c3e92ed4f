/*
 * Wraps a view model that lives behind a binder service: it forwards client calls to the service
 * and receives the service's callbacks as this stub. create hands a new instance to the service,
 * which later reports the view model's id through onViewModelCreated. After that, handle,
 * bindProp, resume, attach, onNewIntent and destroy each send that id with their call. Callbacks
 * are posted to the main thread before they touch the id or the handlers, and every service call
 * runs inside runSafely on the service's binder.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.util.Log
import com.tencent.wemeet.ktextensions.runSafely
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RemoteViewModel(private val vmService: ViewModelInterface, private val viewModelType: Int,
        private val vmCreateCallback: (RemoteViewModel?) -> Unit) : ViewModelCallbackInterface.Stub() {

    companion object {
        private const val TAG = "RemoteViewModel"
        /**
         * Returns nothing itself; the result arrives later through callback, which gets null when
         * the service reports id -1.
         */
        fun create(vmService: ViewModelInterface, type: Int, callback: (RemoteViewModel?) -> Unit) {
            vmService.asBinder().runSafely {
                vmService.createViewModel(type, RemoteViewModel(vmService, type, callback))
            }
        }
    }

    /**
     * Stays -1 until onViewModelCreated, so any service call made before then sends -1.
     */
    private var viewModelId: Int = -1
    /**
     * Keyed by prop id, so a second bindProp for the same prop replaces the earlier handler.
     */
    private val mPropHandlers = HashMap<Int, RemoteViewModel.PropChangeHandler>()

    /**
     * Every overload has an empty default body, so an implementer overrides only the one matching
     * the type code its prop carries.
     */
    interface PropChangeHandler {
        fun onPropChanged(value: Long) {
        }

        fun onPropChanged(value: Int) {
        }

        fun onPropChanged(value: Boolean) {
        }

        fun onPropChanged(value: String) {
        }

        fun onPropChanged(value: Double) {
        }

        fun onPropChanged(value: List<Any>) {
        }

        fun onPropChanged(value: Map<String, Any>) {
        }
    }

    /**
     * The default is an empty map; the unchecked cast only widens the key type to fit the service
     * signature.
     */
    fun handle(action: Int, params: Map<String, Any> = mapOf()) {
        Log.d(TAG, "handle($this): action = $action")
        vmService.asBinder().runSafely {
            @Suppress("UNCHECKED_CAST")
            vmService.handle(viewModelId, action, params as Map<Any, Any>)
        }
    }

    fun bindProp(prop: Int, handler: RemoteViewModel.PropChangeHandler) {
        Log.d(TAG, "bindProp($this): prop = $prop, handler = $handler")
        mPropHandlers[prop] = handler
        vmService.asBinder().runSafely {
            vmService.bindProp(viewModelId, prop)
        }
    }

    private var mToastHandler: ((Map<Any?, Any?>) -> Unit)? = null

    fun bindToastHandler(handler: (Map<Any?, Any?>) -> Unit) {
        mToastHandler = handler
    }

    fun destroy(navigatorContextId: Int) {
        // Handlers are cleared first, so any prop change arriving afterwards misses the lookup in
        // onPropChanged and is dropped.
        mPropHandlers.clear()
        Log.d(TAG, "destroy($this)")
        vmService.asBinder().runSafely {
            vmService.destroy(viewModelId, navigatorContextId)
        }
    }

    fun resume() {
        Log.d(TAG, "resume($this)")
        vmService.asBinder().runSafely {
            vmService.resume(viewModelId)
        }
    }

    fun attach(navigatorContextId: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        vmService.asBinder().runSafely {
            vmService.attach(viewModelId, navigatorContextId)
        }
    }

    fun onNewIntent(navigatorContextId: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        vmService.asBinder().runSafely {
            vmService.onNewIntent(viewModelId, navigatorContextId)
        }
    }

    override fun onViewModelCreated(viewModelId: Int) {
        // The id is assigned on the main thread, the same thread that runs the other posted
        // callbacks.
        AppGlobals.runOnMainThread {
            this.viewModelId = viewModelId
            Log.d(TAG, "onViewModelCreated: $this")
            // An id of -1 means the service made no view model, so the creator receives null
            // instead of this instance.
            if (viewModelId == -1) vmCreateCallback(null)
            else vmCreateCallback(this)
        }
    }

    override fun onPropChanged(name: Int, newValue: Map<Any, Any>) {
        Log.d(TAG, "onPropChanged: name = $name, newValue = $newValue")
        AppGlobals.runOnMainThread {
            // Props with no bound handler are ignored.
            val propHandler = mPropHandlers[name] ?: return@runOnMainThread
            val type = newValue["type"] as Int
            val value = newValue["value"]
            // type codes: 1 bool, 2 string, 4 integer, 5 double, 7 array, 8 object; others are ignored
            when (type) {
                1 -> propHandler.onPropChanged(value as Boolean)
                2 -> propHandler.onPropChanged(value as String)
                // Integers are read as Long, so type 4 with value 3L reaches the Long overload,
                // never the Int one.
                4 -> propHandler.onPropChanged(value as Long)
                5 -> propHandler.onPropChanged(value as Double)
                7 -> propHandler.onPropChanged(value as List<Any>)
                8 -> propHandler.onPropChanged(value as Map<String, Any>)
            }
        }
    }

    override fun showToast(param: Map<Any, Any>) {
        AppGlobals.runOnMainThread {
            // Only the "value" entry reaches the handler; nothing happens if no handler is bound.
            mToastHandler?.invoke(param["value"] as Map<Any?, Any?>)
        }
    }

    override fun toString(): String {
        return "${TAG}(viewModelType=$viewModelType, viewModelId=$viewModelId)"
    }
}
