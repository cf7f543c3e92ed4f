/*
 * Integer codes for the account service, kept as plain Ints in an Action group and a Callback
 * group. Both groups start at 1 and overlap, so only the enclosing object tells a code's meaning.
 */
package com.tencent.wemeet.tmsdk.ipc

object AccountServiceConst {
    object Action {
        const val LOGIN = 1
        const val LOGOUT = 2
        const val LOGIN_BY_ACCOUNT = 3
        const val JUMP_URL_WITH_LOGIN_STATUS = 4
        const val GET_URL_WITH_LOGIN_STATUS = 5
        const val LOGIN_BY_CODE = 6
        const val GET_USER_INFO = 7
    }

    object Callback {
        const val LOGIN_RESULT = 1
        const val LOGOUT_RESULT = 2
        const val AUTH_STATE_CHANGED = 3
        const val JUMP_URL_WITH_LOGIN_STATUS = 4
    }
}
