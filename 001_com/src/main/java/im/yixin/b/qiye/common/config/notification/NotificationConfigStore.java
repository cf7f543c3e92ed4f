package im.yixin.b.qiye.common.config.notification;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The user's notification settings (ring, vibrate, light...), kept as JSON in the account's
 * preferences (FNPreferences.NOTIFICATION_CONFIG); nothing kept yet gives the defaults. The notify and the
 * communication switches are kept beside it (FNPreferences.NOTIFY_TOGGLE, COMMUNICATION_TOGGLE).
 */
public class NotificationConfigStore {
    public static StatusBarNotificationConfig get() {
        String json = FNPreferences.NOTIFICATION_CONFIG.getString(null);
        StatusBarNotificationConfig config = null;
        try {
            config = json == null ? null : JSON.parseObject(json, StatusBarNotificationConfig.class);
        } catch (Exception ignored) {
        }
        return config != null ? config : new StatusBarNotificationConfig();
    }

    public static StatusBarNotificationConfig getConfig() {
        return get();
    }

    public static void save(StatusBarNotificationConfig config) {
        FNPreferences.NOTIFICATION_CONFIG.put(JSON.toJSONString(config));
    }

    public static void saveNotifyToggle(boolean on) {
        FNPreferences.NOTIFY_TOGGLE.put(on);
    }

    public static void saveCommunicationToggle(boolean on) {
        FNPreferences.COMMUNICATION_TOGGLE.put(on);
    }
}
