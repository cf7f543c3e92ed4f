/*
 * Builds a silent notification with a running-status title and text, using the application
 * returned by AppGlobals.get(). On Android O and later it first registers a low-importance channel
 * keyed by the package name and builds with that channel id. Older versions use the builder
 * without a channel. A new Notification is returned on each call.
 */
package com.sysarix.kuasheng.func.map.utils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.func.map.R;

public class NotificationUtil {

    public static Notification buildNotification() {
        Notification.Builder builder;
        Notification notification;
        Application application = AppGlobals.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = application.getPackageName();
            String CHANNEL_NAME = "location";
            // The package name serves as the channel id, so every call targets the same channel.
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);//设置提示灯
            channel.setLightColor(Color.BLUE);//设置提示灯颜色
            channel.setShowBadge(true);//显示角标
            // A null channel sound silences the notification on O and later, and the builder's
            // setSound(null) below covers older versions.
            channel.setSound(null, null);//关闭声音
            // This runs on every build. For an id that already exists, the call does not change
            // the channel's importance or sound.
            notificationManager.createNotificationChannel(channel);

            builder = new Notification.Builder(application, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(application);
        }

        builder.setSmallIcon(R.drawable.ic_stat_notify_msg)
                .setContentTitle("示例助手")
                .setContentText("[运行中] 示例物流,一诺定达")
                .setSound(null)
                .setWhen(System.currentTimeMillis());
        notification = builder.build();
        return notification;
    }

}
