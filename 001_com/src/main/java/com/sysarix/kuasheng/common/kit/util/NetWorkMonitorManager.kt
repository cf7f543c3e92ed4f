package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络状态监听
 *
 * Listens to the system's default network once init has run and tells every registered callback
 * when a network becomes available and when the last one is lost. Callbacks are called on the
 * system's network callback thread, not the main thread.
 */
class NetWorkMonitorManager private constructor() {

    interface NetWorkStateCallback {
        fun onAvailable()

        fun onUnavailable()
    }

    private val callbacks = CopyOnWriteArrayList<NetWorkStateCallback>()

    @Volatile
    private var listening = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            callbacks.forEach { it.onAvailable() }
        }

        override fun onLost(network: Network) {
            callbacks.forEach { it.onUnavailable() }
        }

        override fun onUnavailable() {
            callbacks.forEach { it.onUnavailable() }
        }
    }

    /**
     * A callback registered twice is kept once.
     */
    fun register(callback: NetWorkStateCallback) {
        callbacks.addIfAbsent(callback)
    }

    @Synchronized
    private fun startListening(context: Context) {
        if (listening) {
            return
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        cm.registerDefaultNetworkCallback(networkCallback)
        listening = true
    }

    companion object {

        private val sInstance by lazy { NetWorkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetWorkMonitorManager = sInstance

        /**
         * Starts listening; later calls do nothing. Callbacks may be registered before or after.
         */
        @JvmStatic
        fun init(context: Context) {
            sInstance.startListening(context.applicationContext ?: context)
        }
    }
}
