/*
 * Shows one download-progress notification for an app update, then turns it into a tap-to-install
 * notification once the APK is ready. The shared instance from getInstance caches the builder, the
 * NotificationManager, the channel and the last posted percentage. Every post uses the same id, so
 * each one replaces the previous one. The calls are meant to run in order: createNotification
 * registers the channel and posts the first notice, updateNotification runs repeatedly, then
 * showCompleteNotification. clearNotification removes the notice and drops the builder, so the
 * next run builds a new one.
 */
package com.sysarix.kuasheng.biz.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.xuexiang.xupdate.utils.ApkInstallUtils
import com.xuexiang.xupdate.utils.UpdateUtils
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt

class AppUpdateNotifyManager {
    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    // 通知
    private var mChannel: NotificationChannel? = null
    /**
     * Last percentage posted, used by canUpdateProgress to skip small steps; clearNotification
     * does not reset it.
     */
    private var mOldRate = 0
    // 静态内部类，管理notification单例类
    private object Holder {
        val holder = AppUpdateNotifyManager()
    }

    // 更新下载进度
    fun updateNotification(context: Context, progress: Float) {
        // progress is read as a fraction, so 0.456 becomes 46.
        val rateInt = (progress * 100).roundToInt()
        if (canUpdateProgress(rateInt)) {
            if (mBuilder == null){
                mBuilder = getNotificationBuilder(context.applicationContext)
            }
            if (mNotificationManager == null){
                mNotificationManager = getNotificationManager(context.applicationContext)
            }
            if (mBuilder != null && mNotificationManager != null){
                val notification = mBuilder!!.setContentTitle("跨声")
                    .setContentText("[运行中]跨声发现新版本，正在升级($rateInt%)")
                    .setWhen(System.currentTimeMillis())
                    .build()
                // Assigning replaces the flags that build() derived from the builder, such as the
                // ongoing flag; ONLY_ALERT_ONCE keeps repeated progress posts from alerting again.
                notification.flags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
                mNotificationManager!!.notify(DOWNLOAD_NOTIFY_ID, notification)
            }

            // This is recorded even when no builder or manager could be obtained, so the next post
            // still needs a full step.
            mOldRate = rateInt
        }
    }

    // 新版本下载完，更新通知栏，提示安装
    fun showCompleteNotification(context: Context, file: File) {
        val intent = ApkInstallUtils.getInstallAppIntent(file)
        // From Android 12, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        if (mBuilder == null){
            mBuilder = getNotificationBuilder(context)
        }
        // This reuses the progress builder, so the icons, color and channel carry over; only the
        // text, the tap intent and the defaults change.
        mBuilder!!.setContentIntent(pendingIntent)
            .setContentTitle("跨声")
            .setContentText("[运行中]跨声新版本下载完成")
            .setProgress(0, 0, false)//进度条取消
            .setDefaults(Notification.DEFAULT_ALL)//声音默认
        val notification = mBuilder!!.build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        // Expects mNotificationManager to have been set by an earlier createNotification or
        // updateNotification call.
        mNotificationManager!!.notify(DOWNLOAD_NOTIFY_ID, notification)
    }

    // 创建默认通知栏，兼容android 8.0
    fun createNotification(context: Context) {
        // Channels exist only from API 26; below that, the notification is posted without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mChannel == null) {
                mChannel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            }
            mChannel?.let {
                it.enableVibration(false)
                it.enableLights(false)
                getNotificationManager(context)?.createNotificationChannel(it)
            }
        }
        // This posts the builder's default text and caches the builder, so later progress posts
        // need a 2-point step.
        getNotificationManager(context)?.notify(DOWNLOAD_NOTIFY_ID, getNotificationBuilder(context)?.build())
    }

    // 移除通知栏消息
    fun clearNotification(context: Context) {
        getNotificationManager(context)?.cancel(DOWNLOAD_NOTIFY_ID)
        mBuilder = null
    }

    // 获取通知管理类
    private fun getNotificationManager(context: Context): NotificationManager? {
        if (mNotificationManager == null){
            mNotificationManager =
                context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return mNotificationManager
    }

    // 获取通知栏的build
    private fun getNotificationBuilder(context: Context): NotificationCompat.Builder? {
        if (mBuilder == null){
            mBuilder = NotificationCompat.Builder(context.applicationContext, CHANNEL_ID)
                .setContentTitle("跨声")
                .setContentText("[运行中]跨声发现新版本，正在升级")
                .setSmallIcon(com.sysarix.kuasheng.common.res.R.mipmap.ic_launcher)
                .setLargeIcon(UpdateUtils.drawable2Bitmap(UpdateUtils.getAppIcon(context.applicationContext)))
                .setOngoing(true)
                .setAutoCancel(true)
                .setColor(Color.parseColor("#7972fe"))
                .setWhen(System.currentTimeMillis())
        }
        return mBuilder
    }

    // 更新进度
    private fun canUpdateProgress(newRate: Int): Boolean {
        // The step is 1 point before a builder exists and 2 after. For example, with mOldRate 10
        // and a builder, 11 is skipped and 12 is posted. A first call at 0% is skipped because
        // abs(0 - 0) is below 1.
        var minTick = 1
        if (mBuilder != null) {
            minTick = 2
        }
        return abs(newRate - mOldRate) >= minTick
    }
    companion object {
        /**
         * Shared by every post so that each notification replaces the previous one.
         */
        private const val DOWNLOAD_NOTIFY_ID = 10000
        private const val CHANNEL_NAME = "ks_update_channel_name"
        private const val CHANNEL_ID = "ks_update_channel_id"

        // 获取AppUpdateNotifyManager单例
        @JvmStatic
        fun getInstance(): AppUpdateNotifyManager{
            return Holder.holder
        }
    }
}
