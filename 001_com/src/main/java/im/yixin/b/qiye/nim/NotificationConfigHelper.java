/*
 * Builds and keeps the SDK's status bar notification settings. A fresh default config comes from
 * newConfig, while the working copy is always read from NotificationConfigStore. The ring and
 * vibrate setters follow one order: read the stored config, change one field, refresh the icon,
 * save it, then push it to NIMClient. setConfigForAccount applies the on/off switch from local
 * preferences and pushes the stored config without saving it. The int constants are fixed
 * notification IDs.
 */
package im.yixin.b.qiye.nim;

import android.graphics.Color;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.settings.SettingsService;

import im.yixin.b.qiye.common.config.notification.NotificationConfigStore;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import com.torrelia.im.module.business.splash.SplashActivity;

/**
 * 网易通知配置信息
 */
public class NotificationConfigHelper {

    /**
     * Each ID is distinct, so one kind of notification never replaces another when posted through
     * NotificationManager.notify.
     */
    public static final int IMP_NOTICE_ID = 34782;//重要通知ID

    public static final int TEL_PHONE_ID = 34783;//电话通知ID

    public static final int TASK_ID = 34784;//待办

    public static final int UPGRADE_ID = 34785;//应用更新

    /**
     * 创建通知栏配置
     */
    public static StatusBarNotificationConfig newConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = NimKit.getNotificationIcon();
        // 通知音乐的URI
        config.notificationSound = "android.resource://" + AccountHelper.getContext().getPackageName() + "/raw/msg";
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // The LED stays on 1000 ms and off 1500 ms, a 2.5 s blink cycle.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        //启动角标
        config.showBadge = true;
        return config;
    }

    /**
     * 获取网易通知配置信息
     */
    public static final StatusBarNotificationConfig getConfig() {
        StatusBarNotificationConfig config = NotificationConfigStore.get();
        return config;
    }

    /**
     * 检查通知配置
     *
     * @param config
     */
    public static void checksConfig(StatusBarNotificationConfig config) {
        // Overwrites the icon on every call, so a stored config always goes out with the current
        // icon.
        config.notificationSmallIconId = NimKit.getNotificationIcon();
    }

    /**
     * 根据当前账号配置通知栏开关
     */
    public static void setConfigForAccount() {
        //开关设置为全局配置里的开关
        toggleNotification(isNotificationOn());
        // The on/off switch has already been applied from preferences; this config is refreshed
        // and pushed but not saved back.
        StatusBarNotificationConfig config = NotificationConfigStore.get();
        checksConfig(config);
        //设置配置
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    /**
     * 设置通知铃声
     *
     * @param enable
     */
    public static void setRing(boolean enable) {
        StatusBarNotificationConfig config = NotificationConfigStore.get();
        // Changing the stored config and then saving it before the push keeps the store and the
        // SDK in agreement.
        config.ring = enable;
        checksConfig(config);
        NotificationConfigStore.save(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }


    /**
     * 停止/启用通知
     *
     * @param enable 是否接收通知
     */
    public static void toggleNotification(boolean enable) {
        NIMClient.toggleNotification(enable);
    }

    /**
     * 多 端 推 送 状 态 判 断
     *
     * @return true--- 可以推送 false ---不可以推送
     */
    public static boolean isMultiplyPushOpen() {
        return !NIMClient.getService(SettingsService.class).isMultiportPushOpen();
    }

    /**
     * //设置震动
     *
     * @param vibrate true---震动 false ---不震动
     */
    public static void setVibrate(boolean vibrate) {
        StatusBarNotificationConfig config = NotificationConfigStore.get();
        config.vibrate = vibrate;
        checksConfig(config);
        NotificationConfigStore.save(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    /**
     * 根据本地存储返回通知栏状态
     *
     * @return 是否接收通知
     */
    public static boolean isNotificationOn() {
        // Defaults to on when no value has been stored yet.
        return FNPreferences.NOTIFY_TOGGLE.getBoolean(true);
    }
}
