/*
 * Implements NetWorkMonitorManager.NetWorkStateCallback by only writing a debug log when the
 * network becomes available or unavailable.
 */
package com.sysarix.kuasheng.im.receiver

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.NetWorkMonitorManager

class NetWorkStateCallbackImpl : NetWorkMonitorManager.NetWorkStateCallback {

    companion object {
        private const val TAG = "NetWorkStateCallbackImpl"
    }

    override fun onAvailable() {
        KyLog.d(TAG, "onAvailable")
    }

    override fun onUnavailable() {
        KyLog.d(TAG, "onUnavailable")
    }
}
