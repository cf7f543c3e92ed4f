/*
 * Tracks whether the device is online and what kind of link it uses, through ConnectivityManager.
 * The constructor seeds `mConnected` and `type` from the active network. `register` then goes
 * through `request`, which stores the context and passes `mCallback` to `requestNetwork`. The
 * callbacks rewrite `type` and `mConnected` and post `onConnected`/`onDisconnected` to the main
 * thread. `getNetWorkType` and `isNetWorkConnected` only read those two fields. `request` must run
 * first, since every later ConnectivityManager lookup goes through `mContext`; the constructor
 * alone uses `AppGlobals.application`.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("WrongConstant")
class NetWorkCallbackImpl : NetworkListener() {
    /**
     * Set by request and cleared by unRegister; while it is null, getConnectManager returns null,
     * so updateType and unRegister do nothing.
     */
    private var mContext: Context? = null
    /**
     * Holds one of the NetworkListener TYPE_* constants and is written by the constructor, the
     * callbacks, getNetworkType and getNetworkTypeApiCurrent.
     */
    internal var type = 0

    /**
     * Starts as true, so if the constructor's lookup throws before assigning, the listener reports
     * connected.
     */
    private var mConnected = true

    init {
        val connectManager = AppGlobals.application.getSystemService(Context.CONNECTIVITY_SERVICE)
        try {
            val cm = connectManager as ConnectivityManager
            // On API 23+ getNetworkTypeApiCurrent is called only for its side effect on type.
            // Connected here needs only NET_CAPABILITY_INTERNET, while getNetworkTypeApiCurrent
            // also requires VALIDATED.
            mConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getNetworkTypeApiCurrent(connectManager)
                val capabilities = connectManager.getNetworkCapabilities(connectManager.activeNetwork)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
            } else {
                // Below API 23 both type and the connected flag come from the deprecated
                // NetworkInfo.
                getConnectedByNetworkInfo(connectManager)
            }
        } catch (e: Exception) {
            // A failed cast or lookup is only logged; type and mConnected keep their previous
            // values.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Read inside the posted blocks when they run, so events arriving before register are dropped
     * by the safe call.
     */
    private var mOnChangeListener: OnChangeListener? = null


    /**
     * This single instance is passed to both requestNetwork and unregisterNetworkCallback, so it
     * must not be replaced.
     */
    private val mCallback: NetworkCallback = object : NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "onAvailable ", null, "unknown_file", "unknown_method", 0
            )
            // Type is refreshed before posting. getNetWorkType() is evaluated only when the
            // main-thread block runs, so a later callback can change the value the listener sees.
            updateType(network)
            mConnected = true
            AppGlobals.runOnMainThread {
                mOnChangeListener?.onConnected(getNetWorkType())
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "disconnect", null, "unknown_file", "unknown_method", 0)
            mConnected = false
            // Clearing type first makes onDisconnected normally receive TYPE_NONE, read when the
            // posted block runs.
            type = TYPE_NONE
            AppGlobals.runOnMainThread {
                mOnChangeListener?.onDisconnected(type)
            }
        }

        // This override and the two below only log; they change no state and notify no listener.
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            LoggerHolder.log(
                7, LogTag.DEFAULT.name,
                "onCapabilitiesChanged $networkCapabilities", null, "unknown_file", "unknown_method", 0
            )
        }

        override fun onUnavailable() {
            super.onUnavailable()
            LoggerHolder.log(7, LogTag.DEFAULT.name, "onUnavailable ", null, "unknown_file", "unknown_method", 0)
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            LoggerHolder.log(
                7, LogTag.DEFAULT.name,
                "onLinkPropertiesChanged ", null, "unknown_file", "unknown_method", 0
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun getConnectedByNetworkInfo(connManager: ConnectivityManager): Boolean {
        getNetworkType(connManager)
        val netInfo = connManager.activeNetworkInfo
        return netInfo?.isConnected ?: false
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun getNetworkTypeApiCurrent(connManager: ConnectivityManager?): Int {
        if (connManager == null) {
            return TYPE_NONE
        }
        val nw = connManager.activeNetwork
        val actNw = connManager.getNetworkCapabilities(nw) ?: return TYPE_NONE

        // `and` is Kotlin's non-short-circuit boolean and, so both capabilities are always
        // queried.
        val isConnected =
            actNw.hasCapability(NET_CAPABILITY_INTERNET) and actNw.hasCapability(
                NET_CAPABILITY_VALIDATED
            )
        val isWifiTransport = actNw.hasTransport(TRANSPORT_WIFI)
        val type = if (isConnected) {
            if (isWifiTransport) {//wifi
                this.type = TYPE_WIFI
                TYPE_WIFI
            } else {//其它(可能是移动网络)
                getNetworkType(connManager)
            }
        } else {
            TYPE_NONE
        }
        return type
    }

    @SuppressLint("MissingPermission")
    private fun getNetworkType(connManager: ConnectivityManager?): Int {
        // A null manager or no active network resets type to TYPE_NONE as well as returning it.
        val networkInfo = connManager?.activeNetworkInfo
        var netType = TYPE_NONE
        if (networkInfo == null) {
            type = TYPE_NONE
            return TYPE_NONE
        }

        // Wi-Fi and Ethernet map directly. Any other type is mapped by subtype only when
        // connected, so a disconnected mobile network stays TYPE_NONE.
        val nType = networkInfo.type
        if (ConnectivityManager.TYPE_WIFI == nType) {
            netType = TYPE_WIFI
        } else if (ConnectivityManager.TYPE_ETHERNET == nType) {
            netType = TYPE_ETHERNET
        } else if (networkInfo.isConnected) {
            val subType = networkInfo.subtype
            val typeName = networkInfo.subtypeName
            netType = getMobileExactType(subType, typeName)
        }
        type = netType
        return type
    }

    override fun getNetWorkType(): Int {
        return type
    }

    override fun isNetWorkConnected(): Boolean {
        return mConnected
    }

    /**
     * Wi-Fi is checked first, so a network reporting both Wi-Fi and Ethernet counts as Wi-Fi. The
     * cellular subtype is taken from activeNetworkInfo, not from the given network. Null
     * capabilities, or no matching transport, leave type unchanged.
     */
    private fun updateType(network: Network) {
        val connectManager = getConnectManager()
        connectManager?.let {
            val nwCaps =
                connectManager.getNetworkCapabilities(network)
            if (nwCaps == null) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "capabilities is null ", null, "unknown_file", "unknown_method", 0
                )
                return
            }
            if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                type = TYPE_WIFI
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "updateType: WIFI ", null, "unknown_file", "unknown_method", 0
                )
            } else {
                if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "updateType: eth", null, "unknown_file", "unknown_method", 0
                    )
                    type = TYPE_ETHERNET
                } else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    val networkInfo = connectManager.activeNetworkInfo
                    if (networkInfo != null) {
                        val subType = networkInfo.subtype
                        val subTypeName = networkInfo.subtypeName
                        type = getMobileExactType(subType, subTypeName)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "updateType: mobile type = " + getNetWorkType(),
                            null, "unknown_file", "unknown_method", 0
                        )
                    }
                }
            }
        }
    }

    private fun getConnectManager(): ConnectivityManager? =
        mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun register(context: Context, changeListener: OnChangeListener) {
        // The listener is stored only after the request is issued; events posted before then find
        // it null when they run.
        request(context)
        mOnChangeListener = changeListener
    }

    /**
     * Unregistering a callback that was never registered throws IllegalArgumentException, which is
     * logged. Context and listener are cleared either way.
     */
    override fun unRegister() {
        val cm = getConnectManager()
        try {
            cm?.unregisterNetworkCallback(mCallback)
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "callback not registered", e, "unknown_file", "unknown_method", 0)
        }
        mContext = null
        mOnChangeListener = null
    }

    @SuppressLint("MissingPermission")
    override fun request(context: Context) {
        mContext = context
        val hasChangePermK = context.isPermissionGranted(
            permission.CHANGE_NETWORK_STATE
        )
        if (hasChangePermK || context.isPermissionGranted(permission.WRITE_SETTINGS)) {
            val cm = getConnectManager()
            // An unmodified builder gives the default request, which by default asks for an
            // internet-capable network.
            val sb = NetworkRequest.Builder()
            val request = sb.build()
            try {
                cm?.requestNetwork(request, mCallback)
                LoggerHolder.log(
                    7, LogTag.DEFAULT.name,
                    "request network by $cm", null, "unknown_file", "unknown_method", 0
                )
            } catch (e: Throwable) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "no permission to request network by other reason: ${e.message}",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "no permission to request network", null, "unknown_file", "unknown_method", 0
            )
        }
    }

}
