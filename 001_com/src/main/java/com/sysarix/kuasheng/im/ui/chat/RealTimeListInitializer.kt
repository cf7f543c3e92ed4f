/*
 * Each invocation returns a new, empty ArrayList of ImMessage, used to hold real-time messages.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * 实时消息.
 */
internal object RealTimeListInitializer : () -> ArrayList<ImMessage> {
    override fun invoke(): ArrayList<ImMessage> {
        return arrayListOf()
    }
}
