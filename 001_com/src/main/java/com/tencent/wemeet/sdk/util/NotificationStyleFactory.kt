/*
 * Builds the in-meeting notification through a replaceable strategy. The object's
 * buildNotificationWithStyle delegates to whatever factoryDefault holds at the time of the call.
 */
package com.tencent.wemeet.sdk.util

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import com.tencent.wemeet.module.base.R

object NotificationStyleFactory {

    interface INotificationStyleFactory {
        fun buildNotificationWithStyle(context: Context, builder: Notification.Builder): Notification
    }

    class NotificationStyleFactoryDefault : INotificationStyleFactory {
        /**
         * Sets the title, text and icons from resources plus a current timestamp, turns off
         * auto-cancel, and ends by calling build on the builder it was given.
         */
        override fun buildNotificationWithStyle(
            context: Context,
            builder: Notification.Builder,
        ): Notification =
            builder.setContentTitle(context.getString(R.string.wm_in_meeting_notification_title))
                .setContentText(context.getString(R.string.wm_in_meeting_notification_click_tips))
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.wm_notification_small_icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(context.resources, R.mipmap.ic_logo)
                )
                .build()
    }

    /**
     * Assigning another implementation here changes every later call.
     */
    var factoryDefault: INotificationStyleFactory = NotificationStyleFactoryDefault()

    fun buildNotificationWithStyle(context: Context, builder: Notification.Builder): Notification =
        factoryDefault.buildNotificationWithStyle(context, builder)
}
