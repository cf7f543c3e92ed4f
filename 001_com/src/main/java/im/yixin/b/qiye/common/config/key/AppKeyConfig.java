package im.yixin.b.qiye.common.config.key;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The second app key, handed out by the server at login and stored (FNHttpsPolicy.setKey2).
 */
public class AppKeyConfig {
    public static String getAppKey2() {
        return FNPreferences.APPKEY2.getString(null);
    }
}
