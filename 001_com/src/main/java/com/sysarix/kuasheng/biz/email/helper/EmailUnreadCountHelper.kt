package com.sysarix.kuasheng.biz.email.helper

import com.sysarix.kuasheng.common.kit.ext.CommonHelper

/**
 * The unread mail count (badge of the mail session and of the Me tab): the last count the list or
 * a notification gave, handed to the registered observers on the main thread.
 */
object EmailUnreadCountHelper {
    @Volatile
    var unreadCount: Int = 0
        private set

    private val observers = mutableListOf<(Int) -> Unit>()

    fun observe(isRegister: Boolean, observer: (Int) -> Unit) {
        synchronized(observers) {
            if (isRegister) {
                if (!observers.contains(observer)) observers.add(observer)
            } else {
                observers.remove(observer)
            }
        }
    }

    fun notifyUnreadCount(count: Int) {
        unreadCount = if (count < 0) 0 else count
        val current = synchronized(observers) { observers.toList() }
        CommonHelper.launchOnMain { current.forEach { it(unreadCount) } }
    }

    /** Opening the mail list reads the mail session: its badge goes. */
    fun clearEmailSessionUnreadCount() {
        notifyUnreadCount(0)
    }
}
