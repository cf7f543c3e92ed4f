/*
 * Watches connectivity through a BroadcastReceiver and turns each change into onConnected or
 * onDisconnected calls on one listener, passing a numeric network type. register must come first:
 * it stores the context that both queries read and installs the receiver. request asks for the
 * current state on demand. unRegister removes the receiver and clears the context and listener.
 * Until register runs, mContext is null, so getNetWorkType gives 0 and isNetWorkConnected gives
 * true.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class NetWorkBroadCastImpl : NetworkListener() {

    private var mContext: Context? = null
    /**
     * Created once per instance, so the same receiver object is registered and unregistered.
     */
    private val mReceiver: BroadcastReceiver = ConnectivityReceiver()
    private var mOnChangeListener: OnChangeListener? = null


    // Maps the active network to 100 (wifi), 500 (ethernet), a mobile type, or 0 when unknown
    override fun getNetWorkType(): Int {
        var netType = 0
        // A null mContext leaves connManager null, so the method falls through to 0.
        val connManager = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connManager?.activeNetworkInfo
        if (networkInfo != null) {
            val nType = networkInfo!!.type
            if (ConnectivityManager.TYPE_WIFI == nType) {
                netType = 100
            } else if (ConnectivityManager.TYPE_ETHERNET == nType) {
                netType = 500
            } else if (ConnectivityManager.TYPE_MOBILE == nType) {
                // The mobile subtype and its name go to getMobileExactType, and its value is
                // returned unchanged.
                val mobileCate = networkInfo!!.subtype
                val mobileMode = networkInfo!!.subtypeName
                netType = getMobileExactType(mobileCate, mobileMode)
            }
        }
        return netType
    }

    override fun isNetWorkConnected(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "call isNetWorkConnected", null, "unknown_file", "unknown_method", 0)
        // Starts true and turns false when there is no active network, or it does not report
        // isConnected, or its state is not CONNECTED. A null context or an exception leaves it
        // true.
        var connected = true
        val service = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE)
        try {
            val connManager = service as ConnectivityManager
            val networkInfo = connManager.getActiveNetworkInfo()
            connected = networkInfo != null && networkInfo!!.isConnected() &&
                networkInfo!!.getState() == NetworkInfo.State.CONNECTED
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        return connected
    }

    override fun register(
        context: Context,
        changeListener: OnChangeListener
    ) {
        mContext = context
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The permission argument means the receiver only gets broadcasts from senders that hold
        // com.tencent.wemeet.permission.receiver.
        context.registerReceiver(
            mReceiver,
            filter,
            "com.tencent.wemeet.permission.receiver",
            null
        )
        // The listener is stored after registration, so a broadcast that arrives in between is
        // dropped by the null-safe calls.
        mOnChangeListener = changeListener
    }

    override fun unRegister() {
        // If register never ran, or unRegister already ran, mContext is null and no unregister
        // call is made.
        mContext?.unregisterReceiver(mReceiver)
        mOnChangeListener = null
        mContext = null
    }

    /**
     * The context argument is not read; both queries use the context stored by register.
     */
    override fun request(context: Context) {
        if (isNetWorkConnected()) {
            mOnChangeListener?.onConnected(getNetWorkType())
        } else {
            mOnChangeListener?.onDisconnected(getNetWorkType())
        }
    }

    /**
     * As an inner class, the receiver reads the outer instance's context and listener at the time
     * each broadcast arrives.
     */
    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val connected = isNetWorkConnected()
            val type = getNetWorkType()
            val netType = type
            LoggerHolder.log(7, LogTag.DEFAULT.name, "net type = $netType, state = $connected", null, "unknown_file", "unknown_method", 0)
            if (connected) {
                mOnChangeListener?.onConnected(netType)
            } else {
                mOnChangeListener?.onDisconnected(netType)
            }
        }
    }
}
