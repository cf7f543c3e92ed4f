package com.sysarix.kuasheng.func.imsdk

/**
 * Told that messages of a session were read (on this or another of the user's devices), with the
 * ids of the read messages, the unread count left and whether the notice came with offline sync.
 */
fun interface MessageReadedObserver {
    fun onMessageReaded(
        sessionId: Long,
        sessionType: Int,
        messageIds: List<Long>?,
        unreadCount: Int,
        isOffMessage: Boolean
    )
}
