/*
 * Integer send modes, normal and reply, exposed as companion-object constants.
 */
package com.sysarix.kuasheng.im.ui.chat.input

interface SendModeConstant {
    companion object {
        const val NORMAL  = 1
        const val REPLY  = 2
    }
}
