/*
 * Posts and cancels the app's system notifications and manages its Android notification channels.
 * init registers one channel for each NotifyChannel value. showNotification builds the
 * notification and makes sure its channel exists before posting it. Below Android O the channel
 * steps return early. getPendingIntent builds a tap intent whose back stack puts MainActivity
 * beneath the target screen.
 */
package im.yixin.b.qiye.nim;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.main.activity.MainActivity;

/**
 * 通知辅助工具类
 */
public class NotificationHelper {

    /**
     * 初始化渠道
     */
    public static final void init() {
        // Can be called more than once, because channels that already exist are skipped.
        NotifyChannel[] channelArr = NotifyChannel.values();
        for (NotifyChannel channel : channelArr) {
            createNotificationChannel(channel);
        }
    }

    /**
     * 创建消息通道
     */
    private static void createNotificationChannel(NotifyChannel channel) {
        // Channels exist only from API 26. A null channel, which getById returns for an unknown
        // ID, is also skipped.
        if (!VersionUtil.isAtLeast(Build.VERSION_CODES.O) || channel == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) AccountHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // An existing channel is left untouched, so any settings the user changed on it are
            // kept.
            NotificationChannel mChannel = notificationManager.getNotificationChannel(channel.id);
            if (mChannel == null) {
                mChannel = buildMessageChannel(channel);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel buildMessageChannel(NotifyChannel channel) {
        final NotificationChannel mChannel;
        // High importance lets these notifications make sound and appear as heads-up; name is the
        // label the user sees in system settings.
        mChannel = new NotificationChannel(channel.id, channel.name, NotificationManager.IMPORTANCE_HIGH);
        mChannel.setDescription(channel.desc);
        mChannel.enableVibration(true);
        // Secret visibility hides these notifications on a secure lock screen.
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        mChannel.getAudioAttributes();
        mChannel.setShowBadge(true);
        mChannel.getGroup();
        return mChannel;
    }

    /**
     * 显示通知栏
     *
     * @param notificationId 通知栏ID
     * @param builder        通知栏
     */
    public static void showNotification(int notificationId, NotificationCompat.Builder builder) {
        NotificationManager mNotificationManager = (NotificationManager)
                AccountHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Building comes first because the channel ID is read from the built notification.
        Notification notification = builder.build();
        // On O and later, a notification posted to a channel that does not exist is not shown, so
        // the channel is created on demand here.
        checkNotification(notification);
        mNotificationManager.notify(notificationId, notification);
    }

    /**
     * 检查
     *
     * @param notification 通知栏
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void checkNotification(Notification notification) {
        if (!VersionUtil.isAtLeast(Build.VERSION_CODES.O)) {
            return;
        }
        // An unset or unrecognised channel ID maps to null, and then no channel is created.
        NotifyChannel channel = NotifyChannel.getById(notification.getChannelId());
        createNotificationChannel(channel);
    }

    /**
     * 通过ID取消通知
     *
     * @param notificationId 通知ID
     */
    public static void cancelById(int notificationId) {
        NotificationManager mNotificationManager =
                (NotificationManager) AccountHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only this app's notification with that ID; an ID with nothing showing has no
        // effect.
        mNotificationManager.cancel(notificationId);
    }

    /**
     * 取消所有通知
     */
    public static void cancelAll() {
        NotificationManager mNotificationManager =
                (NotificationManager) AccountHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    /**
     * 构建意图
     *
     * @param b           意图携带信息
     */
    public static PendingIntent getPendingIntent(Class targetClass, Bundle b) {
        Context context = AccountHelper.getContext();
        // Extras are copied only when a bundle is supplied.
        Intent notificationIntent = new Intent(context, targetClass);
        if (b != null) {
            notificationIntent.putExtras(b);
        }
        // MainActivity is placed below the target, so pressing back from the target returns to the
        // main screen.
        Intent welcomeIntent = new Intent(context, MainActivity.class);
        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaskStackBuilder ts = TaskStackBuilder.create(context);
        ts.addNextIntent(welcomeIntent);
        ts.addNextIntent(notificationIntent);
        // The request code is fixed at 1000, and FLAG_CANCEL_CURRENT cancels any existing matching
        // PendingIntent before a new one is created.
        PendingIntent resultPendingIntent = ts.getPendingIntent(1000, PendingIntent.FLAG_CANCEL_CURRENT);
        return resultPendingIntent;
    }
}
