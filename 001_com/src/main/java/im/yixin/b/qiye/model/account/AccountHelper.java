package im.yixin.b.qiye.model.account;

import android.content.Context;

import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.router.PluginService;

import java.util.concurrent.ConcurrentHashMap;

import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * The signed-in account of the older app: the application context it runs in and the account the
 * login stored (FNPreferences.ACCOUNT, the IM account, which is also the user's uid on the server),
 * with the time tags of the last user and enterprise-team syncs asked for in this process. Its job number is the
 * employee number the app's user service holds; mail is on for a business-mail account (FNPreferences.IS_BIZ).
 * setAccount keeps the login account (FNPreferences.APPACCOUNT, the name or number typed at login), which is not
 * the IM account getAccount answers. A web page's text handed to the feed's post screen is kept here until read.
 */
public class AccountHelper {
    private static Context context;
    private static String company;
    private static String webpageContent;
    private static String identifier;
    /** a file waiting to be shared to the contact picked next; the picker empties it once shared */
    public static String sharePath;
    private static final ConcurrentHashMap<String, Long> userTimetags = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> corpTeamTimetags = new ConcurrentHashMap<>();

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static void setCompany(String name) {
        company = name;
    }


    public static String getAccountId() {
        return FNPreferences.ACCOUNT.getString(null);
    }

    public static String getCurrentAccountId() {
        return getAccountId();
    }

    public static String getCurrentAccount() {
        return getAccountId();
    }

    public static String getAccount() {
        return getAccountId();
    }

    public static String getMyUid() {
        return getAccountId();
    }

    public static String getCurrentCompanyId() {
        return FNPreferences.COMPANYID.getString(null);
    }

    public static String getCompanyId() {
        return getCurrentCompanyId();
    }

    public static String getCorpId() {
        return getCurrentCompanyId();
    }

    public static String getUid() {
        return getAccountId();
    }

    public static String getUserId() {
        return getAccountId();
    }

    public static String getCurrentUserId() {
        return getAccountId();
    }

    public static String getSessionId() {
        return FNPreferences.NIMTOKEN.getString(null);
    }

    public static ConcurrentHashMap<String, Long> getUserTimetagMap() {
        return userTimetags;
    }

    public static ConcurrentHashMap<String, Long> getCorpTeamTimetagMap() {
        return corpTeamTimetags;
    }

    public static String getJobNo() {
        return PluginService.getService(IUserService.class).getEmployeeNumber();
    }

    public static boolean isEmailEnabled() {
        return FNPreferences.IS_BIZ.getBoolean(false);
    }

    public static void setAccount(String account) {
        FNPreferences.APPACCOUNT.put(account);
    }

    public static String getWebpageContent() {
        return webpageContent;
    }

    public static void setWebpageContent(String content) {
        webpageContent = content;
    }

    /** the marker of the kind of message a web page was opened for ("" clears it) */
    public static void setIdentifier(String value) {
        identifier = value;
    }
}
