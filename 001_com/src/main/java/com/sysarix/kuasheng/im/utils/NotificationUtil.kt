package com.sysarix.kuasheng.im.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.ui.chat.P2pMessageActivity
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity

/**
 * The system notification for a new IM message received while the app is in the background:
 * one notification per conversation (a later message replaces the earlier one), showing the
 * conversation title, the message text and the total unread count. Tapping it opens the chat.
 */
object NotificationUtil {
    private const val CHANNEL_ID = "im_message"
    private const val CHANNEL_NAME = "消息通知"

    fun showNotification(context: Context, msg: ImMessage, title: String, content: String, unreadCount: Int) {
        val manager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val clz = if (msg.isP2p) P2pMessageActivity::class.java else TeamMessageActivity::class.java
        val intent = ImUiKit.getIntent(context, clz, msg.sessionId, msg.sessionType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context,
            msg.sessionId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context.applicationContext, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setNumber(unreadCount)
            .setSmallIcon(com.sysarix.kuasheng.common.res.R.mipmap.ic_launcher)
            .setWhen(msg.sendTime)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        manager.notify(msg.sessionId.toString(), 0, notification)
    }
}
