package im.yixin.b.qiye.module.login.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sysarix.lib.util.PreferenceHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.content.RemoteProxy;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.login.activity.LoginActivity;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.res.CreateUserResInfo;
import im.yixin.b.qiye.network.http.res.LoginResInfo;
import im.yixin.b.qiye.network.http.trans.LoginTokenTrans;

/**
 * The older app's login state: who is signed in (the account and the IM token the login stored,
 * with the time of the login), the silent re-login with the stored access token, and the logout. A logout is recorded as
 * FNPreferences.LOGOUTTYPE and carried out by the main screen (MainActivity reads it on create),
 * which clears the task and leaves for the login screen.
 */
public class LoginManager {
    /** the reply codes of the re-login that mean the stored token no longer signs in */
    private static final Set<Integer> reloginFailCodes = new LinkedHashSet<>();

    private static final RemoteProxy reloginProxy = new RemoteProxy() {
        @Override
        public void onReceive(Remote remote) {
            if (!(remote.getObject() instanceof LoginTokenTrans)) {
                return;
            }
            bind(false);
            LoginTokenTrans trans = (LoginTokenTrans) remote.getObject();
            if (trans.isSuccess()) {
                saveLogin((LoginResInfo) trans.getResData());
            } else if (reloginFailCodes.contains(trans.getResCode())) {
                logout(trans.getResCode());
            }
        }
    };

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(FNPreferences.ACCOUNT.getString(null))
                && !TextUtils.isEmpty(FNPreferences.NIMTOKEN.getString(null));
    }

    /** Signs in again with the stored access token; a reply with one of the given codes logs out. */
    public static void relogin(Set<Integer> fromList) {
        reloginFailCodes.clear();
        reloginFailCodes.addAll(fromList);
        reloginProxy.bind(true);
        FNHttpClient.netTokenLogin(FNPreferences.APPACCOUNT.getString(null), FNPreferences.ACCESS_TOKEN.getString(null));
    }

    public static void saveLogin(LoginResInfo info) {
        if (info == null) {
            return;
        }
        save(info.getUid(), info.getNimToken(), info.getCompanyId(), info.getKyAccessToken());
    }

    /** A new user's account, as the server created it, is kept like a login's. */
    public static void saveLogin(CreateUserResInfo info) {
        if (info == null) {
            return;
        }
        save(String.valueOf(info.getUid()), info.getNimToken(), info.getCompanyId(), info.getKyAccessToken());
    }

    private static void save(String uid, String nimToken, long companyId, String accessToken) {
        FNPreferences.ACCOUNT.put(uid);
        FNPreferences.NIMTOKEN.put(nimToken);
        FNPreferences.COMPANYID.put(String.valueOf(companyId));
        if (!TextUtils.isEmpty(accessToken)) {
            FNPreferences.ACCESS_TOKEN.put(accessToken);
        }
        // the main screen signs out seven days after this time
        new PreferenceHelper("login_time").editor.putLong("login_time", System.currentTimeMillis()).apply();
    }

    /** After a sign-in the main screen opens in place of the signing-in screen. */
    public static void onLoginSuccess(Activity activity) {
        MainActivity.start(activity);
        activity.finish();
    }

    /** The login screen again, in place of the signing-in screen. */
    public static void backToLogin(Activity activity) {
        LoginActivity.startLogin(activity, null, false);
        activity.finish();
    }

    /** the account name the user signs in with */
    public static String getAccountName() {
        return FNPreferences.APPACCOUNT.getString(null);
    }

    /**
     * A number kept as "code-number" (the mobile login's account) in the form shown: the bare
     * number for China (86), "+code" and the number otherwise.
     */
    public static String formatMobile(String mobile) {
        int dash = mobile == null ? -1 : mobile.indexOf('-');
        if (dash < 0) {
            return mobile;
        }
        String countryCode = mobile.substring(0, dash);
        String number = mobile.substring(dash + 1);
        return "86".equals(countryCode) ? number : "+" + countryCode + number;
    }

    /** Records a logout of the given type; the main screen carries it out. */
    public static void logout(int type) {
        FNPreferences.LOGOUTTYPE.put(type);
        Context context = AccountHelper.getContext();
        if (context != null) {
            MainActivity.start(context);
        }
    }

    /** Carries out a recorded logout: the sign-in is forgotten and the login screen opens. */
    public static void logoutWithType(int type) {
        FNPreferences.LOGOUTTYPE.put(-1);
        FNPreferences.ACCOUNT.put(null);
        FNPreferences.NIMTOKEN.put(null);
        FNPreferences.ACCESS_TOKEN.put(null);
        Context context = AccountHelper.getContext();
        if (context != null) {
            LoginActivity.startLogin(context, null, type != 0);
        }
    }
}
