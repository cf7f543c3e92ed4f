/*
 * Integer codes for the internal service. AppState holds lifecycle stages numbered 0 to 5 in their
 * usual order.
 */
package com.tencent.wemeet.tmsdk.ipc

object InternalServiceConst {
    object Action {
        const val LOG_REMOTE = 1
        const val APPLICATION_STATUS = 2
        const val PRELOAD_SYNC_CALL = 3
        const val HANDLE_PIP_ACTIVITY_TASK = 4
    }

    object Callback {
        const val ACTIVITY_STATUS = 1
    }

    object AppState {
        const val ON_CREATE = 0
        const val ON_START = 1
        const val ON_RESUME = 2
        const val ON_PAUSE = 3
        const val ON_STOP = 4
        const val ON_DESTROY = 5
    }
}
