/*
 * Chooses the NetworkListener implementation by API level.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.os.Build

class NetWorkListenerFactory {
    fun create(): NetworkListener {
        return when {
            // API 21+ except API 23 gets the callback implementation; every other level, API 23
            // included, gets NetWorkBroadCastImpl.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.M -> NetWorkCallbackImpl()
            Build.VERSION.SDK_INT != Build.VERSION_CODES.M -> NetWorkBroadCastImpl()
            else -> NetWorkBroadCastImpl()
        }
    }
}
