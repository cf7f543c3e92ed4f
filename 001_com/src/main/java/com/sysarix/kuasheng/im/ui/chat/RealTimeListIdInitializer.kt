/*
 * Supplies a new, empty ArrayList<Long> of real-time message ids on each call.
 */
package com.sysarix.kuasheng.im.ui.chat

/**
 * 实时消息id.
 */
internal object RealTimeListIdInitializer : () -> ArrayList<Long> {
    override fun invoke(): ArrayList<Long> {
        return arrayListOf()
    }
}
