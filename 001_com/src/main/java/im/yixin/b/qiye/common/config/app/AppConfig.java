package im.yixin.b.qiye.common.config.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import im.yixin.b.qiye.common.util.SharedPrefsUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The older app's settings: the app key the build gives in the manifest's meta-data
 * (im.yixin.b.qiye.APP_KEY; none, no key), the app's version, the SDK token of the last login,
 * the avatar mapping and the relogin / session-reload flags; the contacts' sync time tags, default icon and card
 * fields the contact sync keeps.
 */
public class AppConfig {
    public static String getAppKey1() {
        try {
            Context c = AccountHelper.getContext();
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("im.yixin.b.qiye.APP_KEY");
            return key == null ? "" : key;
        } catch (Exception e) {
            return "";
        }
    }

    /** the seed of the web pages' uid cipher, given in the manifest's meta-data (im.yixin.b.qiye.SEED); none, "" */
    public static String getSeed() {
        try {
            Context c = AccountHelper.getContext();
            ApplicationInfo info = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            String seed = info.metaData == null ? null : info.metaData.getString("im.yixin.b.qiye.SEED");
            return seed == null ? "" : seed;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName() {
        try {
            Context c = AccountHelper.getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getToken() {
        return FNPreferences.ACCESS_TOKEN.getString(null);
    }

    /** JSON mapping icon keys to the URLs shown instead, kept in the settings; null when none */
    public static String getAvatarMapping() {
        Object v = SharedPrefsUtil.get(AccountHelper.getContext(), "Settings", "avatar_mapping");
        return v instanceof String ? (String) v : null;
    }

    public static void setNeedReloadTopSession(boolean need) {
        FNPreferences.NEED_RELOAD_TOP_SESSION.put(need);
    }

    public static void setNeedRelogin(boolean need) {
        FNPreferences.NEED_RELOGIN.put(need);
    }

    public static void setFreqListTimetag(long timetag) {
        FNPreferences.UPDATE_FREQUENT_LIST_TIMETAG.put(timetag);
    }

    public static void setRemarkListTimetag(long timetag) {
        FNPreferences.UPDATE_REMARK_LIST_TIMETAG.put(timetag);
    }

    public static void setDepartmentTimetag(long timetag) {
        FNPreferences.LAST_UPDATE_DEPARTMENT_TIMETAG.put(timetag);
    }

    public static void setContactTimetag(long timetag) {
        FNPreferences.LAST_UPDATE_CONTACT_TIMETAG.put(timetag);
    }

    public static String getDefaultIconUrl() {
        return FNPreferences.DEFAULT_ICON_URL.getString(null);
    }

    /** the profile card's fields (a JSON list of FieldItem) the contact sync stored */
    public static String getFieldConfig() {
        return FNPreferences.CARD_FIELDS.getString(null);
    }

    /** the bound mail addresses (a JSON array) */
    public static String getBindEmails() {
        return FNPreferences.BIND_MAIL.getString(null);
    }
}
