package com.tencent.wemeet.module.ring.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tencent.wemeet.module.ring.R
import com.tencent.wemeet.module.ring.broadcast.RingNotificationBroadcastReceiver
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.media.RingtonePlayer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object RingService {

    class ShowingNotification(val id: Int)

    sealed class NotificationChannelCompat(
        val id: String,
        val soundUri: Uri?,
        val vibration: Boolean,
        val displayName: String
    ) {

        object NormalChannel : NotificationChannelCompat(
            "com.tencent.wemeet.notification.rs.normal", null, false, AppGlobals.application.getString(
                R.string.wm_ring_normal_channel_name
            )
        )

        object RingingChannel : NotificationChannelCompat(
            "com.tencent.wemeet.notification.rs.ringing", RingtonePlayer.getDefaultUri(
                AppGlobals.application
            ), true, AppGlobals.application.getString(R.string.wm_ring_ringing_channel_name)
        )

        /**
         * Below O there are no channels; sound is set per notification in applyTo instead.
         */
        fun create() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            val channel = NotificationChannel(id, displayName, NotificationManager.IMPORTANCE_HIGH)
            if (soundUri != null) {
                channel.setSound(
                    soundUri, AudioAttributes.Builder().setUsage(
                        AudioAttributes.USAGE_NOTIFICATION_RINGTONE
                    ).build()
                )
            }
            channel.enableVibration(vibration)
            notificationManager.createNotificationChannel(channel)
        }

        /**
         * On pre-O devices this is what makes ringing audible and normal notifications silent,
         * since the channel settings are ignored there.
         */
        fun applyTo(builder: NotificationCompat.Builder) {
            if (soundUri != null) {
                builder.setSound(soundUri, AudioManager.STREAM_RING)
            } else {
                builder.setNotificationSilent()
            }
        }
    }

    private const val REQUEST_CODE_CONTENT = 21103
    private const val REQUEST_CODE_ACCEPT = 21104
    private const val REQUEST_CODE_DECLINE = 21105
    private const val REQUEST_CODE_EXPAND = 21106

    private val service = ModuleRuntime.app.getService(24)

    private val notificationManager =
        AppGlobals.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Maps invite id to its notification id; entries are removed only when a hide event arrives,
     * so an invite never hidden keeps its entry.
     */
    private val showingNotifications = HashMap<String, ShowingNotification>()
    private val nextNotificationId = AtomicInteger(1)

    /**
     * FLAG_IMMUTABLE is only added from M, where it exists; FLAG_ONE_SHOT lets each button or tap
     * fire once, and FLAG_UPDATE_CURRENT refreshes extras on the reused request code.
     */
    private val pendingIntentFlags: Int
        get() = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

    init {
        // Every event carries invite_id and show; show false hides that invite's notification.
        service.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) = updateNotification(params)
        })

        LoggerHolder.log(6, LogTag.DEFAULT.name, "RingService: init", null, "unknown_file", "unknown_method", 0)

        Statistics.statSticky(
            "notification_permission_states",
            mapOf(
                "enabled" to NotificationManagerCompat.from(AppGlobals.application).areNotificationsEnabled()
                    .toString()
            )
        )
    }

    private fun updateNotification(params: Variant.Map) {
        val inviteId = params.getString("invite_id")
        val show = params.getBoolean("show")
        if (show) {
            showOrUpdateNotification(inviteId, params)
        } else {
            dismissNotification(inviteId)
        }
    }

    /**
     * A dismiss for an invite never shown, or already dismissed, is logged and ignored.
     */
    private fun dismissNotification(inviteId: String) {
        val showingNotification = showingNotifications.remove(inviteId)
        val id = showingNotification?.id
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id, inviteId = $inviteId", null, "unknown_file", "unknown_method", 0)
        if (id == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invite id not found: $inviteId", null, "unknown_file", "unknown_method", 0)
            return
        }
        notificationManager.cancel(id)
    }

    private fun showOrUpdateNotification(inviteId: String, params: Variant.Map) {
        // Reuses the id already assigned to this invite so an update replaces the shown
        // notification instead of stacking a new one; ids start at 1 and only grow.
        val id = showingNotifications.getOrPut(inviteId) {
            ShowingNotification(nextNotificationId.getAndIncrement())
        }.id
        LoggerHolder.log(6, LogTag.DEFAULT.name, "id = $id, params = $params", null, "unknown_file", "unknown_method", 0)
        notificationManager.notify(id, buildNotification(inviteId, params))
    }

    private fun buildNotification(inviteId: String, params: Variant.Map): Notification {
        val ringing = params.getBoolean("ringing")
        val channel = if (ringing) NotificationChannelCompat.RingingChannel else NotificationChannelCompat.NormalChannel
        // Creating a channel that already exists is harmless, so this runs on every build; once
        // created, a channel's sound and vibration are fixed by the system.
        channel.create()

        val application = AppGlobals.application
        val builder = NotificationCompat.Builder(application, channel.id)
            .apply {
                val title = params.getString("title")
                val body = params.getString("body")
                setTicker(title)
                setContentTitle(title)
                setContentIntent(buildContentIntent(application, ringing, inviteId))
                addActionIfNotEmpty(
                    this, params.getString("decline_text"),
                    buildIntent(
                        application,
                        inviteId,
                        "com.tencent.wemeet.ring.action.decline",
                        REQUEST_CODE_DECLINE
                    )
                )
                addActionIfNotEmpty(
                    this, params.getString("accept_text"),
                    buildIntent(
                        application,
                        inviteId,
                        "com.tencent.wemeet.ring.action.accept",
                        REQUEST_CODE_ACCEPT
                    )
                )

                setSmallIcon(R.mipmap.wm_notification_small_icon)
                setAutoCancel(true)
                setCategory(Notification.CATEGORY_CALL)

                // Only a ringing call is ongoing, so a normal invite can be swiped away.
                setOngoing(ringing)
                channel.applyTo(this)

                // An empty body leaves the notification without content text rather than showing a
                // blank line.
                if (body.isNotEmpty()) {
                    setContentText(body)
                }
            }

        return builder.build().apply {
            if (ringing) {
                // FLAG_INSISTENT repeats the sound until the user acts or the notification is
                // cancelled, and FLAG_NO_CLEAR keeps "clear all" from removing a ringing call;
                // both apply only while ringing.
                flags = flags or Notification.FLAG_INSISTENT or Notification.FLAG_NO_CLEAR
            }
        }
    }

    private fun buildContentIntent(
        context: Context,
        ringing: Boolean,
        inviteId: String
    ): PendingIntent {
        // While ringing, a tap is sent back to the service as an expand reply instead of opening
        // the app.
        return if (ringing) {
            buildIntent(context, inviteId, "com.tencent.wemeet.ring.action.expand", REQUEST_CODE_EXPAND)
        } else {
            PendingIntent.getActivity(
                context, REQUEST_CODE_CONTENT,
                context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                    .setPackage(null).addFlags(
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                    ), pendingIntentFlags
            )
        }
    }

    private fun addActionIfNotEmpty(
        builder: NotificationCompat.Builder, text: String, intent: PendingIntent
    ) = builder.apply {
        // An empty label means the button is left out, so the event controls which of accept and
        // decline appear.
        if (text.isNotEmpty()) {
            @Suppress("DEPRECATION")
            addAction(
                NotificationCompat.Action(
                    0, text, intent
                )
            )
        }
    }

    private fun buildIntent(
        context: Context,
        inviteId: String,
        action: String,
        requestCode: Int
    ): PendingIntent {
        // All three broadcast actions share one Intent shape differing by action, request code and
        // an invite-specific data uri; since PendingIntent identity ignores extras, the data uri
        // keeps each invite's intent separate so FLAG_UPDATE_CURRENT only refreshes its own
        // invite_id.
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, RingNotificationBroadcastReceiver::class.java)
                .setAction(action).setData(Uri.fromParts("ring", inviteId, null))
                .putExtra("invite_id", inviteId),
            pendingIntentFlags
        )
    }

    /**
     * Reply types sent to the service: 0 accept, 1 decline, 2 expand.
     */
    fun acceptRing(inviteId: String) = reply(inviteId, 0)
    fun declineRing(inviteId: String) = reply(inviteId, 1)
    fun expandRing(inviteId: String) = reply(inviteId, 2)

    private fun reply(inviteId: String, type: Int) {
        service.call(0, Variant.ofMap("invite_id" to inviteId, "reply_type" to type))
    }

    /**
     * Empty on purpose: calling it forces the object's initializer, which subscribes to events and
     * records the permission state.
     */
    fun init() {
    }
}
