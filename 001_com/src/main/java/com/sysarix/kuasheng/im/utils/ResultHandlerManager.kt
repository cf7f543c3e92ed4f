package com.sysarix.kuasheng.im.utils

import android.app.Activity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

/**
 * Hands a QR code read from a picture in the chat gallery to the same handling as a code from the
 * scanner (IImKitService.handleScanResult).
 */
class ResultHandlerManager private constructor() {

    fun parse(activity: Activity, result: String?) {
        PluginService.getService(IImKitService::class.java)?.handleScanResult(activity, result)
    }

    companion object {
        private val INSTANCE by lazy { ResultHandlerManager() }

        @JvmStatic
        fun getInstance(): ResultHandlerManager? = INSTANCE
    }
}
