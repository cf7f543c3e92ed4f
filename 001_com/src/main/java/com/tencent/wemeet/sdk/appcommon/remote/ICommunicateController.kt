/*
 * A controller that dispatches actions with Bundle params and results, starts other processes by
 * type, and binds to a service.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle

interface ICommunicateController {
    fun handleAction(action: Int, params: Bundle?, result: Bundle?)

    fun startOtherProcess(processType: Int)

    fun bindToService()
}
