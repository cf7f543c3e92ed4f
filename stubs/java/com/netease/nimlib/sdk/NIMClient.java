package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.settings.SettingsService;
import com.netease.nimlib.sdk.team.TeamService;

/**
 * Stand-in for the NetEase IM SDK (com.netease.nimlib; only a far older version is served): no IM
 * cloud here. The client keeps in memory what the app gives it (login info, options, notification
 * settings) and hands out the in-process services of LocalNim (messages, recent contacts,
 * observers), which keep what is sent or saved to them.
 */
public class NIMClient {
    private static Context context;
    private static LoginInfo loginInfo;
    private static SDKOptions options;
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig notificationConfig;

    public static void init(Context c, LoginInfo info, SDKOptions sdkOptions) {
        context = c.getApplicationContext();
        loginInfo = info;
        options = sdkOptions;
        if (sdkOptions != null && sdkOptions.statusBarNotificationConfig != null) {
            notificationConfig = sdkOptions.statusBarNotificationConfig;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class || clazz == AuthService.class || clazz == AuthServiceObserver.class || clazz == TeamService.class || clazz == NosService.class) {
            return (T) LocalNim.get();
        }
        if (clazz == SettingsService.class) {
            return (T) LocalNim.get().settings;
        }
        if (clazz == MixPushService.class) {
            return (T) LocalNim.get();
        }
        if (clazz == FriendService.class) {
            return (T) LocalNim.get().friends;
        }
        throw new IllegalArgumentException("no such service in the stand-in: " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    static String loginAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    public static StatusCode getStatus() {
        return LocalNim.get().status;
    }

    /** The folder the SDK keeps its own files (its log under log/) in: the app's files folder here. */
    public static String getSdkStorageDirPath() {
        return context == null ? null : context.getFilesDir().getAbsolutePath() + "/nim";
    }
}
