/*
 * Integer codes for the common service, split into Action, ActionType and Callback groups whose
 * numbers overlap.
 */
package com.tencent.wemeet.tmsdk.ipc

object CommonServiceConst {
    object Action {
        const val INIT = 1
        const val GET_SDK_VERSION = 2
        const val REFRESH_SDK_TOKEN = 3
        const val GET_SDK_TOKEN = 4
        const val SHOW_LOGS = 5
        const val SET_CUSTOM_NOTIFICATION_CONFIG = 6
        const val PRE_LOAD_SDK = 7
        const val HANDLE_SCHEMA = 8
        const val SET_PROXY_INFO = 9
    }

    /**
     * ActionType counts from 0 and is a separate numbering from Action. Its value 0 is also
     * Action-free, so do not mix the two sets.
     */
    object ActionType {
        const val CHOOSE_INVITE_USER = 0
    }

    object Callback {
        const val INIT = 1
        const val GET_SDK_TOKEN = 2
        const val SDK_ERROR = 3
        const val RESET_SDK_STATE = 4
        const val SDK_SHOW_LOGS = 5
        const val SDK_HANDLE_SCHEMA = 6
        const val WEMEET_ACTION = 7
        const val SDK_SET_PROXY = 8
    }
}
