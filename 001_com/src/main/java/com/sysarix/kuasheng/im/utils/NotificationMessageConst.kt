/*
 * Defines two integer notification codes, 1 and 2, as compile-time constants.
 */
package com.sysarix.kuasheng.im.utils

class NotificationMessageConst {
    companion object {

        /**
         * 群解散
         */
        const val DISMISS_GROUP = 1

        /**
         * 踢人
         */
        const val KICK_GROUP = 2
    }
}
