package com.sysarix.kuasheng.common.kit.util

import androidx.core.app.NotificationManagerCompat

/**
 * The app's own entries in the system notification bar.
 */
object CustomNotificationHelper {

    /**
     * Removes every notification this app has posted, e.g. on logout.
     */
    @JvmStatic
    fun cancelSystemNotification() {
        NotificationManagerCompat.from(AppGlobals.get()).cancelAll()
    }
}
