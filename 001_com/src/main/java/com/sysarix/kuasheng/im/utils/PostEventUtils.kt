package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.im.event.MessageEventRefreshSystemNotification

/**
 * Builds the events the IM screens post on EventBus.
 */
object PostEventUtils {
    /** The system-notification refresh event for an announcement change made from [from]. */
    @JvmStatic
    fun refreshAnnouncement(from: Int): MessageEventRefreshSystemNotification {
        return MessageEventRefreshSystemNotification(from)
    }
}
