/*
 * Builds the in-meeting foreground service notification from a caller's Notification.Builder,
 * using icon settings held in three mutable fields. setNotificationConfig rewrites those fields,
 * and the new values apply to every notification built afterwards.
 */
package com.tencent.wemeet.module.tmsdk.util

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.NotificationStyleFactory

/**
 * SDK工厂
 */
object SdkNotificationFactory : NotificationStyleFactory.INotificationStyleFactory {

    /**
     * These defaults come from the base module's resources until setNotificationConfig replaces
     * them.
     */
    var inMeetingForeServiceSmallIconResId = R.mipmap.wm_notification_small_icon
    var inMeetingForeServiceLargeIconResId = R.mipmap.ic_logo
    var showInMeetingForeServiceLargeIcon = true

    override fun buildNotificationWithStyle(
        context: Context,
        builder: Notification.Builder
    ): Notification {
        // Auto cancel is turned off, and the timestamp is taken at build time.
        return builder.setContentTitle(context.getString(R.string.wm_in_meeting_notification_title))
            .setContentText(context.getString(R.string.wm_in_meeting_notification_click_tips))
            .setAutoCancel(false)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(inMeetingForeServiceSmallIconResId)
            .apply {
                // While this flag is set, the large icon is decoded from resources on every build.
                if (showInMeetingForeServiceLargeIcon) {
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.resources,
                            inMeetingForeServiceLargeIconResId
                        )
                    )
                }
            }.build()
    }

    fun setNotificationConfig(
        smallIconResId: Int,
        largeIconResId: Int,
        showLargeIcon: Boolean
    ) {
        showInMeetingForeServiceLargeIcon = showLargeIcon
        inMeetingForeServiceSmallIconResId = smallIconResId
        inMeetingForeServiceLargeIconResId = largeIconResId

        // A zero large icon id turns the large icon off even when showLargeIcon is true; for
        // example, (icon, 0, true) leaves the flag false.
        if (largeIconResId == 0) {
            showInMeetingForeServiceLargeIcon = false
        }
    }
}
